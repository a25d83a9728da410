/*
 * Shows a cleaning summary with three sections: images, videos and files. Each section reuses one
 * layout with a loading wheel and a size value; the image and video sections also have a row of up
 * to four thumbnails and a "+N" overflow label. BindView supplies the section layouts, initView
 * looks up each section's child views and icons, and loadData puts every section into its loading
 * state. Results arrive through the FileCleanView methods, which replace the wheel with the
 * formatted size and fill the thumbnails; the presenter is refreshed on every onResume. Tapping a
 * section opens WxImageCleanActivity with that section's type extras, and finish stops the scans
 * for types 6, 7 and 11.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.FileCleanPresenter;
import com.quatano.floatwindow.FileCleanView;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;

import java.util.List;

/**
 * The type parameter ties this screen to FileCleanPresenter, which createPresenter builds and
 * onResume refreshes through the presenter field.
 */
public class WxFileCleanActivity extends BaseActivity<FileCleanPresenter> implements View.OnClickListener, FileCleanView {
    /**
     * Filled by WxFileCleanActivity_ViewBinding from the activity's layout, not by initView.
     */
    @BindView(R.id.wx_file_header)
    public HeaderView mHeaderView;

    @BindView(R.id.wx_image_clean)
    public LinearLayout layoutImgClean;
    @BindView(R.id.wx_video_clean)
    public LinearLayout layoutVideoClean;
    @BindView(R.id.wx_file_clean)
    public LinearLayout layoutFileClean;
    /**
     * These fields are looked up by initView inside one section layout and stay null until it
     * runs. loadData and the show methods therefore depend on initView having run first.
     */
    public TextView imgCleanTitle, imgCleanValue;
    public PWheel imgCleanLoading;
    public LinearLayout imgCleanGroup;
    /**
     * Four thumbnail slots per row. For the fourth file, the show methods make the more layout
     * visible, never this image view itself.
     */
    public ImageView imgCleanImg1, imgCleanImg2, imgCleanImg3, imgCleanImg4;
    public RelativeLayout imgCleanMoreLayout;
    public TextView imgCleanMoreText;

    public TextView videoCleanTitle, videoCleanValue;
    public PWheel videoCleanLoading;
    public LinearLayout videoCleanGroup;
    public ImageView videoCleanImg1, videoCleanImg2, videoCleanImg3, videoCleanImg4;
    public RelativeLayout videoCleanMoreLayout;
    public TextView videoCleanMoreText;

    /**
     * The file section has no thumbnail slots. Its group is hidden in initView and is not shown
     * again anywhere in this class.
     */
    public TextView fileCleanTitle, fileCleanValue;
    public PWheel fileCleanLoading;
    public LinearLayout fileCleanGroup;

    @Override
    public FileCleanPresenter createPresenter() {
        return new FileCleanPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_file;
    }

    /**
     * Returns this activity, so the finishing checks in the show methods test this screen itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hides each size value and shows each wheel until that section's result arrives.
     */
    @Override
    public void loadData() {
        imgCleanValue.setVisibility(View.GONE);
        imgCleanLoading.setVisibility(View.VISIBLE);
        videoCleanValue.setVisibility(View.GONE);
        videoCleanLoading.setVisibility(View.VISIBLE);
        fileCleanValue.setVisibility(View.GONE);
        fileCleanLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        mHeaderView.init(R.string.file_manager_wx_clean, this);
        setStatusBarColorRes(R.color.common_white);
        // This activity is the click listener for all three sections and the header; onClick tells
        // them apart by view id.
        layoutImgClean.setOnClickListener(this);
        layoutVideoClean.setOnClickListener(this);
        layoutFileClean.setOnClickListener(this);
        // 图片清理
        imgCleanTitle = layoutImgClean.findViewById(R.id.tv_file_manager_title);
        imgCleanValue = layoutImgClean.findViewById(R.id.tv_file_manager_value);
        imgCleanLoading = layoutImgClean.findViewById(R.id.pw_file_manager_loading);
        imgCleanGroup = layoutImgClean.findViewById(R.id.layout_file_manager_img_group);
        imgCleanImg1 = layoutImgClean.findViewById(R.id.iv_file_manager_img1);
        imgCleanImg2 = layoutImgClean.findViewById(R.id.iv_file_manager_img2);
        imgCleanImg3 = layoutImgClean.findViewById(R.id.iv_file_manager_img3);
        imgCleanImg4 = layoutImgClean.findViewById(R.id.iv_file_manager_img4);
        imgCleanMoreLayout = layoutImgClean.findViewById(R.id.layout_file_manager_img_more);
        imgCleanMoreText = layoutImgClean.findViewById(R.id.tv_file_manager_img_more);

        imgCleanTitle.setText(R.string.wx_clean_img_clean);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        Drawable imgTitleIcon = getResources().getDrawable(R.drawable.wx_clean_img_clean_icon);
        imgTitleIcon.setBounds(0, 0, imgTitleIcon.getMinimumWidth(), imgTitleIcon.getMinimumHeight());
        imgCleanTitle.setCompoundDrawables(imgTitleIcon, null, null, null);
        // Thumbnails stay hidden until showImageClean finds files.
        imgCleanGroup.setVisibility(View.GONE);

        // 视频清理
        videoCleanTitle = layoutVideoClean.findViewById(R.id.tv_file_manager_title);
        videoCleanValue = layoutVideoClean.findViewById(R.id.tv_file_manager_value);
        videoCleanLoading = layoutVideoClean.findViewById(R.id.pw_file_manager_loading);
        videoCleanGroup = layoutVideoClean.findViewById(R.id.layout_file_manager_img_group);
        videoCleanImg1 = layoutVideoClean.findViewById(R.id.iv_file_manager_img1);
        videoCleanImg2 = layoutVideoClean.findViewById(R.id.iv_file_manager_img2);
        videoCleanImg3 = layoutVideoClean.findViewById(R.id.iv_file_manager_img3);
        videoCleanImg4 = layoutVideoClean.findViewById(R.id.iv_file_manager_img4);
        videoCleanMoreLayout = layoutVideoClean.findViewById(R.id.layout_file_manager_img_more);
        videoCleanMoreText = layoutVideoClean.findViewById(R.id.tv_file_manager_img_more);

        videoCleanTitle.setText(R.string.wx_clean_video_clean);
        Drawable videoTitleIcon = getResources().getDrawable(R.drawable.wx_clean_video_clean_icon);
        videoTitleIcon.setBounds(0, 0, videoTitleIcon.getMinimumWidth(), videoTitleIcon.getMinimumHeight());
        videoCleanTitle.setCompoundDrawables(videoTitleIcon, null, null, null);
        videoCleanGroup.setVisibility(View.GONE);

        // 文件清理
        fileCleanTitle = layoutFileClean.findViewById(R.id.tv_file_manager_title);
        fileCleanValue = layoutFileClean.findViewById(R.id.tv_file_manager_value);
        fileCleanLoading = layoutFileClean.findViewById(R.id.pw_file_manager_loading);
        fileCleanGroup = layoutFileClean.findViewById(R.id.layout_file_manager_img_group);

        fileCleanTitle.setText(R.string.wx_clean_file_clean);
        Drawable fileTitleIcon = getResources().getDrawable(R.drawable.wx_clean_file_clean_icon);
        fileTitleIcon.setBounds(0, 0, fileTitleIcon.getMinimumWidth(), fileTitleIcon.getMinimumHeight());
        fileCleanTitle.setCompoundDrawables(fileTitleIcon, null, null, null);
        fileCleanGroup.setVisibility(View.GONE);
    }

    /**
     * 显示视频缓存
     */
    @Override
    public void showVideoClean(long allSize, SparseArray<CleanSubItem> infos) {
        // A result can arrive while the screen is closing; in that case the views are left as they
        // are.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        videoCleanLoading.setVisibility(View.GONE);
        videoCleanValue.setVisibility(View.VISIBLE);
        // Slots are reset to INVISIBLE, which keeps their space in the row, so thumbnails from an
        // earlier refresh do not linger when fewer files come back.
        videoCleanImg1.setVisibility(View.INVISIBLE);
        videoCleanImg2.setVisibility(View.INVISIBLE);
        videoCleanImg3.setVisibility(View.INVISIBLE);
        videoCleanMoreLayout.setVisibility(View.INVISIBLE);
        // A null or empty map hides the whole row and blanks the value instead.
        if (infos != null && infos.size() > 0) {
            videoCleanGroup.setVisibility(View.VISIBLE);
            // A size of zero or less leaves the value empty rather than formatting it.
            if (allSize > 0) {
                SizeFormatter.FormattedSize formatted = SizeFormatter.format(allSize);
                videoCleanValue.setText(formatted.getText());
            } else {
                videoCleanValue.setText("");
            }
            ScanFile file1 = null;
            ScanFile file2 = null;
            ScanFile file3 = null;
            ScanFile file4 = null;
            // Sums the sizes of every non-empty file list, including entries past the fourth, to
            // drive the overflow label.
            int moreNums = 0;
            // valueAt walks the SparseArray in ascending key order, so thumbnails come from the
            // lowest-keyed groups first.
            for (int i = 0; i < infos.size(); i++) {
                CleanSubItem info = infos.valueAt(i);
                if (info == null) {
                    continue;
                }
                // Sub-items with no files add nothing to the count and supply no thumbnail.
                List<ScanFile> files = info.getFiles();
                if (files == null || files.isEmpty()) {
                    continue;
                }
                // The list size is added before any thumbnail is picked, so the count covers the
                // whole list even after all four slots are full.
                moreNums = moreNums + files.size();
                // Fills the slots with the first four non-null files across groups. A null file is
                // skipped, and the next file takes its slot.
                for (ScanFile file : files) {
                    if (file == null) {
                        continue;
                    }
                    if (file1 == null) {
                        file1 = file;
                        continue;
                    } else if (file2 == null) {
                        file2 = file;
                        continue;
                    } else if (file3 == null) {
                        file3 = file;
                        continue;
                    } else if (file4 == null) {
                        file4 = file;
                        continue;
                    }
                    // Reached only when all four slots are full. The break leaves just the inner
                    // loop, so the outer loop still adds the sizes of later groups.
                    break;
                }
            }
            // Each filled slot loads its file path into the matching image view, with a
            // placeholder shown until the load finishes.
            if (file1 != null) {
                videoCleanImg1.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file1.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(videoCleanImg1);
            }
            if (file2 != null) {
                videoCleanImg2.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file2.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(videoCleanImg2);
            }
            if (file3 != null) {
                videoCleanImg3.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file3.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(videoCleanImg3);
            }
            if (file4 != null) {
                videoCleanMoreLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file4.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(videoCleanImg4);
                // Example: groups of 3 and 5 files give moreNums 8. The slots take the group of 3
                // and the first of the 5, and the label reads "+4". With exactly four files,
                // moreInt is 0 and the label is hidden.
                int moreInt = moreNums - 4;
                if (moreInt <= 0) {
                    videoCleanMoreText.setVisibility(View.GONE);
                } else {
                    videoCleanMoreText.setVisibility(View.VISIBLE);
                    videoCleanMoreText.setText("+" + moreInt);
                }
            }
        } else {
            videoCleanGroup.setVisibility(View.GONE);
            videoCleanValue.setText("");
        }
    }

    /**
     * 显示图片缓存
     */
    @Override
    public void showImageClean(long allSize, SparseArray<CleanSubItem> infos) {
        // Follows the same flow as showVideoClean, applied to the image section's views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        imgCleanLoading.setVisibility(View.GONE);
        imgCleanValue.setVisibility(View.VISIBLE);
        imgCleanImg1.setVisibility(View.INVISIBLE);
        imgCleanImg2.setVisibility(View.INVISIBLE);
        imgCleanImg3.setVisibility(View.INVISIBLE);
        imgCleanMoreLayout.setVisibility(View.INVISIBLE);
        if (infos != null && infos.size() > 0) {
            imgCleanGroup.setVisibility(View.VISIBLE);
            if (allSize > 0) {
                SizeFormatter.FormattedSize formatted = SizeFormatter.format(allSize);
                imgCleanValue.setText(formatted.getText());
            } else {
                imgCleanValue.setText("");
            }
            ScanFile file1 = null;
            ScanFile file2 = null;
            ScanFile file3 = null;
            ScanFile file4 = null;
            int moreNums = 0;
            for (int i = 0; i < infos.size(); i++) {
                CleanSubItem info = infos.valueAt(i);
                if (info == null) {
                    continue;
                }
                List<ScanFile> files = info.getFiles();
                if (files == null || files.isEmpty()) {
                    continue;
                }
                moreNums = moreNums + files.size();
                for (ScanFile file : files) {
                    if (file == null) {
                        continue;
                    }
                    if (file1 == null) {
                        file1 = file;
                        continue;
                    } else if (file2 == null) {
                        file2 = file;
                        continue;
                    } else if (file3 == null) {
                        file3 = file;
                        continue;
                    } else if (file4 == null) {
                        file4 = file;
                        continue;
                    }
                    break;
                }
            }
            if (file1 != null) {
                imgCleanImg1.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file1.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(imgCleanImg1);
            }
            if (file2 != null) {
                imgCleanImg2.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file2.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(imgCleanImg2);
            }
            if (file3 != null) {
                imgCleanImg3.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file3.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(imgCleanImg3);
            }
            if (file4 != null) {
                imgCleanMoreLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(file4.getPath()).placeholder(R.drawable.default_clean_img)
                        .into(imgCleanImg4);
                int moreInt = moreNums - 4;
                if (moreInt <= 0) {
                    imgCleanMoreText.setVisibility(View.GONE);
                } else {
                    imgCleanMoreText.setVisibility(View.VISIBLE);
                    imgCleanMoreText.setText("+" + moreInt);
                }
            }
        } else {
            imgCleanGroup.setVisibility(View.GONE);
            imgCleanValue.setText("");
        }
    }

    /**
     * 显示文件缓存
     */
    @Override
    public void showFileClean(long size) {
        // The file section has no thumbnails, so only the wheel and the value change.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        fileCleanLoading.setVisibility(View.GONE);
        fileCleanValue.setVisibility(View.VISIBLE);
        // A size of zero or less leaves the value empty.
        if (size > 0) {
            SizeFormatter.FormattedSize formatted = SizeFormatter.format(size);
            fileCleanValue.setText(formatted.getText());
        } else {
            fileCleanValue.setText("");
        }
    }

    /**
     * All three sections open the same detail screen. extra_title carries the string resource id
     * rather than the text.
     */
    private void openImgClean() {
        Intent intent = new Intent(this, WxImageCleanActivity.class);
        intent.putExtra("extra_title", R.string.wx_clean_img_clean);
        // The new clean type 6 is one of the types stopped in finish. Video passes 7 and files
        // pass 11, the other two.
        intent.putExtra("extra_item_type", 0);
        intent.putExtra("extra_clean_type", 5);
        intent.putExtra("extra_new_clean_type", 6);
        startActivity(intent);
    }

    /**
     * Differs from openImgClean only in its title, item type 1 and clean types 6 and 7.
     */
    private void openVideoClean() {
        Intent intent = new Intent(this, WxImageCleanActivity.class);
        intent.putExtra("extra_title", R.string.wx_clean_video_clean);
        intent.putExtra("extra_item_type", 1);
        intent.putExtra("extra_clean_type", 6);
        intent.putExtra("extra_new_clean_type", 7);
        startActivity(intent);
    }

    /**
     * Uses item type 0, as images do, with clean types 10 and 11.
     */
    private void openFileClean() {
        Intent intent = new Intent(this, WxImageCleanActivity.class);
        intent.putExtra("extra_title", R.string.wx_clean_file_clean);
        intent.putExtra("extra_item_type", 0);
        intent.putExtra("extra_clean_type", 10);
        intent.putExtra("extra_new_clean_type", 11);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the scans for the three new clean types the sections pass to the detail screen, so
        // every close of this screen, including through the header, stops them.
        CleanScanManager.getInstance().stop(6);
        CleanScanManager.getInstance().stop(7);
        CleanScanManager.getInstance().stop(11);
    }

    /**
     * The header back items go through this class's finish, so they also stop the scans.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                //返回
                finish();
                break;
            case R.id.wx_image_clean://图片
                openImgClean();
                break;
            case R.id.wx_video_clean://视频
                openVideoClean();
                break;
            case R.id.wx_file_clean://文件
                openFileClean();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the summary each time the screen returns to the foreground, including after a
        // detail screen closes.
        presenter.refresh();
    }
}
