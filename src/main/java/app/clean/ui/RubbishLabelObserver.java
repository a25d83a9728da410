/*
 * Receives the item paths that RubbishCleanFragment.loadLabels streams and shows each one on the
 * fragment's label; step records which scan stage started the stream.
 */
package app.clean.ui;

import com.quatano.floatwindow.StreamDisposable;
import com.quatano.floatwindow.StreamObserver;
import com.tortelio.clean.R;

/**
 * describe :扫描时逐条显示垃圾路径的 label 处理
 */
public class RubbishLabelObserver implements StreamObserver<String> {

    public final int step;
    public final RubbishCleanFragment fragment;

    public RubbishLabelObserver(RubbishCleanFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onSubscribe(StreamDisposable disposable) {

    }

    @Override
    public void onNext(String label) {
        // Skips the update once the views have been unbound.
        if (fragment.tvRubbishLabel != null) {
            fragment.tvRubbishLabel.setText(label);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // Only stage 2 acts on completion: it shows the discover text at 16 sp and enables the
        // clean button, while stages 0 and 1 leave the last path on screen.
        switch (step) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                fragment.tvRubbishLabel.setText(fragment.getString(R.string.rubbish_clean_discover));
                fragment.tvRubbishLabel.setTextSize(16);
                fragment.btnRubbishClean.setEnabled(true);
            default:
                break;
        }
    }
}
