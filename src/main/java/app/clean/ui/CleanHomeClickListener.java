package app.clean.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanListener;
import com.tortelio.clean.R;

import java.util.List;

/**
 * The QQ page's header: back leaves, "deep clean" scans the QQ pictures, videos, voice and files
 * (17-20) and opens the deep-clean page once all four have reported.
 */
public class CleanHomeClickListener implements View.OnClickListener {
    public final QqCleanFragment host;

    public CleanHomeClickListener(QqCleanFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                host.onBackPressed();
                host.getActivity().finish();
                break;
            case R.id.header_right:
                final int[] typeIds = new int[]{17, 18, 19, 20};
                QqCleanFragment.categoryMapBackup = new SparseArray<>();
                for (int typeId : typeIds) {
                    CleanScanManager.getInstance().scan(typeId, new ScanListener.ScanCallback() {
                        @Override
                        public void onScanFinished(int type, List<ScanItem> list, long size) {
                            CleanGroupItem item = CleanItemFactory.create(list);
                            QqCleanFragment.categoryMapBackup.append(type, item);
                            if (QqCleanFragment.categoryMapBackup.size() == typeIds.length && host.getContext() != null) {
                                Intent intent = new Intent(host.getContext(), CleanResultActivity.class);
                                intent.putExtra("extra_from_type", 0);
                                host.startActivity(intent);
                            }
                            CleanScanManager.getInstance().stop(type);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
