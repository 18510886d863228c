/*
 * An androidx.startup Initializer that makes sure Firebase is set up. It then creates the shared
 * FirebaseAnalytics instance in CallSessionReset.analytics once and copies it into
 * MyApplication.analytics. It returns Unit, and its dependencies come from
 * DefaultLists.dependencies, which the startup library initializes first.
 */
package com.raldazo.schedulecalendar.startup;

import android.content.Context;

import com.raldazo.schedulecalendar.CallSessionReset;
import com.raldazo.schedulecalendar.DefaultLists;
import com.raldazo.schedulecalendar.FirebaseHelper;
import com.raldazo.schedulecalendar.MyApplication;
import androidx.startup.Initializer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseInitializer implements Initializer {
    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseHelper.ensureInitialized(context);
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (CallSessionReset.analytics == null) {
            synchronized (CallSessionReset.lock) {
                if (CallSessionReset.analytics == null) {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance();
                    firebaseHelper.initialize();
                    CallSessionReset.analytics = FirebaseAnalytics.getInstance(firebaseHelper.app);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = CallSessionReset.analytics;
        // Throws if the block above still left the shared instance null.
        Intrinsics.checkNotNull(firebaseAnalytics);
        MyApplication.analytics = firebaseAnalytics;
        return Unit.INSTANCE;
    }

    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final List dependencies() {
        return DefaultLists.dependencies;
    }
}
