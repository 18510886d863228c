package com.raldazo.schedulecalendar;

/** The connectivity service supplier and the network callback that NetworkMonitor registers with it. */
public final class NetworkCallbackHolder {
    public final ConnectivityProvider connectivityProvider;
    /**
     * Unregistering needs this same callback object that was registered.
     */
    public final NetworkStateCallback networkCallback;

    public NetworkCallbackHolder(ConnectivityProvider connectivityProvider, NetworkStateCallback networkCallback) {
        this.connectivityProvider = connectivityProvider;
        this.networkCallback = networkCallback;
    }
}
