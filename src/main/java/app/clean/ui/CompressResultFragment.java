/*
 * Shows compressed pictures in a three-column grid with a select-all checkbox and saves the chosen
 * ones. Fragment arguments supply the picture list and the saved byte count. showResult fills the
 * adapter and checks select-all, whose SelectAllListener marks every item and copies the list into
 * selectedItems, while per-item changes arrive through onCheckedChanged, which rebuilds
 * selectedItems and the counts. The save button passes selectedItems to the presenter, and the
 * view callbacks then show a loading animation and then a save animation, whose
 * SaveAnimatorListener hands selectedItems to the host activity.
 */
package app.clean.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ClickUtils;
import com.quatano.floatwindow.CompressResultAdapter;
import com.quatano.floatwindow.CompressResultPresenter;
import com.quatano.floatwindow.CompressResultView;
import com.quatano.floatwindow.EventMessage;
import com.quatano.floatwindow.GridSpaceItemDecoration;
import com.quatano.floatwindow.ImageCompressUtils;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RoundImageView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the click handler for the header and save button, and as a
 * checked-change listener; it also passes itself to the adapter.
 */
public class CompressResultFragment extends BaseMvpFragment<CompressResultPresenter, CompressResultView> implements CompressResultView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Keys for the Bundle read in loadArguments: a long byte count and a serializable picture
     * list.
     */
    public static final String KEY_SAVING_DATA_SIZE = "saving_data_size_key";
    public static final String KEY_IMAGE_LIST = "compress_image_list_key";
    @BindView(R.id.header_compress_result)
    public HeaderView mHeaderView;
    @BindView(R.id.tv_compress_result_num)
    public TextView mCompressResultNumView;
    @BindView(R.id.tv_compress_result_size)
    public TextView mCompressResultSizeView;
    @BindView(R.id.fl_layout)
    public FrameLayout mSelectDescLayout;
    @BindView(R.id.tv_select_pictures_size)
    public TextView mSelectNumView;
    @BindView(R.id.iv_select_all_checkbox)
    public CheckBox mSelectAllCb;
    @BindView(R.id.shl_compress_result)
    public StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.rv_compress_result)
    public RecyclerView mCompressResultRv;
    @BindView(R.id.btn_compress_save)
    public Button mCompressSaveBtn;
    @BindView(R.id.view_compress_loading)
    public LinearLayout mCompressLayout;
    @BindView(R.id.fl_compreess_loading)
    public View mCompressLoadingLayout;
    @BindView(R.id.lav_compress_loading)
    public LottieAnimationView mCompressAnim;
    @BindView(R.id.rv_content_iamge)
    public RoundImageView mContentImage;
    @BindView(R.id.tv_compress_size)
    public TextView mCompressSizeView;
    @BindView(R.id.fl_save_result)
    public FrameLayout mCompressSaveLayout;
    @BindView(R.id.lav_save)
    public LottieAnimationView mSaveResultAnim;
    public List<CompressPictureItem> images;
    /**
     * Pictures currently chosen for saving, kept in step with each item's isSelect flag and shared
     * with SelectAllListener and SaveAnimatorListener.
     */
    public List<CompressPictureItem> selectedItems;
    public CompressResultAdapter adapter;
    /**
     * True only after a full selection; SelectAllListener uses it to tell a user unchecking
     * select-all apart from the fragment unchecking it after a partial deselection.
     */
    public boolean allSelected;
    /**
     * Starts true and decides whether the save button gets the greyed background.
     */
    public boolean noneSelected = true;

    /**
     * Must run before showResult, which calls into adapter; the select-all listener is registered
     * after the adapter exists, so its adapter check passes.
     */
    private void setupResultList() {
        adapter = new CompressResultAdapter(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mCompressResultRv.setLayoutManager(layoutManager);
        mCompressResultRv.addItemDecoration(new GridSpaceItemDecoration(getContext(), 4));
        mCompressResultRv.setAdapter(adapter);

        mSelectAllCb.setOnCheckedChangeListener(new SelectAllListener(this));
    }

    private void goBack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    private void playSaveAnimation() {
        hideCompressLoading();
        mCompressSaveLayout.setVisibility(View.VISIBLE);
        mSaveResultAnim.setAnimation("process_result/data.json");
        mSaveResultAnim.setImageAssetsFolder("process_result/images");
        mSaveResultAnim.addAnimatorListener(new SaveAnimatorListener(this));
        mSaveResultAnim.playAnimation();
    }

    /**
     * Skipped when the activity is gone or finishing, so no animation starts on a closing screen.
     */
    private void showCompressLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mCompressLayout.setVisibility(View.VISIBLE);
            mCompressLoadingLayout.setVisibility(View.VISIBLE);
            mCompressAnim.playAnimation();
        }
    }

    /**
     * Package-private so SaveAnimatorListener can call it when the animation ends; it cancels a
     * still-running animation and hides the outer loading container.
     */
    void hideSaveAnimation() {
        if (mSaveResultAnim != null && mSaveResultAnim.isAnimating()) {
            mSaveResultAnim.cancelAnimation();
        }
        mCompressLayout.setVisibility(View.GONE);
    }

    /**
     * Cancels the animation only if it is running, then hides the loading frame; runs both before
     * the save animation and on a load error.
     */
    private void hideCompressLoading() {
        if (mCompressAnim != null && mCompressAnim.isAnimating()) {
            mCompressAnim.cancelAnimation();
        }
        mCompressLoadingLayout.setVisibility(View.GONE);
    }

    private void saveSelected() {
        // An empty selection does nothing: no statistics event and no presenter call.
        if (selectedItems.size() == 0) {
            return;
        }
        CleanStatistics.trackEvent(getContext(), 192008);
        presenter.saveImages(getContext(), selectedItems);
    }

    /**
     * showResult runs only when arguments exist; with no Bundle, images stays null and
     * onCheckedChanged returns early.
     */
    @Override
    public void loadArguments() {
        selectedItems = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            images = (List<CompressPictureItem>) bundle.getSerializable(KEY_IMAGE_LIST);
            showResult(bundle.getLong(KEY_SAVING_DATA_SIZE, 0), images);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recomputes the selection from scratch: each flagged item is added once (contains
        // prevents duplicates) and each unflagged one is removed. Example: 5 pictures with 3
        // flagged give selectedSize 3, so select-all is unchecked and the button shows 3.
        boolean isNoneSelected = true;
        if (images == null) {
            return;
        }
        int selectedSize = 0;
        for (CompressPictureItem item : images) {
            if (item.isSelect()) {
                if (!selectedItems.contains(item)) {
                    selectedItems.add(item);
                }
                isNoneSelected = false;
                selectedSize ++;
            } else {
                selectedItems.remove(item);
            }
        }
        noneSelected = isNoneSelected;
        // allSelected is set false before the box is unchecked because that uncheck fires
        // SelectAllListener, which clears the selection only while allSelected is true; this order
        // keeps a partial selection intact. With an empty list, selectedSize 0 equals the size, so
        // the box is checked while the button stays greyed.
        if (isSelectAll(selectedSize)) {
            mSelectAllCb.setChecked(true);
            allSelected = true;
        } else {
            allSelected = false;
            mSelectAllCb.setChecked(false);
        }
        mSelectNumView.setText(getResources().getString(R.string.cp_compress_result_select, String.valueOf(selectedSize)));
        mCompressSaveBtn.setText(getResources().getString(R.string.cp_compress_result_select_btn, String.valueOf(selectedSize)));
        mCompressSaveBtn.setBackgroundResource(noneSelected ? R.drawable.default_button_bg : R.drawable.agree_button_bg);
    }

    /**
     * Reads images.size(), so it relies on images being non-null, which the early return in
     * onCheckedChanged guarantees.
     */
    private boolean isSelectAll(int selectedSize) {
        return selectedSize == images.size();
    }

    @Override
    public void onClick(View v) {
        // Back and save ignore rapid repeat clicks that ClickUtils.isFastClick flags.
        switch (v.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                goBack();
                break;
            case R.id.btn_compress_save:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                saveSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view) {
        mHeaderView.init(getResources().getString(R.string.cp_title), this);
        mCompressSaveBtn.setOnClickListener(this);
        setupResultList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compress_result;
    }

    @Override
    public CompressResultPresenter createPresenter() {
        return new CompressResultPresenter(this);
    }

    /**
     * A null list leaves everything unchanged. Counts start at the full list size because checking
     * select-all marks every item. setChecked fires the listener only when the state changes, so
     * if the box is already checked, the adapter and selectedItems are not reset.
     */
    public void showResult(long savingDataSize, List<CompressPictureItem> images) {
        if (images == null) {
            return;
        }
        this.images = images;
        int count = images.size();
        mSelectNumView.setText(getResources().getString(R.string.cp_compress_result_select, String.valueOf(count)));
        mCompressSaveBtn.setText(getResources().getString(R.string.cp_compress_result_select_btn, String.valueOf(count)));
        adapter.setData(images);
        mSelectAllCb.setChecked(true);
        adapter.notifyDataSetChanged();
        // Example: 12 pictures saving 3145728 bytes put 12 and the text SizeFormatter builds for
        // that byte count into the description.
        mCompressResultSizeView.setText(getResources().getString(R.string.cp_compress_desc, String.valueOf(count), SizeFormatter.format(savingDataSize).getText()));
        mCompressResultNumView.setText(String.valueOf(count));
    }

    @Override
    public void onPictureBind(CompressPictureItem pictureItem, int width, int height) {
        bindPicture(pictureItem.mPath, width, height, true);
    }

    @Override
    public void onLoadError(Throwable e) {
        hideCompressLoading();
    }

    /**
     * Starts the save animation first. selectedItems must stay unchanged until that animation
     * ends, because SaveAnimatorListener passes the same list on, and the media update here reuses
     * it too.
     */
    @Override
    public void onSaveSuccess() {
        playSaveAnimation();
        presenter.onComplete(getContext());
        ImageCompressUtils.updateImages(getContext(), selectedItems);
        TimingAdManager.getInstance().post(new EventMessage(1118));
    }

    @Override
    public void onSaveStart() {
        showCompressLoading();
    }

    /**
     * Skips image loading for an empty or null path but still updates the size text; the flag
     * selects which string resource formats width and height.
     */
    private void bindPicture(String path, int width, int height, boolean isCompressed) {
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.with(this).load(path).placeholder(R.drawable.default_clean_img)
                    .into(mContentImage);
        }
        mCompressSizeView.setText(getResources().getString(isCompressed ? R.string.cp_compress_size_size : R.string.cp_compress_size, String.valueOf(width), String.valueOf(height)));
    }
}
