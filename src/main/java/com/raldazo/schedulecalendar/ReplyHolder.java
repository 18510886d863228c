package com.raldazo.schedulecalendar;

import androidx.webkit.JavaScriptReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Reply proxy handed to a web message listener: posts through the WebView's boundary proxy. */
public final class ReplyHolder extends JavaScriptReplyProxy {
    /**
     * Set before the first postMessage; every message goes straight to it.
     */
    public JsReplyProxyBoundaryInterface proxy;

    @Override
    public void postMessage(String message) {
        proxy.postMessage(message);
    }
}
