/*
 * Startup initializer that runs MobileAdsRunnable on a new thread and returns Unit at once, so
 * startup does not wait for that work. It uses the same dependency list as the other initializers.
 */
package com.raldazo.schedulecalendar.startup;

import android.content.Context;

import com.raldazo.schedulecalendar.DefaultLists;
import com.raldazo.schedulecalendar.MobileAdsRunnable;
import androidx.startup.Initializer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MobileAdsInitializer implements Initializer {
    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new Thread(new MobileAdsRunnable(context, 2)).start();
        return Unit.INSTANCE;
    }

    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final List dependencies() {
        return DefaultLists.dependencies;
    }
}
