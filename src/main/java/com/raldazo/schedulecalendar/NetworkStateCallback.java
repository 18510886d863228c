/*
 * Receives default network changes from ConnectivityManager and relays them to NetworkMonitor's
 * listeners. onAvailable sends true and onLost sends false, each posted through a main-looper
 * handler.
 */
package com.raldazo.schedulecalendar;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.ConnectivityMonitor;

import java.util.ArrayList;

/** Tells NetworkMonitor's listeners, on the main thread, when the default network comes or goes. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        post(true);
    }

    @Override
    public void onLost(Network network) {
        post(false);
    }

    private void post(final boolean connected) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList listeners;
                synchronized (monitor) {
                    // The copy is made under the monitor's lock, the same lock its synchronized
                    // update takes; the loop then works on the copy, so listeners added or removed
                    // meanwhile do not affect this round.
                    listeners = new ArrayList(monitor.listeners);
                }
                // The set is raw, so each element is cast to Glide's ConnectivityListener.
                for (Object listener : listeners) {
                    ((ConnectivityMonitor.ConnectivityListener) listener).onConnectivityChanged(connected);
                }
            }
        });
    }
}
