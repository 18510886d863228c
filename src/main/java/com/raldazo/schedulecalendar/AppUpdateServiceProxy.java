/*
 * Client-side Binder proxy that packs two update calls into Parcels and sends them to a remote
 * service's IBinder. Each call writes the interface token, a string, a presence flag followed by
 * the Bundle, and the caller's callback binder. It then makes a one-way transaction and recycles
 * the Parcel.
 */
package com.raldazo.schedulecalendar;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    /**
     * The remote object that every transaction goes to; asBinder also returns it.
     */
    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // com.raldazo.schedulecalendar.AppUpdateService
    public final void requestUpdateInfo(String str, Bundle bundle, IBinder callback) throws RemoteException {
        // The remote side must read the values in this write order. The bundle must not be null,
        // because writeToParcel is called on it directly.
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        // marks the bundle as present
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(callback);
        try {
            // Flag 1 is FLAG_ONEWAY, so the call does not wait and passes no reply parcel. Any
            // result can only come back through the callback binder.
            this.binder.transact(2, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override // com.raldazo.schedulecalendar.AppUpdateService
    public final void completeUpdate(String str, Bundle bundle, IBinder callback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        // marks the bundle as present
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(callback);
        try {
            // Same one-way transaction as requestUpdateInfo, sent with a different transaction
            // code.
            this.binder.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
