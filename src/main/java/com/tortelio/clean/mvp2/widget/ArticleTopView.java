/*
 * Shows an article title over a blurred strip cut from another view. showBlurredCapture measures
 * the given view at its own wanted size and draws it into a bitmap. It then crops a band just
 * below the status bar and puts that band into backgroundImage. If BlurUtil.blur returns a
 * non-null result, that result replaces the band. setArticle fills contentText from the article
 * title, and the inflated layout supplies both child views.
 */
package com.tortelio.clean.mvp2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quatano.floatwindow.Article;
import com.quatano.floatwindow.BlurUtil;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.StatusBarUtil;
import com.tortelio.clean.R;

/**
 * custom top layout
 */

public class ArticleTopView extends RelativeLayout {

    public ImageView backgroundImage;
    public TextView contentText;
    public Context context;
    public Article article;

    public ArticleTopView(Context context) {

        this(context, null);
    }

    public ArticleTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this view, which is why
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_article_top_view, this);
        backgroundImage = view.findViewById(R.id.iv_background2);
        contentText = view.findViewById(R.id.tv_content);
    }


    /**
     * snapshot view and blur it.
     *
     * @param view specified view
     */
    public void showBlurredCapture(View view) {
        Bitmap bitmap = captureView(view);
        // A failed capture returns before touching backgroundImage, so whatever it showed before
        // stays.
        if (bitmap == null) {
            return;
        }
        backgroundImage.setImageBitmap(bitmap);
        // blur view
        Bitmap result = BlurUtil.blur(context, backgroundImage, 13f, (float) DensityUtil.dp2px(context, 9f));
        // When the blur returns null, the unblurred crop set just above stays shown.
        if (result != null) {
            backgroundImage.setImageBitmap(result);
        }
    }

    private Bitmap captureView(View view) {
        Bitmap retBmp = null;
        try {
            // UNSPECIFIED specs of size 0 let the view report its own wanted size with no parent
            // limit; that size sets both the full bitmap and the bounds of the crop.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // The crop starts 15dp from the left and at the status bar height, spans the width
            // less 15dp on each side and is 71dp tall; at density 3 with a 1080px-wide view that
            // is x=45, width 990, height 213. If that rectangle runs past the measured bitmap, or
            // the measured size is zero, createBitmap throws and the catch leaves retBmp null.
            int marginLeft = DensityUtil.dp2px(context, 15f);

            int topBarHeight = DensityUtil.dp2px(context, 71f); // top menu height
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.save();
            //clip bitmap size
            retBmp = Bitmap.createBitmap(bitmap,
                    marginLeft,
                    statusBarHeight, // get the y-asis by statusbar height
                    width - marginLeft * 2, // menu width
                    topBarHeight); // menu height
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retBmp;
    }

    public void setArticle(Article article) {
        this.article = article;
        // A null article is still stored, but the previous title text stays in place.
        if (this.article == null) {
            return;
        }
        contentText.setText(this.article.getTitle());
    }
}
