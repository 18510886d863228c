/*
 * Startup initializer that calls CallSessionReset.restart when the initializer runs. This is the
 * same step BootReceiver takes after boot and MyJobService takes when its job is stopped.
 */
package com.raldazo.schedulecalendar.startup;

import android.content.Context;

import com.raldazo.schedulecalendar.CallSessionReset;
import com.raldazo.schedulecalendar.DefaultLists;
import androidx.startup.Initializer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PostCallInitializer implements Initializer {
    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final List dependencies() {
        return DefaultLists.dependencies;
    }

    @Override // com.raldazo.schedulecalendar.StartupInitializer
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CallSessionReset.restart(context);
        return Unit.INSTANCE;
    }
}
