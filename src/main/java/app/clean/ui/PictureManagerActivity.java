/*
 * Lists picture folders in a grid. initView requests storage read and write permission, and every
 * onResume asks the presenter to reload the folders, which arrive through showFolders and replace
 * the adapter. Tapping a folder opens PictureShowActivity with that folder's path and name, and
 * leaving by back posts a PageExitEvent to TimingAdManager.
 */
package app.clean.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.quatano.floatwindow.FolderGridAdapter;
import com.quatano.floatwindow.PageExitEvent;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PictureFolder;
import com.quatano.floatwindow.PictureManagerPresenter;
import com.quatano.floatwindow.PictureManagerView;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.ArrayList;

/**
 * 图片显示管理主界面
 */

public class PictureManagerActivity extends BaseActivity<PictureManagerPresenter> implements PictureManagerView, View.OnClickListener, FolderGridAdapter.OnFolderClickListener {
    public final static String TAG3 = PictureManagerActivity.class.getSimpleName();
    @BindView(R.id.pic_manager_header)
    public HeaderView headerView;
    @BindView(R.id.picture_result_view_gv)
    public GridView pictureResultViewGv;
    public FolderGridAdapter adapter;
    public boolean exitRequested;


    @Override
    public PictureManagerPresenter createPresenter() {
        return new PictureManagerPresenter(this);
    }

    @Override
    public void initView() {
        fitSystemWindows();
        headerView.setup(getResources().getString(R.string.my_picture), this);
        loadAd();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_manager;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showFolders(ArrayList<PictureFolder> list) {
        // A new adapter is built for each result, so a reload from onResume replaces the whole
        // grid rather than updating it.
        adapter = new FolderGridAdapter(this, R.layout.item_picture, list);
        adapter.setOnFolderClickListener(this);
        pictureResultViewGv.setAdapter(adapter);
    }

    // 请求读写存储权限
    private void fitSystemWindows() {
        // Asks for both storage permissions with request code 1001; loadFolders still runs from
        // onResume whatever the user answers.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                1001);
    }


    private void loadAd() {
    }

    private void handleExit() {
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it goes through onBackPressed so the exit event is
        // posted just as for the system back key.
        if (v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }

    /**
     * Reloads on every resume, so changes made while another screen was open, such as deleted
     * pictures, show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((PictureManagerPresenter) presenter).loadFolders();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted each time the screen is left by back, through the shared TimingAdManager
        // instance.
        TimingAdManager.getInstance().post(new PageExitEvent());
        exitRequested = true;
        handleExit();
        finish();
    }

    @Override
    public void onFolderClick(String dirPath, String dirName) {
        // PictureShowActivity reads the "dirName" extra for its header title.
        Intent intent = new Intent(this, PictureShowActivity.class);
        intent.putExtra("dirPath", dirPath);
        intent.putExtra("dirName", dirName);
        PageRouter.start(getActivity(), intent);
    }
}
