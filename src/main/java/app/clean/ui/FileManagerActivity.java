/*
 * Runs a file-cleaning hub screen with five category rows: same images, big files, video, WX
 * cleanup and voice. initView finds each row's shared child views (title, value, spinner,
 * thumbnail group) and starts a looping Lottie animation. onResume puts the same-image and WX rows
 * back into loading, calls presenter.refresh(), and fills the video, big-file and voice sizes
 * straight from the app's clean cache. The presenter reports back through onSameImageResult and
 * onWxSizeReady, and the animation is hidden once both have arrived. Each row opens its own screen
 * for a result, and a big-file deletion, seen either as an event or in a child's result, is handed
 * back to this screen's caller on back.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanItem;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.FileManagerPresenter;
import com.quatano.floatwindow.FileManagerView;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.ResultConsumer;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.Route;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;

import java.util.List;

/**
 * Implements FileManagerView so the presenter built in createPresenter can push scan results to
 * this screen, and handles every row click in onClick.
 */
@Route(path = "/clean/file/manager/old")
public class FileManagerActivity extends BaseActivity<FileManagerPresenter>
        implements FileManagerView, View.OnClickListener {

    @BindView(R.id.header_file_manager)
    public HeaderView headerView;
    @BindView(R.id.layout_file_manager_same_img)
    public LinearLayout layoutSameImg;
    @BindView(R.id.layout_file_manager_big_file)
    public LinearLayout layoutBigFile;
    @BindView(R.id.layout_file_manager_video)
    public LinearLayout layoutVideo;
    @BindView(R.id.layout_file_manager_wx_clean)
    public LinearLayout layoutWXClean;
    @BindView(R.id.layout_file_manager_voice)
    public LinearLayout layoutVoice;
    @BindView(R.id.animation_view)
    public View mAnimationView;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;


    public static final String TAG = FileManagerActivity.class.getSimpleName();
    /**
     * Event value that loadData watches for; receiving it marks a big-file deletion so
     * onBackPressed reports it to the caller.
     */
    public static final String DELETE_BIG_FILE_ACTION = "delete_big_file";

    //同图
    public TextView sameImgTitle;
    public TextView sameImgValue;
    public PWheel sameImgLoading;
    public LinearLayout sameImgGroup;
    public ImageView sameImg1;
    public ImageView sameImg2;
    public ImageView sameImg3;
    public ImageView sameImg4;
    public RelativeLayout sameImgMoreLayout;
    public TextView sameImgMoreText;

    //大文件
    public final int requestCode = 10201;
    public TextView bigFileTitle;
    public TextView bigFileValue;
    public PWheel bigFileLoading;
    public LinearLayout bigFileImgGroup;
    /**
     * Becomes true from the event stream or from a child's RESULT_OK data; onBackPressed passes it
     * on as the is_delete_big_file extra.
     */
    public boolean deleteBigFileDone;

    //视频
    public TextView videoTitle;
    public TextView videoValue;
    public PWheel videoLoading;
    public LinearLayout videoImgGroup;
    public ImageView videoImg1;
    public ImageView videoImg2;
    public ImageView videoImg3;
    public ImageView videoImg4;
    public RelativeLayout videoMoreLayout;
    public TextView videoMoreText;

    //微信清理
    public TextView wxSizeValue;
    public PWheel wxSizeLoading;
    public TextView wxCleanTitle;
    public TextView wxCleanValue;
    public PWheel wxCleanLoading;
    public LinearLayout wxCleanImgGroup;

    //语音
    public TextView voiceTitle;
    public TextView voiceValue;
    public PWheel voiceLoading;
    public LinearLayout voiceImgGroup;

    /**
     * Set to false only when a non-empty same-image result arrives; nothing in this file sets it
     * back to true.
     */
    public boolean sameImgEmpty = true;
    /**
     * Together with wxScanDone this decides when the loading animation stops: whichever of the two
     * callbacks finds the other flag already true hides it. onResume clears both.
     */
    public boolean sameImgScanDone = false;
    /**
     * Also gates openWxClean, so tapping the WX row before its size has been reported does
     * nothing.
     */
    public boolean wxScanDone = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_manager;
    }

    @Override
    public void initView() {
        headerView.init(R.string.header_file_manager, this);
        setStatusBarColorRes(R.color.common_white);
        layoutSameImg.setOnClickListener(this);
        layoutBigFile.setOnClickListener(this);
        layoutVideo.setOnClickListener(this);
        layoutWXClean.setOnClickListener(this);
        layoutVoice.setOnClickListener(this);
        // These read the same ids in layoutWXClean as wxCleanValue and wxCleanLoading below, so
        // both pairs of fields point at the same two views.
        wxSizeValue = layoutWXClean.findViewById(R.id.tv_file_manager_value);
        wxSizeLoading = layoutWXClean.findViewById(R.id.pw_file_manager_loading);
        //初始化同图item
        sameImgTitle = layoutSameImg.findViewById(R.id.tv_file_manager_title);
        sameImgValue = layoutSameImg.findViewById(R.id.tv_file_manager_value);
        sameImgLoading = layoutSameImg.findViewById(R.id.pw_file_manager_loading);
        sameImgGroup = layoutSameImg.findViewById(R.id.layout_file_manager_img_group);
        sameImg1 = layoutSameImg.findViewById(R.id.iv_file_manager_img1);
        sameImg2 = layoutSameImg.findViewById(R.id.iv_file_manager_img2);
        sameImg3 = layoutSameImg.findViewById(R.id.iv_file_manager_img3);
        sameImg4 = layoutSameImg.findViewById(R.id.iv_file_manager_img4);
        sameImgMoreLayout = layoutSameImg.findViewById(R.id.layout_file_manager_img_more);
        sameImgMoreText = layoutSameImg.findViewById(R.id.tv_file_manager_img_more);
        sameImgTitle.setText(R.string.file_manager_same_img);
        Drawable drawable = getResources().getDrawable(R.drawable.file_manager_img_icon);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sameImgTitle.setCompoundDrawables(drawable, null, null, null);
        // The thumbnail row stays hidden until onSameImageResult has pictures to show.
        sameImgGroup.setVisibility(View.GONE);


        //初始化大文件
        bigFileTitle = layoutBigFile.findViewById(R.id.tv_file_manager_title);
        bigFileValue = layoutBigFile.findViewById(R.id.tv_file_manager_value);
        bigFileLoading = layoutBigFile.findViewById(R.id.pw_file_manager_loading);
        bigFileImgGroup = layoutBigFile.findViewById(R.id.layout_file_manager_img_group);
        bigFileTitle.setText(R.string.header_big_file);
        Drawable drawable1 = getResources().getDrawable(R.drawable.file_manager_big_file_icon);
        // 这一步必须要做,否则不会显示.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        bigFileTitle.setCompoundDrawables(drawable1, null, null, null);
        bigFileImgGroup.setVisibility(View.GONE);
        // Only the same-image and WX rows show a spinner; onResume turns those on, while the
        // big-file, video and voice values are filled from the cache without waiting.
        bigFileLoading.setVisibility(View.GONE);

        //初始化视频
        videoTitle = layoutVideo.findViewById(R.id.tv_file_manager_title);
        videoValue = layoutVideo.findViewById(R.id.tv_file_manager_value);
        videoLoading = layoutVideo.findViewById(R.id.pw_file_manager_loading);
        videoImgGroup = layoutVideo.findViewById(R.id.layout_file_manager_img_group);
        videoImg1 = layoutVideo.findViewById(R.id.iv_file_manager_img1);
        videoImg2 = layoutVideo.findViewById(R.id.iv_file_manager_img2);
        videoImg3 = layoutVideo.findViewById(R.id.iv_file_manager_img3);
        videoImg4 = layoutVideo.findViewById(R.id.iv_file_manager_img4);
        videoMoreLayout = layoutVideo.findViewById(R.id.layout_file_manager_img_more);
        videoMoreText = layoutVideo.findViewById(R.id.tv_file_manager_img_more);
        videoTitle.setText(R.string.file_manager_video);
        Drawable drawable2 = getResources().getDrawable(R.drawable.file_manager_video_icon);
        // 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        videoTitle.setCompoundDrawables(drawable2, null, null, null);
        videoImgGroup.setVisibility(View.GONE);
        videoLoading.setVisibility(View.GONE);


        //初始化微信清理
        wxCleanTitle = layoutWXClean.findViewById(R.id.tv_file_manager_title);
        wxCleanValue = layoutWXClean.findViewById(R.id.tv_file_manager_value);
        wxCleanLoading = layoutWXClean.findViewById(R.id.pw_file_manager_loading);
        wxCleanImgGroup = layoutWXClean.findViewById(R.id.layout_file_manager_img_group);
        wxCleanTitle.setText(R.string.file_manager_wx_clean);
        Drawable drawable3 = getResources().getDrawable(R.drawable.file_manager_wx_icon);
        // 这一步必须要做,否则不会显示.
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        wxCleanTitle.setCompoundDrawables(drawable3, null, null, null);
        wxCleanImgGroup.setVisibility(View.GONE);
        wxCleanLoading.setVisibility(View.GONE);


        //初始化语音
        voiceTitle = layoutVoice.findViewById(R.id.tv_file_manager_title);
        voiceValue = layoutVoice.findViewById(R.id.tv_file_manager_value);
        voiceLoading = layoutVoice.findViewById(R.id.pw_file_manager_loading);
        voiceImgGroup = layoutVoice.findViewById(R.id.layout_file_manager_img_group);
        voiceTitle.setText(R.string.file_manager_voice);
        Drawable drawable4 = getResources().getDrawable(R.drawable.file_manager_voice_icon);
        // 这一步必须要做,否则不会显示.
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        voiceTitle.setCompoundDrawables(drawable4, null, null, null);
        voiceImgGroup.setVisibility(View.GONE);
        voiceLoading.setVisibility(View.GONE);
        // Plays from the assets under file_manager/ and loops until both scans have reported.
        mLottieAnimationView.setAnimation("file_manager/data.json");
        mLottieAnimationView.setImageAssetsFolder("file_manager/images/");
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.playAnimation();
    }

    @Override
    public void loadData() {
        // Only the exact DELETE_BIG_FILE_ACTION string sets the flag; any other string is ignored,
        // and nothing here sets it back to false.
        TimingAdManager.getInstance().observe(String.class)
                .subscribe(new ResultConsumer<String>() {
                    @Override
                    public void accept(String action) {
                        if (!TextUtils.isEmpty(action) && DELETE_BIG_FILE_ACTION.equals(action)) {
                            deleteBigFileDone = true;
                        }
                    }
                });
    }

    @Override
    public FileManagerPresenter createPresenter() {
        return new FileManagerPresenter(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    private void openSameImageClean() {
        //同图
        CleanStatistics.track(this, 130001);
        Intent intent = new Intent(this, SameImgActivity.class);
        // Every row launches through PageRouter with the same requestCode, and the results come
        // back through onActivityResult.
        PageRouter.startForResult(getActivity(), intent, requestCode);
    }

    public void openBigFileClean() {
        //大文件
        CleanStatistics.track(this, 130013);
        Intent intent = new Intent(this, BigFileActivity.class);
        PageRouter.startForResult(getActivity(), intent, requestCode);
    }


    private void openVideoClean() {
        //视频
        Intent intent = new Intent(this, VideoManagerActivity2.class);
        PageRouter.startForResult(getActivity(), intent, requestCode);
    }

    private void openWxClean() {
        //微信清理
        if (wxScanDone) {
            Intent intentWec = new Intent(this, WxFileCleanActivity.class);
            // Reached only after onWxSizeReady has set wxScanDone; before that a tap on this row
            // opens nothing.
            PageRouter.startForResult(getActivity(), intentWec, requestCode);
        }
    }

    private void openVoiceClean() {
        //语音
        Intent intent = new Intent(this, AudioManagerActivity2.class);
        PageRouter.startForResult(getActivity(), intent, requestCode);
    }

    /**
     * Receives the same-image scan result as a list of groups whose child lists hold the pictures.
     * It marks the scan done, stops the animation if the WX size is already in, and shows up to
     * four thumbnails plus a "+N" count for the rest.
     */
    @Override
    public void onSameImageResult(long totalSize, List<CompressPictureItem> datas) {
        sameImgScanDone = true;
        // sameImgScanDone is set before this check, so the flag is true even when the page is
        // already finishing; in that case no views are touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;//页面销毁则不处理
        }
        if (wxScanDone) {
            mLottieAnimationView.cancelAnimation();
            mAnimationView.setVisibility(View.GONE);
        }
        sameImgLoading.setVisibility(View.GONE);
        sameImgValue.setVisibility(View.VISIBLE);
        // The slots are cleared first so thumbnails from an earlier result do not linger when the
        // new one has fewer pictures.
        sameImg1.setVisibility(View.INVISIBLE);
        sameImg2.setVisibility(View.INVISIBLE);
        sameImg3.setVisibility(View.INVISIBLE);
        sameImgMoreLayout.setVisibility(View.INVISIBLE);
        // A null or empty list hides the thumbnail row and blanks the size text.
        if (datas == null || datas.isEmpty()) {
            sameImgGroup.setVisibility(View.GONE);
            sameImgValue.setText("");
        } else {
            sameImgEmpty = false;
            sameImgGroup.setVisibility(View.VISIBLE);
            // A zero or negative total leaves the size text blank while the thumbnails still show.
            if (totalSize > 0) {
                ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(totalSize);
                sameImgValue.setText(formattedSize.getText());
            } else {
                sameImgValue.setText("");
            }


            CompressPictureItem iconPath1 = null;
            CompressPictureItem iconPath2 = null;
            CompressPictureItem iconPath3 = null;
            CompressPictureItem iconPath4 = null;
            // Counts every child in every non-empty group, including those past the fourth slot,
            // so the "+N" badge covers the whole result.
            int totalDatas = 0;
            for (int i = 0; i < datas.size(); i++) {
                CompressPictureItem bean = datas.get(i);
                if (bean == null) {
                    continue;
                }
                List<CompressPictureItem> data = bean.getChildData();
                if (data == null || data.isEmpty()) {
                    continue;
                }
                totalDatas += data.size();
                // The four slots fill in order with the first non-null children across all groups.
                // Once all four are taken, break ends this group's loop, and each later group
                // breaks on its first non-null child while its size is still added above.
                for (CompressPictureItem itembean : data) {
                    if (itembean == null) {
                        continue;
                    }

                    if (iconPath1 == null) {
                        iconPath1 = itembean;
                    } else if (iconPath2 == null) {
                        iconPath2 = itembean;
                    } else if (iconPath3 == null) {
                        iconPath3 = itembean;
                    } else if (iconPath4 == null) {
                        iconPath4 = itembean;
                    } else {
                        break;
                    }
                }
            }
            if (iconPath1 != null) {
                sameImg1.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(iconPath1.getBeanPath())
                        .placeholder(R.drawable.default_clean_img)
                        .into(sameImg1);

            }
            if (iconPath2 != null) {
                sameImg2.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(iconPath2.getBeanPath())
                        .placeholder(R.drawable.default_clean_img)
                        .into(sameImg2);

            }
            if (iconPath3 != null) {
                sameImg3.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(iconPath3.getBeanPath())
                        .placeholder(R.drawable.default_clean_img)
                        .into(sameImg3);

            }
            // The fourth picture appears through the "more" layout, which also carries the count
            // badge.
            if (iconPath4 != null) {
                sameImgMoreLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(iconPath4.getBeanPath())
                        .placeholder(R.drawable.default_clean_img)
                        .into(sameImg4);

                // For example, groups of 2, 3 and 1 children give totalDatas 6: the first four
                // fill the slots and the badge reads "+2". With exactly four pictures, moreSize is
                // 0 and the badge is hidden.
                int moreSize = totalDatas - 4;
                if (moreSize <= 0) {
                    sameImgMoreText.setVisibility(View.GONE);
                } else {
                    sameImgMoreText.setVisibility(View.VISIBLE);
                    sameImgMoreText.setText("+" + moreSize);
                }
            }
        }
    }

    @Override
    public void onBigFileItemsLoaded(long totalSize, List<CleanItem> items) {
    }

    @Override
    public void onDeleteCheck() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;//页面销毁则不处理
        }
    }

    @Override
    public void onScanFinished() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;//页面销毁则不处理
        }
    }

    /**
     * Receives the WX total in bytes. It clears that row's spinner and marks the WX scan done,
     * which also lets the row open, and stops the animation if the same-image scan has already
     * finished.
     */
    @Override
    public void onWxSizeReady(long wechatTotalBytes) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;//页面销毁则不处理
        }
        wxSizeLoading.setVisibility(View.GONE);
        wxSizeValue.setVisibility(View.VISIBLE);
        wxScanDone = true;
        if (sameImgScanDone) {
            mLottieAnimationView.cancelAnimation();
            mAnimationView.setVisibility(View.GONE);
        }
        // Zero bytes shows blank text instead of a formatted zero.
        if (wechatTotalBytes > 0) {
            ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(wechatTotalBytes);
            wxSizeValue.setText(formattedSize.getText());
        } else {
            wxSizeValue.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_file_manager) {
            // clicks on the header container itself are ignored
        } else if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            // Header back goes through onBackPressed, so scans are cancelled and the result is set
            // just as with the system back key.
            onBackPressed();
        } else if (v.getId() == R.id.layout_file_manager_same_img) {
            //同图
            openSameImageClean();
        } else if (v.getId() == R.id.layout_file_manager_big_file) {
            //大文件
            openBigFileClean();
        } else if (v.getId() == R.id.layout_file_manager_video) {
            openVideoClean();
        } else if (v.getId() == R.id.layout_file_manager_wx_clean) {
            openWxClean();
        } else if (v.getId() == R.id.layout_file_manager_voice) {
            openVoiceClean();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sameImgValue.setVisibility(View.GONE);
        sameImgLoading.setVisibility(View.VISIBLE);
        wxSizeValue.setVisibility(View.GONE);
        wxSizeLoading.setVisibility(View.VISIBLE);
        sameImgScanDone = false;
        wxScanDone = false;
        presenter.refresh();
        // The video, big-file and voice sizes are read from the app's clean cache by numeric key
        // rather than rescanned; a non-positive size shows as blank text.
        long cleanCache = ((MainApplication) BaseApplication.getInstance()).getAppComponent().getCleanCache().getSize(25);
        if (cleanCache > 0) {
            ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(cleanCache);
            videoValue.setText(formattedSize.getText());
        } else {
            videoValue.setText("");
        }

        long cleanBigFile = ((MainApplication) BaseApplication.getInstance()).getAppComponent().getCleanCache().getSize(27);
        if (cleanBigFile > 0) {
            ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(cleanBigFile);
            bigFileValue.setText(formattedSize.getText());
        } else {
            bigFileValue.setText("");
        }

        long cleanVoice = ((MainApplication) BaseApplication.getInstance()).getAppComponent().getCleanCache().getSize(26);
        if (cleanVoice > 0) {
            ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(cleanVoice);
            voiceValue.setText(formattedSize.getText());
        } else {
            voiceValue.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels four scans by id before leaving. The result is set only when a big-file deletion
        // was seen; otherwise the caller gets the platform default, RESULT_CANCELED.
        CleanStatistics.track(this, 130015);
        //退出页面停止
        CleanScanManager.getInstance().cancelScan(6);
        CleanScanManager.getInstance().cancelScan(7);
        CleanScanManager.getInstance().cancelScan(11);
        CleanScanManager.getInstance().cancelScan(12);
        if (deleteBigFileDone) {
            Intent intent = new Intent();
            intent.putExtra("is_delete_big_file", deleteBigFileDone);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child's RESULT_OK with data replaces deleteBigFileDone with its is_delete_big_file
        // extra, which is false when the extra is absent; other results leave the flag unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                deleteBigFileDone = data.getBooleanExtra("is_delete_big_file", false);
            }
        }
    }
}
