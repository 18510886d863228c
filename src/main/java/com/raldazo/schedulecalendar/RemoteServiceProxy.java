/*
 * Client-side Binder proxy for RemoteService: each method marshals its arguments into a Parcel,
 * sends it through the remote IBinder with a fixed transaction code, and decodes the reply. Every
 * call follows the same sequence: write the interface token, write the arguments, call transact,
 * call readException to surface any remote error, then read an int result. Both parcels are
 * recycled in a finally block, so they are returned to the pool even when the call throws. The
 * remote field must be set before any method is used.
 */
package com.raldazo.schedulecalendar;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public final class RemoteServiceProxy implements RemoteService {
    /**
     * Binder for the remote service, and the target of every transact call below.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The interface token lets the receiving side check that the parcel is meant for
     * RemoteService. The callback is written as a strong binder so the service can identify the
     * caller.
     */
    public final boolean unregisterCallback(ICustomTabsCallback callback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(callback);
            // Flags 0 make this a synchronous call, which blocks until the reply parcel is filled.
            this.remote.transact(3, parcelObtain, parcelObtain2, 0);
            // Rethrows any exception the service wrote into the reply, so the int is read only on
            // success.
            parcelObtain2.readException();
            // The service replies with an int, and any nonzero value means true.
            return parcelObtain2.readInt() != 0;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    /**
     * Returns the raw int from the reply rather than turning it into a boolean like the other
     * methods do.
     */
    public final int sendCommand(ICustomTabsCallback callback, String str, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(callback);
            parcelObtain.writeString(str);
            CallSessionReset.writeValue(parcelObtain, bundle);
            this.remote.transact(8, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            return parcelObtain2.readInt();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean hasUriPermission(ICustomTabsCallback callback, Uri uri) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(callback);
            CallSessionReset.writeValue(parcelObtain, uri);
            this.remote.transact(7, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            return parcelObtain2.readInt() != 0;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean openUri(ICustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(callback);
            CallSessionReset.writeValue(parcelObtain, uri);
            CallSessionReset.writeValue(parcelObtain, bundle);
            // The argument order (callback, uri, bundle) must match the order the service reads
            // them for transaction 11.
            this.remote.transact(11, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            return parcelObtain2.readInt() != 0;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean isConnected() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            // Writes a long of 0 after the token as the only payload, and no callback is sent.
            parcelObtain.writeLong(0);
            this.remote.transact(2, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            return parcelObtain2.readInt() != 0;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
