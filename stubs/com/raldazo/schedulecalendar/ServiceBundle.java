// Stand-in for FirebasePerformance (Firebase is not served): the parts that HolidayItemBinding's provider hands it.
package com.raldazo.schedulecalendar;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ServiceBundle {
    public final Object[] parts;

    public ServiceBundle(FirebaseHelper app, ComponentProvider remoteConfig, Settings settings, ComponentProvider transport,
                         RemoteConfigManager configManager, PerfConfig config, SessionManager sessions) {
        this.parts = new Object[]{app, remoteConfig, settings, transport, configManager, config, sessions};
    }
}
