/*
 * Builds a reusable page header by inflating a layout that holds a status-bar spacer, a back icon,
 * a title, right-side text and icons, and four Lottie views. Preset methods then set the
 * visibility, images, text and one shared click listener on those children. The home-style presets
 * also start a rotation: a main-looper Handler posts ROTATE_MESSAGE, and each message runs
 * startContentRotation. That method reads a JSON list of content keys from prefs, advances
 * contentIndex, swaps animationView1's assets and posts the next message. contentIndex is the
 * state shared by the rotation and getCurrentContent. Ticks repeat until cancelRotation or pause
 * removes them, and resume starts them again.
 */
package com.tortelio.clean.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.ScreenUtil;
import com.tortelio.clean.R;

import org.json.JSONArray;
import org.json.JSONException;

public class HeaderView extends LinearLayout {
    // 控制开关
    public static boolean animationDisabled = false;

    public Context context;
    public View statusBar;
    public LinearLayout headerLayout;
    public ImageView leftIcon, rightIcon, rightIcon2;
    public TextView titleView, rightText;
    public LottieAnimationView animationView1, animationView2, animationView3, animationView4;

    /**
     * Position in the prefs content array last shown by the rotation. startContentRotation
     * advances it before reading, so with the default array the first tick moves from 0 to 1 and
     * shows "B".
     */
    public int contentIndex = 0; // 当前内容索引

    // 轮播切换消息
    public static final int ROTATE_MESSAGE = 100;

    // 创建Handler以处理消息
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A ROTATE_MESSAGE runs on the main thread, because the handler uses the main looper.
            // It posts its successor through startContentRotation, except when that method returns
            // early on a null view or context, which ends the cycle.
            if (msg.what == ROTATE_MESSAGE) {
                // 处理定时任务，切换动画内容
                startContentRotation(getHostContext(HeaderView.this));
            }
        }
    };

    /**
     * Hands the handler the context saved by initViews.
     */
    public static Context getHostContext(HeaderView view) {
        return view.context;
    }

    public HeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initViews(Context context) {
        this.context = context;
        // Inflated without a root, so the layout params are set by hand: the header fills the
        // width and wraps its height inside this LinearLayout.
        View stateView = LayoutInflater.from(context).inflate(R.layout.header_view, null);
        stateView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(stateView);
        headerLayout = stateView.findViewById(R.id.layout_header_view);
        statusBar = stateView.findViewById(R.id.header_status_bar);
        // Must run after statusBar is found, since initStatusBar sizes that view.
        initStatusBar();

        leftIcon = stateView.findViewById(R.id.header_left);
        rightText = stateView.findViewById(R.id.header_right);
        titleView = stateView.findViewById(R.id.header_title);
        rightIcon = stateView.findViewById(R.id.header_iv_right);
        rightIcon2 = stateView.findViewById(R.id.header_iv_right2);
        animationView1 = stateView.findViewById(R.id.lottie_animation_view1);
        animationView2 = stateView.findViewById(R.id.lottie_animation_view2);
        animationView3 = stateView.findViewById(R.id.lottie_animation_view3);
        animationView4 = stateView.findViewById(R.id.lottie_animation_view4);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBar.setVisibility(VISIBLE);
            // The cast requires the constructing context to be an Activity; any other context
            // throws ClassCastException while the view is built. The LayoutParams cast also
            // requires statusBar to sit in a LinearLayout.
            int statusBarHeight = ScreenUtil.getStatusBarHeight((Activity) context);
            LayoutParams params = (LayoutParams) statusBar.getLayoutParams();
            params.height = statusBarHeight;
            statusBar.setLayoutParams(params);
        } else {
            statusBar.setVisibility(GONE);
        }
    }

    /**
     * 白色返回键标题
     *
     * @param titleId
     * @param clickListener
     */
    public void showWhiteBackTitle(int titleId, OnClickListener clickListener) {
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the icons' space, so the title keeps the position the
        // layout gives it.
        rightIcon.setVisibility(INVISIBLE);
        rightIcon2.setVisibility(INVISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        // The same listener gets clicks from the title and the back icon, so callers tell them
        // apart by the view passed in.
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
    }

    /**
     * 结果页头部样式
     */
    public void showResultHeader(int titleId, OnClickListener clickListener) {
        // Resetting the static switch here means the branch below, which plays animationView3 in
        // an endless loop, is the one taken.
        animationDisabled = false;
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);
        animationView1.setVisibility(GONE);
        if (!animationDisabled) {
            animationView3.setAnimation("ic_result_video/data.json");
            animationView3.setImageAssetsFolder("ic_result_video/images");
            animationView3.setVisibility(VISIBLE);
            animationView3.setRepeatCount(ValueAnimator.INFINITE);  // 重复
            animationView3.playAnimation();
            animationView3.setOnClickListener(clickListener);
        } else {
            animationView3.setVisibility(GONE);
        }

        // animationView3 is not touched by the other presets, so once shown here it stays visible
        // after showShortVideoHeader or showPermissionHeader.
        animationView2.setVisibility(GONE);
        animationView4.setVisibility(GONE);

        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
    }

    /**
     * 动态结果页头部样式
     *
     * @param titleId
     * @param clickListener
     */
    public void showShortVideoHeader(int titleId, OnClickListener clickListener) {
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);
        animationView1.setAnimation("result_short_video/data.json");
        animationView1.setImageAssetsFolder("result_short_video/images");
        animationView1.setVisibility(VISIBLE);
        animationView1.setRepeatCount(ValueAnimator.INFINITE);  // 重复
        animationView1.playAnimation();
        animationView1.setOnClickListener(clickListener);

        animationView2.setVisibility(GONE);
        animationView4.setVisibility(GONE);

        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
    }

    /**
     * 黑色返回键标题
     *
     * @param titleId
     * @param clickListener
     */
    public void showBlackBackTitle(int titleId, OnClickListener clickListener) {
        leftIcon.setImageResource(R.drawable.header_back_black);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        // This color persists: no later preset except showPermissionHeader sets the title color
        // again.
        titleView.setTextColor(getResources().getColor(R.color.header_text_color));
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
    }

    /**
     * 显示中间的内容——字符串
     *
     * @param title
     * @param clickListener
     */
    public void showStringTitle(String title, OnClickListener clickListener) {
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(INVISIBLE);
        rightIcon2.setVisibility(INVISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
    }

    public ImageView getHeaderIvRight() {
        return rightIcon;
    }

    public ImageView getHeaderIvRight2() {
        return rightIcon2;
    }

    public TextView getHeaderRight() {
        return rightText;
    }

    public TextView getHeaderTitle() {
        return titleView;
    }

    /**
     * 中间控件显示与隐藏1
     *
     * @param visibility
     */
    public void setRight1Visibility(int visibility) {
        if (animationView1 != null) {
            animationView1.setVisibility(visibility);
        }
    }

    /**
     * 中间控件显示与隐藏2
     *
     * @param visibility
     */
    public void setRightVisibility(int visibility) {
        // Acts on animationView2, the same view isRightVisible checks.
        if (animationView2 != null) {
            animationView2.setVisibility(visibility);
        }
    }

    /**
     * 中间控件图片
     *
     * @param drawable
     */
    public void setRightDrawable(int drawable) {
        if (animationView2 != null) {
            // Replaces the Lottie composition with a static image resource.
            animationView2.setImageResource(drawable);
        }
    }

    // 字符串控件显示隐藏
    public void setRightTextVisible(boolean isVisible) {
        rightText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 启动动态切换动画内容
     *
     * @param context
     */
    public void startContentRotation(Context context) {
        // These early returns also skip the rescheduling below, so the repeating rotation stops.
        if (animationView1 == null) return;
        if (context == null) return;
        // When nothing is stored, the default list ["A","B"] is used.
        String contentJson = PrefsUtil.getString(context, "key_fun_home_page_content_config", "[\"A\",\"B\"]");
        try {
            JSONArray contentArray = new JSONArray(contentJson);
            int length = contentArray.length();
            int attempts = 0;
            String currentContent;
            // Steps to the next index and wraps at the end. For example, with ["A","C","B"] and
            // contentIndex 0, step 1 reads "C", which shouldSkip rejects, and step 2 reads "B",
            // which is kept. attempts caps the walk at length steps, so if every entry is skipped
            // the last one read is still used.
            do {
                attempts++;
                contentIndex++;
                if (contentIndex >= length) {
                    contentIndex = 0;
                }
                // With an empty array, getString(0) throws JSONException. The catch absorbs it and
                // animationView1 is left unchanged.
                currentContent = contentArray.getString(contentIndex);
            } while (shouldSkip(currentContent) && attempts < length);

            animationView1.cancelAnimation(); // 停止动画
            // A key other than A, B or C matches no case, so the previously loaded composition is
            // simply replayed.
            switch (currentContent) {
                case "A": // 新闻
                    animationView1.setAnimation("news/data.json");
                    animationView1.setImageAssetsFolder("news/images");
                    break;
                case "B": // 视频动画
                    animationView1.setAnimation("ic_video/data.json");
                    animationView1.setImageAssetsFolder("ic_video/images");
                    break;
                case "C":
                    animationView1.setAnimation("bx_anim/data.json");
                    animationView1.setImageAssetsFolder("bx_anim/images");
                    break;
            }
            animationView1.playAnimation(); // 播放下一个内容的动画
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置下一次切换
        handler.removeMessages(ROTATE_MESSAGE);
        // Removing pending ticks first leaves at most one queued, even when resume calls this
        // while a tick is waiting.
        int delay = PrefsUtil.getInt(context, "key_home_page_content_interval", 10);  // 从配置中获取周期，默认10秒
        // The interval is stored in seconds: the default 10 becomes 10000 ms. A stored 0 runs the
        // next tick on the next message-loop pass.
        handler.sendEmptyMessageDelayed(ROTATE_MESSAGE, delay * 1000);
    }

    /**
     * 带权限动画的头部样式
     *
     * @param titleId
     * @param clickListener
     */
    public void showPermissionHeader(int titleId, OnClickListener clickListener) {
        // The back icon stays GONE after this preset. Later presets change its image but never
        // make it visible again.
        leftIcon.setVisibility(View.GONE); // 隐藏返回箭头
        leftIcon.setOnClickListener(clickListener);

        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);

        // Reads the key at contentIndex without advancing it. An empty string on error matches no
        // case, leaving animationView1's previous composition.
        String currentContent = getCurrentContent(context);
        switch (currentContent) {
            case "A": // 新闻
                animationView1.setAnimation("news/data.json");
                animationView1.setImageAssetsFolder("news/images");
                break;
            case "B": // 视频
                animationView1.setAnimation("ic_video/data.json");
                animationView1.setImageAssetsFolder("ic_video/images");
                break;
            case "C":
                animationView1.setAnimation("bx_anim/data.json");
                animationView1.setImageAssetsFolder("bx_anim/images");
                break;
        }
        animationView1.setVisibility(VISIBLE);
        // A repeat count of 2 plays the animation three times and then stops, unlike the endless
        // loops in the other presets.
        animationView1.setRepeatCount(2);  // 重复
        animationView1.playAnimation();
        animationView1.setOnClickListener(clickListener);

        animationView2.setAnimation("ic_permission/data.json");
        animationView2.setImageAssetsFolder("ic_permission/images");
        animationView2.setVisibility(VISIBLE);
        animationView2.setRepeatCount(2);  // 重复
        animationView2.playAnimation();
        animationView2.setOnClickListener(clickListener);

        animationView4.setVisibility(GONE);
        animationView4.setOnClickListener(clickListener);

        titleView.setVisibility(VISIBLE);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2C2E38)); // 设置标题文字颜色
        titleView.setText(titleId);
        titleView.setPadding(DensityUtil.dp2px(getContext(), 15.0F), 0, 0, 0);
        // Starts the rotation timer, so the first swap of animationView1 happens one interval
        // after this header is shown.
        handler.removeMessages(ROTATE_MESSAGE);
        int delay = PrefsUtil.getInt(context, "key_home_page_content_interval", 10);  // 从配置中获取周期，默认10秒
        handler.sendEmptyMessageDelayed(ROTATE_MESSAGE, delay * 1000);
    }

    /**
     * 判断是否需要跳过
     *
     * @param content
     * @return
     */
    private boolean shouldSkip(String content) {
        content.equals("B");
        // Only the key "C" makes the rotation skip an entry. Any other key, known or not, is
        // shown.
        if (content.equals("C")) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前内容
     *
     * @param context
     * @return
     */
    public String getCurrentContent(Context context) {
        String contentJson = PrefsUtil.getString(context, "key_fun_home_page_content_config", "[\"A\",\"B\"]");
        try {
            JSONArray contentArray = new JSONArray(contentJson);
            // If contentIndex is beyond a shortened config (say index 1 with a one-entry array),
            // getString throws and the method returns "".
            return contentArray.getString(contentIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否显示了
     *
     * @return
     */
    public boolean isRightVisible() {
        return animationView2 != null && animationView2.getVisibility() == VISIBLE;
    }

    /**
     * 显示一个仅文本标题
     *
     * @param titleId
     */
    public void showTitleOnly(int titleId) {
        leftIcon.setVisibility(View.GONE);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(INVISIBLE);
        rightIcon2.setVisibility(INVISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        // Adds 15 dp of left padding, converted to pixels. No other preset resets the padding, and
        // this preset sets no listeners, so listeners from an earlier preset remain.
        titleView.setPadding(DensityUtil.dp2px(getContext(), 15.0F), 0, 0, 0);
    }

    /**
     * 右侧带深度清理按钮的标题
     *
     * @param titleId
     * @param btnRes
     * @param clickListener
     */
    public void showDeepCleanRight(int titleId, int btnRes, OnClickListener clickListener) {
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(VISIBLE);
        // This background stays on rightText afterwards, including under showRightText, which does
        // not set one. Unlike showRightText, the title gets no listener here.
        rightText.setBackgroundResource(R.drawable.bottom_deep_clean);
        rightText.setText(btnRes); // 按钮显示内容
        rightIcon.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(titleId);
        leftIcon.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
    }

    /**
     * 通用带按钮标题展示工具
     *
     * @param titleId
     * @param btnTextId
     * @param listener
     */
    public void showRightText(int titleId, int btnTextId, OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.header_back_white);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(btnTextId);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleId);
        titleView.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }

    /**
     * 创建震动动画
     */
    public static Animation createShakeAnimation(int shakeIntensity) {
        // Rotates around the view's centre. CycleInterpolator maps progress to a sine between -1
        // and 1, so the view swings between -20 and +20 degrees shakeIntensity times. For example,
        // 5 cycles over 5000 ms give one full swing per second.
        Animation shake = new RotateAnimation(0.0f, 20.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // shakeIntensity 为摆动循环次数
        shake.setInterpolator(new android.view.animation.CycleInterpolator(shakeIntensity));
        shake.setDuration(5000); // 动画时长 5000 毫秒（5秒）
        return shake;
    }


    /**
     * 恢复动画
     */
    public void resumeAnimations() {
        if (animationView1 != null) {
            // playAnimation starts each view from its first frame, and views with a repeat limit
            // get their full count again.
            animationView1.playAnimation();
        }
        if (animationView2 != null) {
            animationView2.playAnimation();
        }
    }

    /**
     * 取消轮播
     */
    public void cancelRotation() {
        if (handler != null) {
            handler.removeMessages(ROTATE_MESSAGE);
        }
    }

    // The names the screens call the presets by.

    public void setup(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void setup(String title, OnClickListener clickListener) {
        showStringTitle(title, clickListener);
    }

    /**
     * This three-argument form goes to showDeepCleanRight, which adds the button background. init
     * with three ints goes to showRightText, which adds no background and also makes the title
     * clickable.
     */
    public void setup(int titleId, int btnRes, OnClickListener clickListener) {
        showDeepCleanRight(titleId, btnRes, clickListener);
    }

    public void setTitles(int titleId, int btnRes, OnClickListener clickListener) {
        showDeepCleanRight(titleId, btnRes, clickListener);
    }

    public void init(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void init(String title, OnClickListener clickListener) {
        showStringTitle(title, clickListener);
    }

    public void init(int titleId, int btnTextId, OnClickListener listener) {
        showRightText(titleId, btnTextId, listener);
    }

    public void setTitle(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void setTitle(String title, OnClickListener clickListener) {
        showStringTitle(title, clickListener);
    }

    public void setTitleRes(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void setupTransparent(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void b(int titleId, OnClickListener clickListener) {
        showWhiteBackTitle(titleId, clickListener);
    }

    public void initHeader(String title, OnClickListener clickListener) {
        showStringTitle(title, clickListener);
    }

    public void showRight(boolean isVisible) {
        setRightTextVisible(isVisible);
    }

    public boolean isRightShown() {
        return isRightVisible();
    }

    public String getActionType(Activity activity) {
        // The Activity serves as the prefs context. The index is not advanced.
        return getCurrentContent(activity);
    }

    /** The home header comes on screen: its rotation and animations run again. */
    public void resume(Activity activity) {
        startContentRotation(activity);
        resumeAnimations();
    }

    public void pause() {
        // Only stops future rotation ticks. The Lottie views keep playing whatever they are
        // playing.
        cancelRotation();
    }

}
