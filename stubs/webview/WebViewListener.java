/* Stand-in for the payment-app intent SDK's web view listener. */
package webview;

import android.webkit.WebView;

public interface WebViewListener {
    void setWebViewProperties(WebView webView, Object properties);
}
