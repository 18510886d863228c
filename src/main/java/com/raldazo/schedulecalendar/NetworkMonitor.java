package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

/**
 * One connectivity watch for the whole app: NetworkLifecycleListeners add their Glide listeners
 * here, and the network callback is registered while any are present.
 */
public final class NetworkMonitor {
    private static volatile NetworkMonitor instance;

    public final HashSet listeners = new HashSet();
    public final NetworkCallbackHolder holder;
    public boolean registered;

    private NetworkMonitor(Context context) {
        holder = new NetworkCallbackHolder(new ConnectivityProvider(context), new NetworkStateCallback(this));
    }

    public static NetworkMonitor get(Context context) {
        // The field is volatile, so this check sees a fully built instance without taking the lock
        // on every call.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    // The application context is kept, so an activity passed in is not held by
                    // this singleton.
                    instance = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Registers the network callback once there are listeners; a refused registration leaves it off. */
    public synchronized void update() {
        // The callback is registered at most once and stays off while no listeners are present.
        if (registered || listeners.isEmpty()) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) holder.connectivityProvider.get();
        try {
            manager.registerDefaultNetworkCallback(holder.networkCallback);
            registered = true;
        } catch (RuntimeException e) {
            // A refused registration leaves registered false, so the next update tries again.
            registered = false;
        }
    }
}
