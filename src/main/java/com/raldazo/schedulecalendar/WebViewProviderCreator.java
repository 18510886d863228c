/*
 * Factory contract across the WebView support-library boundary. It creates a provider for a given
 * WebView, lists the supported feature names and returns the statics interface.
 */
package com.raldazo.schedulecalendar;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderCreator {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();
}
