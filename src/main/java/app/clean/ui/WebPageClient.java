/*
 * Keeps link navigation inside the same WebView: every URL a page tries to open is loaded into the
 * view that asked for it, and true is returned so the default handling does not also run.
 */
package app.clean.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageClient extends WebViewClient {

    public final WebPageHost host;

    public WebPageClient(WebPageHost host) {
        super();
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
        return true;
    }
}
