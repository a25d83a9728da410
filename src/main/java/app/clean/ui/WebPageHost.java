/*
 * Sets up a WebView with this activity's page and chrome clients, loads the page, lets back walk
 * the page history before leaving, and destroys the WebView with the activity.
 */
package app.clean.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * The web page screen (route /clean/push/web/rx): shows the page of the "html" extra (an address,
 * or the page's own markup) under the "title" extra; links open in the same view.
 */
public class WebPageHost extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        String title = getIntent().getStringExtra("title");
        String html = getIntent().getStringExtra("html");

        HeaderView header = findViewById(R.id.web_header);
        // An empty or missing title falls back to the web_page_title string.
        header.setup(TextUtils.isEmpty(title) ? getString(R.string.web_page_title) : title, v -> finish());

        ProgressBar progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebPageChromeClient(this, progressBar));
        // With no "html" extra the header and back still work but nothing is loaded.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        // Any text containing "://" is taken as an address; anything else, e.g. "<p>Hi</p>", is
        // shown as markup with no base URL.
        if (html.contains("://")) {
            webView.loadUrl(html);
        } else {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
