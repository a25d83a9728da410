/*
 * Big-file screen. The presenter loads the files into a selectable list, the delete button opens a
 * progress dialog, and confirming it passes the selection to the presenter and removes those rows.
 * Each reported deletion adds to deletedSize and posts DELETE_BIG_FILE_ACTION on the app's event
 * bus. Leaving returns the total to the caller only if something was deleted.
 */
package app.clean.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.BigFileListAdapter;
import com.quatano.floatwindow.BigFileListPresenter;
import com.quatano.floatwindow.BigFileListView;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.List;

/** Lists the big files on storage and deletes the chosen ones. */
public class BigFileActivity extends BaseActivity<BigFileListPresenter>
        implements BigFileListView, View.OnClickListener, BigFileListAdapter.OnSelectionChangedListener,
        CleanProgressDialog.CleanProgressDialogListener {

    public HeaderView headerView;
    public RecyclerView recyclerView;
    public Button deleteButton;
    public View noDataView;

    public BigFileListAdapter adapter;
    public CleanProgressDialog deleteDialog;
    /**
     * A running total over every deletion on this screen; it is read only when the screen is left.
     */
    public long deletedSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_file;
    }

    @Override
    public BigFileListPresenter createPresenter() {
        return new BigFileListPresenter(this);
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.header_big_file);
        recyclerView = findViewById(R.id.rv_big_file);
        deleteButton = findViewById(R.id.btn_big_file_delete);
        noDataView = findViewById(R.id.no_clean_data_view);
        headerView.init(R.string.header_big_file, this);
        setStatusBarColorRes(R.color.common_white);
        adapter = new BigFileListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        deleteButton.setOnClickListener(this);
        // The button stays disabled until onSelectionChanged finds at least one ticked file.
        deleteButton.setEnabled(false);
        deleteDialog = new CleanProgressDialog(this, true);
        deleteDialog.setListener(this);
    }

    @Override
    public void loadData() {
        // BaseActivity runs loadData after initView, so the adapter and views exist before the
        // presenter delivers files.
        presenter.loadFiles();
    }

    @Override
    public void showFiles(List<ScanItem> files) {
        adapter.setData(files);
        noDataView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        deleteButton.setEnabled(!adapter.getSelectedItems().isEmpty());
    }

    @Override
    public void onDeleteBigFile() {
        // The selection is read once and the same list goes to the presenter and to the adapter.
        // The adapter then drops those rows, and the button is disabled again because nothing
        // stays selected.
        List<ScanItem> selected = adapter.getSelectedItems();
        presenter.deleteFiles(selected);
        adapter.removeItems(selected);
        noDataView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        onSelectionChanged();
    }

    @Override
    public void onFilesDeleted(long size) {
        // The size is added on each callback, so several deletions add up; the event is posted
        // once per callback.
        deletedSize += size;
        TimingAdManager.getInstance().post(FileManagerActivity.DELETE_BIG_FILE_ACTION);
    }

    @Override
    public void onClick(View v) {
        // The header's back arrow and title both act as back.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_big_file_delete) {
            deleteDialog.setFileCount(adapter.getSelectedItems().size());
            deleteDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is stopped first. The result is set only when deletedSize is above zero,
        // with the flag and the summed size; otherwise the caller gets the default result.
        presenter.stop();
        if (deletedSize > 0) {
            Intent data = new Intent();
            data.putExtra("is_delete_big_file", true);
            data.putExtra("extra_clean_data", deletedSize);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
