/*
 * Drives a page's progress bar from WebView load progress: below 100 the bar is shown and set, and
 * at 100 it is hidden.
 */
package app.clean.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebPageChromeClient extends WebChromeClient {

    public final WebPageHost host;
    public final ProgressBar progressBar;

    public WebPageChromeClient(WebPageHost host, ProgressBar progressBar) {
        super();
        this.host = host;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // A null bar is allowed; the progress is then only passed on to the base class.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Showing the bar again when it is hidden means a new load after a finished
                    // one brings it back, e.g. 100 hides it and then 10 makes it visible at 10.
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        } catch (Exception e) {
        }
        // The base handler runs whether or not the bar update threw.
        super.onProgressChanged(view, newProgress);
    }
}
