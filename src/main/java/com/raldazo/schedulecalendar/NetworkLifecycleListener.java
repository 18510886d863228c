/*
 * Glide connectivity monitor that attaches a listener to the NetworkMonitor shared per application
 * context while started, and detaches it when stopped. Every change to the monitor's listener set
 * and registration flag is made while holding the monitor's lock, because other instances share
 * the same monitor.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.manager.ConnectivityMonitor;


public final class NetworkLifecycleListener implements ConnectivityMonitor {
	public final Context appContext;
	public final ConnectivityMonitor.ConnectivityListener listener;

	public NetworkLifecycleListener(Context context, ConnectivityMonitor.ConnectivityListener listener) {
		// The application context is kept, so the shared monitor lookup does not hold a reference
		// to an activity.
		Context applicationContext = context.getApplicationContext();
		this.appContext = applicationContext;
		this.listener = listener;
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onStart() {
		NetworkMonitor monitor = NetworkMonitor.get(this.appContext);
		ConnectivityMonitor.ConnectivityListener callback = this.listener;
		synchronized (monitor) {
			monitor.listeners.add(callback);
			monitor.update();
		}
	}

	@Override
	public final void onStop() {
		NetworkMonitor monitor = NetworkMonitor.get(this.appContext);
		ConnectivityMonitor.ConnectivityListener callback = this.listener;
		synchronized (monitor) {
			monitor.listeners.remove(callback);
			// The system network callback is unregistered only when the last listener leaves while
			// it is still registered, so a repeated stop does not unregister it twice.
			if (monitor.registered && monitor.listeners.isEmpty()) {
				NetworkCallbackHolder holder = monitor.holder;
				((ConnectivityManager) holder.connectivityProvider.get()).unregisterNetworkCallback(holder.networkCallback);
				monitor.registered = false;
			}
		}
	}
}
