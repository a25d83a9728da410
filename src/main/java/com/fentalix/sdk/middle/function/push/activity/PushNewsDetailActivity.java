/*
 * Shows the web page of a push news under a title bar with a loading bar. onCreate reads the
 * NewsInfo, records the read through PushRecordStore and then loads the detail URL into the
 * WebView. onDestroy reports the close to SdkFacade2.
 */
package com.fentalix.sdk.middle.function.push.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentalix.sdk.middle.R;
import com.quatano.floatwindow.NewsInfo;
import com.quatano.floatwindow.PushRecordStore;
import com.quatano.floatwindow.SdkFacade2;

/**
 * The detail page of a push news (extra "ad_data": the {@link NewsInfo}): its web page under a
 * title bar. Marks the news as read, and tells the app when it closes.
 */
public class PushNewsDetailActivity extends AppCompatActivity {

    public static final String EXTRA_AD_DATA = "ad_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsc_activity_push_news_detail);
        NewsInfo info = (NewsInfo) getIntent().getSerializableExtra(EXTRA_AD_DATA);
        if (info == null) {
            finish();
            return;
        }
        // This runs on every onCreate, so an activity recreated after a rotation records the read
        // again.
        PushRecordStore.markDetailViewed(this, info.getId());
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(info.getTitle());
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links clicked in the page inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible until progress reaches 100 and then hides; a later load
                // that reports lower progress shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (info.getDetailUrl() != null) {
            webView.loadUrl(info.getDetailUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when the activity is recreated on a configuration change, so the app
        // can be told of a close more than once for the same news.
        SdkFacade2.getInstance().onNewsDetailPageClosed(this);
    }
}
