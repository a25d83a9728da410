/*
 * Binds HomeFragment's view fields to views in an inflated layout and routes clicks on eleven of
 * those views to the fragment's onViewClicked. The constructor looks up each view by id, casting
 * it where the field has a specific type, and keeps its own reference to every clickable view.
 * unbind later nulls the fragment's fields, removes those click listeners and drops the stored
 * references. Each instance can be unbound only once, because a second unbind throws
 * IllegalStateException.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.mvp2.widget.smoothscroller.SmoothRecycleView;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    public HomeFragment target;

    /**
     * Each view below gets a click listener in the constructor and is kept here so unbind can
     * remove that listener. The last five have no matching field on the fragment, so this binding
     * holds their only reference.
     */
    public View ivRubbishAnimView;
    public View tvToCleanView;
    public View mBottomButtonView;
    public View mImageCleanResultView;
    public View mLayoutSimilarImgGroupView;
    public View mAnimBottomImgView;
    public View cleanBigFileLayoutView;
    public View bigFileCleanButtonView;
    public View zipHeaderView;
    public View layoutZipImgGroupView;
    public View similarHeaderView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one call and is used for non-clickable views
        // with a typed field.
        target.mScrollView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.homeHeader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeader'", HeaderView.class);
        // Shared temporary reused for every clickable view, so the same found View can be cast
        // into a typed fragment field and also stored untyped in a binding field.
        View view;
        view = ButterKnifeUtils.findRequiredView(source, R.id.iv_rubbish_anim, "field 'ivRubbishAnim' and method 'onViewClicked'");
        target.ivRubbishAnim = ButterKnifeUtils.castView(view, R.id.iv_rubbish_anim, "field 'ivRubbishAnim'", ImageView.class);
        ivRubbishAnimView = view;
        // Clicks arrive through ViewClickListener.doClick, and every clickable view forwards to
        // the same target.onViewClicked with the clicked view as its argument.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRubbishSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'tvRubbishSize'", RiseNumberTextView.class);
        target.tvRubbishSizeLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rubbish_size_label, "field 'tvRubbishSizeLabel'", TextView.class);
        target.layoutRubbishContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_rubbish_content, "field 'layoutRubbishContent'", RelativeLayout.class);
        view = ButterKnifeUtils.findRequiredView(source, R.id.tv_to_clean, "field 'tvToClean' and method 'onViewClicked'");
        target.tvToClean = ButterKnifeUtils.castView(view, R.id.tv_to_clean, "field 'tvToClean'", TextView.class);
        tvToCleanView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCoreMenu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_core_menu, "field 'rvCoreMenu'", RecyclerView.class);
        // The rvMoreMenu field is bound to the rv_tool_menu id, so searches by field name won't
        // find the id.
        target.rvMoreMenu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_tool_menu, "field 'rvMoreMenu'", RecyclerView.class);
        target.layoutTheme = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_theme, "field 'layoutTheme'", RelativeLayout.class);
        target.llMenu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        // funBg is looked up with findRequiredView and stored without a cast; FunBgHeightRunnable
        // changes its layout params later.
        target.funBg = ButterKnifeUtils.findRequiredView(source, R.id.home_fun_bg, "field 'funBg'");
        target.ivArticleIcon = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_article_icon, "field 'ivArticleIcon'", ImageView.class);
        // The rvArticles id is spelled rv_Articles with a capital A, and the view is a
        // SmoothRecycleView, not a plain RecyclerView.
        target.rvArticles = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_Articles, "field 'rvArticles'", SmoothRecycleView.class);
        target.rlArticles = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_articles, "field 'rlArticles'", RelativeLayout.class);
        target.mBottomText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.home_bottom_text, "field 'mBottomText'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(source, R.id.home_bottom_button, "field 'mBottomButton' and method 'onViewClicked'");
        target.mBottomButton = ButterKnifeUtils.castView(view, R.id.home_bottom_button, "field 'mBottomButton'", TextView.class);
        mBottomButtonView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRubbishDetails = ButterKnifeUtils.findRequiredViewAsType(source, R.id.home_rubbish_details, "field 'mRubbishDetails'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(source, R.id.img_clean_result, "field 'mImageCleanResult' and method 'onViewClicked'");
        target.mImageCleanResult = ButterKnifeUtils.castView(view, R.id.img_clean_result, "field 'mImageCleanResult'", ImageView.class);
        mImageCleanResultView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBigFileDesc = ButterKnifeUtils.findRequiredViewAsType(source, R.id.big_file_desc, "field 'mBigFileDesc'", TextView.class);
        target.mZipSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.zip_size, "field 'mZipSize'", TextView.class);
        target.mSimilarSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_size, "field 'mSimilarSize'", TextView.class);
        target.mZipImgMore = ButterKnifeUtils.findRequiredViewAsType(source, R.id.zip_img_more, "field 'mZipImgMore'", TextView.class);
        // mZipImgSize and mZipImgTag are found without a type cast, like funBg.
        target.mZipImgSize = ButterKnifeUtils.findRequiredView(source, R.id.zip_img_size, "field 'mZipImgSize'");
        target.mZipImgTag = ButterKnifeUtils.findRequiredView(source, R.id.zip_img_tag, "field 'mZipImgTag'");
        view = ButterKnifeUtils.findRequiredView(source, R.id.layout_similar_img_group, "field 'mLayoutSimilarImgGroup' and method 'onViewClicked'");
        // Unlike the other clickable views, this one is assigned to its fragment field as the
        // found View, without castView.
        target.mLayoutSimilarImgGroup = view;
        mLayoutSimilarImgGroupView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSimilarImg1 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_img1, "field 'mSimilarImg1'", ImageView.class);
        target.mSimilarImg2 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_img2, "field 'mSimilarImg2'", ImageView.class);
        target.mSimilarImg3 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_img3, "field 'mSimilarImg3'", ImageView.class);
        target.mSimilarImg4 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_img4, "field 'mSimilarImg4'", ImageView.class);
        // The field names and ids differ here. mLayoutSimilarImg4 uses layout_similar_img_more and
        // mSimilarNum uses similar_img_more, so look these up by id when editing the layout.
        target.mLayoutSimilarImg4 = ButterKnifeUtils.findRequiredView(source, R.id.layout_similar_img_more, "field 'mLayoutSimilarImg4'");
        target.mSimilarNum = ButterKnifeUtils.findRequiredViewAsType(source, R.id.similar_img_more, "field 'mSimilarNum'", TextView.class);
        target.mCleanBg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_bg, "field 'mCleanBg'", ImageView.class);
        target.mAnimTopImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.anim_top_img, "field 'mAnimTopImg'", ImageView.class);
        target.mCleanTip = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_tip, "field 'mCleanTip'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(source, R.id.anim_bottom_img, "field 'mAnimBottomImg' and method 'onViewClicked'");
        target.mAnimBottomImg = ButterKnifeUtils.castView(view, R.id.anim_bottom_img, "field 'mAnimBottomImg'", ImageView.class);
        mAnimBottomImgView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The last five clickable views have no fragment field; they are found only so a listener
        // can be attached and stored here for unbind.
        view = ButterKnifeUtils.findRequiredView(source, R.id.clean_big_file_layout, "method 'onViewClicked'");
        cleanBigFileLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.big_file_clean_button, "method 'onViewClicked'");
        bigFileCleanButtonView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.zip_header, "method 'onViewClicked'");
        zipHeaderView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.layout_zip_img_group, "method 'onViewClicked'");
        layoutZipImgGroupView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.similar_header, "method 'onViewClicked'");
        similarHeaderView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a repeated
        // call hits the null check and throws instead of running twice.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field the constructor set, so the fragment keeps no references to
        // the old view hierarchy. After this, fragment code that reads these fields sees null,
        // which is why RubbishNumberListener checks tvRubbishSizeLabel.
        target.mScrollView = null;
        target.homeHeader = null;
        target.ivRubbishAnim = null;
        target.tvRubbishSize = null;
        target.tvRubbishSizeLabel = null;
        target.layoutRubbishContent = null;
        target.tvToClean = null;
        target.rvCoreMenu = null;
        target.rvMoreMenu = null;
        target.layoutTheme = null;
        target.llMenu = null;
        target.funBg = null;
        target.ivArticleIcon = null;
        target.rvArticles = null;
        target.rlArticles = null;
        target.mBottomText = null;
        target.mBottomButton = null;
        target.mRubbishDetails = null;
        target.mImageCleanResult = null;
        target.mBigFileDesc = null;
        target.mZipSize = null;
        target.mSimilarSize = null;
        target.mZipImgMore = null;
        target.mZipImgSize = null;
        target.mZipImgTag = null;
        target.mLayoutSimilarImgGroup = null;
        target.mSimilarImg1 = null;
        target.mSimilarImg2 = null;
        target.mSimilarImg3 = null;
        target.mSimilarImg4 = null;
        target.mLayoutSimilarImg4 = null;
        target.mSimilarNum = null;
        target.mCleanBg = null;
        target.mAnimTopImg = null;
        target.mCleanTip = null;
        target.mAnimBottomImg = null;

        // Removes each click listener, which captures target, so the old views can no longer call
        // into the fragment, then drops the stored view. These calls assume the constructor
        // completed and set all eleven references.
        ivRubbishAnimView.setOnClickListener(null);
        ivRubbishAnimView = null;
        tvToCleanView.setOnClickListener(null);
        tvToCleanView = null;
        mBottomButtonView.setOnClickListener(null);
        mBottomButtonView = null;
        mImageCleanResultView.setOnClickListener(null);
        mImageCleanResultView = null;
        mLayoutSimilarImgGroupView.setOnClickListener(null);
        mLayoutSimilarImgGroupView = null;
        mAnimBottomImgView.setOnClickListener(null);
        mAnimBottomImgView = null;
        cleanBigFileLayoutView.setOnClickListener(null);
        cleanBigFileLayoutView = null;
        bigFileCleanButtonView.setOnClickListener(null);
        bigFileCleanButtonView = null;
        zipHeaderView.setOnClickListener(null);
        zipHeaderView = null;
        layoutZipImgGroupView.setOnClickListener(null);
        layoutZipImgGroupView = null;
        similarHeaderView.setOnClickListener(null);
        similarHeaderView = null;
    }
}
