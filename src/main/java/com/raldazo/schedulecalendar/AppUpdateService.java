package com.raldazo.schedulecalendar;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/** The Play app-update service interface that AppUpdateServiceProxy calls through its binder. */
public interface AppUpdateService {
    /**
     * Replies come through the callback binder rather than a return value. RemoteException marks a
     * failed binder call.
     */
    void requestUpdateInfo(String packageName, Bundle bundle, IBinder callback) throws RemoteException;

    void completeUpdate(String packageName, Bundle bundle, IBinder callback) throws RemoteException;
}
