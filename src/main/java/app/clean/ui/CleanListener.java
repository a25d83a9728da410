package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanListener;
import com.tortelio.clean.R;

import java.util.List;

/**
 * Receives one QQ type's scan result and applies it to the page on the main thread.
 */
public class CleanListener implements ScanListener.ScanCallback {
    public final QqCleanFragment host;

    public CleanListener(QqCleanFragment host) {
        this.host = host;
    }

    @Override
    public void onScanFinished(final int type, List<ScanItem> list, long size) {
        if (QqCleanFragment.isScanDone(host)) {
            return;
        }
        final CleanGroupItem info = CleanItemFactory.create(list);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (host.getActivity() == null || host.getActivity().isFinishing() || QqCleanFragment.isViewDestroyed(host)) {
                    return;
                }
                QqCleanFragment.categoryMap.append(type, info);
                long before = QqCleanFragment.getTotalSize(host);
                long total = QqCleanFragment.setTotalSize(host, before + info.getTotalSize());
                QqCleanFragment.showCategoryViews(host, type);
                QqCleanFragment.updateCategorySize(host, type, info.getTotalSize());
                // more than 10 MB found: the warning background
                if (total > QqCleanFragment.SIZE_10MB) {
                    host.mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                }
                QqCleanFragment.postSizeUpdate(host, total, before);
                if (QqCleanFragment.categoryMap.size() == host.categoryIds.length) {
                    QqCleanFragment.setScanDone(host, true);
                    QqCleanFragment.setRowsVisible(host, total != 0);
                    QqCleanFragment.refreshSizes(host, true);
                    // Nothing found: the end animation plays at once and back waits for it.
                    if (total == 0) {
                        QqCleanFragment.setNoData(host, true);
                        host.mAnimationView.setVisibility(View.VISIBLE);
                        QqCleanFragment.setShowingResult(host, true);
                        host.mLottieAnimationView.playAnimation();
                        QqCleanFragment.setCanGoBack(host, false);
                    }
                }
            }
        });
    }

    @Override
    public void onFinish() {
    }
}
