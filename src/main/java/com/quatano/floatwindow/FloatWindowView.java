/*
 * Full-screen overlay that opens a radial menu of five action buttons around a close button docked
 * to the left or right screen edge. initView places the close button from a stored or configured
 * height, snapping it to the top or bottom edge when close. onDraw measures where a sector fits,
 * records dockMode, sectorShown and the touch bounds, then posts to the handler: applyMenuLayout
 * pins the close button once, then animateMenuButtons slides the buttons out. Opening slides save
 * their translations so hideMenu can reverse them before calling FloatConfig.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.clean.ui.RoundProgressBar;
import com.tortelio.clean.R;

public class FloatWindowView extends FrameLayout implements View.OnClickListener {
   public Context context;

   /**
    * Written at the end of initView from the root's layout params; being static, each new instance
    * overwrites the values every caller sees.
    */
   public static int windowWidth;
   public static int windowHeight;
   public View rootView;
   public final String className;
   public RelativeLayout closeLayout;
   public RoundProgressBar memoryProgress;
   public RelativeLayout sysFunctionLayout;
   public RelativeLayout bigLayout;
   public ImageButton closeButton;
   public ImageButton settingButton;
   public ImageButton flashLightButton;
   public ImageButton weixinButton;
   public ImageButton clearButton;

   // Translation values of the last open animation, replayed in reverse when the menu closes
   public float[] speedAnimParams;
   public float[] clearAnimParams;
   public float[] weixinAnimParams;
   public float[] flashAnimParams;
   public float[] settingAnimParams;

   public static int sizeLimit;
   /**
    * Edge gap in dp; every use converts it with DensityUtil.dpToPx, and both snapped bottomMargin
    * values are built from it.
    */
   public float margin;
   /**
    * True when onDraw finds too little room for a full circle above or below the close button; it
    * then selects the quarter-circle layout in animateMenuButtons.
    */
   public boolean sectorShown;
   /**
    * Close button bottom margin in pixels. Besides free values it can hold two exact snapped
    * values, the edge gap in px (bottom edge) or bigLayout height minus close height and gap (top
    * edge), which onDraw, applyMenuLayout and animateMenuButtons compare with ==.
    */
   public int bottomMargin;
   /**
    * 0 until onDraw picks a corner layout: 1 and 2 for the left dock in the upper and lower half,
    * 3 and 4 for the right dock; applyMenuLayout maps odd values to the top snap and even ones to
    * the bottom snap.
    */
   public int dockMode;

   public final int closeLayoutId;
   public final int sysFunctionId;

   /**
    * Set by applyMenuLayout so the layout step, which onDraw requests on every draw, runs only
    * once.
    */
   public boolean menuOpened;
   public boolean dismissed;
   /**
    * Set after the first call to animateMenuButtons; later calls return at once, so the buttons
    * slide out only once per view.
    */
   public boolean animationStarted;
   /**
    * Opening slide duration in ms; closing uses the fixed 200 passed by restoreButtonPositions.
    */
   public long animDuration;

   /**
    * Bounding box of the drawn sector oval, written by onDraw and tested by isTouchInside on
    * ACTION_DOWN.
    */
   public int touchLeft;
   public int touchTop;
   public int touchRight;
   public int touchBottom;

   /**
    * Time of the last back or menu key that called hideMenu; -1 means none yet, so the first such
    * key always acts.
    */
   public long lastKeyTime;

   /**
    * Message codes reuse two view ids: rl_close_layout runs applyMenuLayout and rl_sys_function
    * runs the button animation with the current sectorShown. Sending through the handler moves
    * both steps out of onDraw into later message-loop passes.
    */
   public Handler handler;

   public FloatWindowView(Context context) {
      super(context);
      className = FloatWindowView.class.getName();
      margin = 8.0F;
      sectorShown = false;
      bottomMargin = 0;
      closeLayoutId = R.id.rl_close_layout;
      sysFunctionId = R.id.rl_sys_function;
      dockMode = 0;
      menuOpened = false;
      dismissed = false;
      animationStarted = false;
      animDuration = 280L;
      touchLeft = 0;
      touchTop = 0;
      touchRight = 0;
      touchBottom = 0;
      lastKeyTime = -1L;
      handler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
            switch (msg.what) {
               case R.id.rl_close_layout:
                  layoutMenu(FloatWindowView.this);
                  break;
               case R.id.rl_sys_function:
                  animateFor(FloatWindowView.this, isSectorShown(FloatWindowView.this));
            }

         }
      };
      // context must be set before initView, which reads it for every size, dock and preference
      // lookup.
      this.context = context;
      this.initView();
   }

   // Accessors used by the handler and the delayed runnables
   public static void layoutMenu(FloatWindowView view) {
      view.applyMenuLayout();
   }

   public static boolean isSectorShown(FloatWindowView view) {
      return view.sectorShown;
   }

   public static Context getOwnerContext(FloatWindowView view) {
      return view.context;
   }

   /**
    * Finds the five menu buttons inside rl_sys_function, tags each with its icon drawable id,
    * gives all of them the same side alignment rule as the close button, hides them and routes
    * their clicks to onClick. Must run after initView has assigned closeButton, since it registers
    * that listener too.
    */
   private void bindViews() {
      sysFunctionLayout = rootView.findViewById(R.id.rl_sys_function);
      memoryProgress = sysFunctionLayout.findViewById(R.id.rpb_memory);

      // The tag is the key createSlideAnimation switches on; a tag with no matching case there
      // leaves that button without saved params, so it gets no closing slide.
      memoryProgress.setTag(R.drawable.float_view_speed);
      RelativeLayout.LayoutParams flowMemoryLayout =
              (RelativeLayout.LayoutParams) memoryProgress.getLayoutParams();
      clearButton = sysFunctionLayout.findViewById(R.id.btn_float_clear);

      clearButton.setTag(R.drawable.float_view_clear);
      RelativeLayout.LayoutParams flowClearLayout =
              (RelativeLayout.LayoutParams) clearButton.getLayoutParams();
      weixinButton = sysFunctionLayout.findViewById(R.id.btn_float_weixin);

      weixinButton.setTag(R.drawable.float_view_weixin);
      RelativeLayout.LayoutParams flowWxLayout =
              (RelativeLayout.LayoutParams) weixinButton.getLayoutParams();
      flashLightButton = sysFunctionLayout.findViewById(R.id.btn_float_flash_light);

      flashLightButton.setTag(R.drawable.float_view_flashlight_dark);
      RelativeLayout.LayoutParams flowFlashLayout =
              (RelativeLayout.LayoutParams) flashLightButton.getLayoutParams();
      settingButton = sysFunctionLayout.findViewById(R.id.btn_float_setting);

      settingButton.setTag(R.drawable.float_view_setting);
      RelativeLayout.LayoutParams flowSettingLayout =
              (RelativeLayout.LayoutParams) settingButton.getLayoutParams();
      // Left and right dock add different alignment rules to all five buttons, the same ones
      // initView chose for the close layout.
      if (FloatConfig.isLeftDock(context)) {
         flowMemoryLayout.addRule(9, -1);
         flowClearLayout.addRule(9, -1);
         flowWxLayout.addRule(9, -1);
         flowFlashLayout.addRule(9, -1);
         flowSettingLayout.addRule(9, -1);
      } else {
         flowMemoryLayout.addRule(11, -1);
         flowClearLayout.addRule(11, -1);
         flowWxLayout.addRule(11, -1);
         flowFlashLayout.addRule(11, -1);
         flowSettingLayout.addRule(11, -1);
      }
      // closeButton is assigned in initView just before bindViews is called, so this call depends
      // on that order.
      closeButton.setOnClickListener(this);
      memoryProgress.setLayoutParams(flowMemoryLayout);
      // Buttons stay GONE until animateMenuButtons makes each one visible as its slide starts.
      memoryProgress.setVisibility(View.GONE);
      memoryProgress.setOnClickListener(this);
      clearButton.setLayoutParams(flowClearLayout);
      clearButton.setVisibility(View.GONE);
      clearButton.setOnClickListener(this);
      weixinButton.setLayoutParams(flowWxLayout);
      weixinButton.setVisibility(View.GONE);
      weixinButton.setOnClickListener(this);
      flashLightButton.setLayoutParams(flowFlashLayout);
      flashLightButton.setVisibility(View.GONE);
      flashLightButton.setOnClickListener(this);
      settingButton.setLayoutParams(flowSettingLayout);
      settingButton.setVisibility(View.GONE);
      settingButton.setOnClickListener(this);
   }

   /**
    * Toggles through the helper's controller; unlike the other actions it leaves the menu open.
    */
   private void toggleFlashLight() {
      FlashLightHelper.getInstance(context).getController().toggle();
   }

   /**
    * Starts the hide sequence, then after 300 ms, later than the 200 ms hideMenu waits before
    * FloatConfig.hideFloat, launches an intent from IntentFactory. The param extra carries the
    * action string and where names the float view as the source.
    */
   private void openCleanRubbish() {
      hideMenu();
      ThreadUtil.postDelayed(new Runnable() {
         public void run() {
            // setPackage limits resolution of the intent to this app's own package.
            Intent intent = IntentFactory.create(getOwnerContext(FloatWindowView.this));
            intent.setPackage(getOwnerContext(FloatWindowView.this).getPackageName());
            intent.putExtra("param", "notice_turn_clean_rubbish");
            intent.putExtra("where", "float_view");
            intent.setFlags(268435456);
            intent.putExtras(new Bundle());
            getOwnerContext(FloatWindowView.this).startActivity(intent);
         }
      }, 300L);
   }

   /**
    * Same sequence as openCleanRubbish, differing only in the param value.
    */
   private void openCleanMemory() {
      hideMenu();
      ThreadUtil.postDelayed(new Runnable() {
         public void run() {
            Intent intent = IntentFactory.create(getOwnerContext(FloatWindowView.this));
            intent.setPackage(getOwnerContext(FloatWindowView.this).getPackageName());
            intent.putExtra("param", "notice_turn_clean_memory");
            intent.putExtra("where", "float_view");
            intent.setFlags(268435456);
            intent.putExtras(new Bundle());
            getOwnerContext(FloatWindowView.this).startActivity(intent);
         }
      }, 300L);
   }

   /**
    * Opens the system settings screen through the android.settings.SETTINGS action after the same
    * 300 ms delay; no package is set here.
    */
   private void openSettings() {
      hideMenu();
      ThreadUtil.postDelayed(new Runnable() {
         public void run() {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.setFlags(268435456);
            getOwnerContext(FloatWindowView.this).startActivity(intent);
         }
      }, 300L);
   }

   /**
    * Same sequence as openCleanMemory with the notice_turn_clean_wx param.
    */
   private void openCleanWeixin() {
      hideMenu();
      ThreadUtil.postDelayed(new Runnable() {
         public void run() {
            Intent intent = IntentFactory.create(getOwnerContext(FloatWindowView.this));
            intent.setPackage(getOwnerContext(FloatWindowView.this).getPackageName());
            intent.putExtra("param", "notice_turn_clean_wx");
            intent.putExtra("where", "float_view");
            intent.setFlags(268435456);
            intent.putExtras(new Bundle());
            getOwnerContext(FloatWindowView.this).startActivity(intent);
         }
      }, 300L);
   }

   /**
    * Builds the view tree once from the constructor: sizes bigLayout to the screen minus the
    * status bar, aligns the close layout to the dock side with a computed bottom margin, then
    * binds the buttons and attaches the root. Everything stays GONE until applyMenuLayout shows
    * it.
    */
   private void initView() {
      // ViewGroups skip onDraw by default; without this the sector would never be painted and the
      // handler chain that opens the menu would never start.
      setWillNotDraw(false);
      // Inflated without a parent, so the root has no layout params until addView below.
      rootView = LayoutInflater.from(context).inflate(R.layout.view_big_float_window, null);
      bigLayout = rootView.findViewById(R.id.rl_big_layout);
      // Example: a 1080x1920 screen with a 72 px status bar gives bigLayout 1080x1848.
      LayoutParams rootViewlp = new LayoutParams(
              ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context) - DisplayUtil2.getStatusBarHeight(context));
      bigLayout.setLayoutParams(rootViewlp);
      bigLayout.setVisibility(View.GONE);
      closeLayout = rootView.findViewById(R.id.rl_close_layout);
      closeButton = rootView.findViewById(R.id.btn_float_close);
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
      if (FloatConfig.isLeftDock(context)) {
         lp.addRule(11 - 2, -1);
      } else {
         lp.addRule(11, -1);
      }
      lp.addRule(12, -1);
      // With no config, a saved FLOAT_ICON_Y is used directly as the bottom margin, defaulting to
      // half the available height; a stored value above the available height falls back to that
      // half. Example: available 1848 and stored 2000 gives 924.
      if (FloatConfig.config == null) {
         int y = PrefsUtil.getInt(context, "FLOAT_ICON_Y", (ScreenUtil.getScreenHeight(context) - DisplayUtil2.getStatusBarHeight(context)) / 2);
         if (y > (ScreenUtil.getScreenHeight(context) - DisplayUtil2.getStatusBarHeight(context)))
            y = (ScreenUtil.getScreenHeight(context) - DisplayUtil2.getStatusBarHeight(context)) / 2;
         bottomMargin = y;
      } else {
         // With a config, its y becomes a distance from the bottom: available height minus y minus
         // 40 dp. Example: 1848 - 600 - 120 (40 dp at 3x density) = 1128.
         bottomMargin = ScreenUtil.getScreenHeight(context) - DisplayUtil2.getStatusBarHeight(context) - FloatConfig.config.y - DensityUtil.dpToPx(context, 40.0F);
      }
      // Snap the close button to the top or bottom edge when it is too close to it
      if (bottomMargin < closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin)) {
         // Example with a 150 px close layout and a 24 px gap: a margin under 174 becomes 24, and
         // one above 1848 - 174 = 1674 becomes exactly 1674; these exact values are what the
         // equality tests elsewhere look for.
         bottomMargin = DensityUtil.dpToPx(context, margin);
      } else if (bottomMargin > rootViewlp.height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
         bottomMargin = bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin));
      }

      // Left, top and right margins are the edge gap; only the bottom margin carries the vertical
      // position.
      lp.setMargins(DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), bottomMargin);
      closeLayout.setLayoutParams(lp);
      closeLayout.setVisibility(View.GONE);
      closeLayout.setOnClickListener(this);
      bindViews();
      addView(rootView);
      // Read after addView, which gives the root generated layout params.
      windowHeight = rootView.getLayoutParams().height;
      windowWidth = rootView.getLayoutParams().width;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Position recalculation on a configuration change is delegated to FloatConfig.
      FloatConfig.refreshPosition(context);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int x;
      // Example: close width 150 and gap 24 px give x = 75 + 24 = 99.
      x = closeLayout.getLayoutParams().width / 2 + DensityUtil.dpToPx(context, margin);
      int y;
      // The three cases match the bottom snap, the top snap and a free position. With height 1848,
      // close height 150 and gap 24: bottom snap gives y = 1848 - 87 = 1761, top snap gives 87,
      // and bottomMargin 500 gives 1848 - 500 - 87 = 1261.
      if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
         y = bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin)) / 2;
      } else if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
         y = (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin)) / 2;
      } else {
         y = bigLayout.getLayoutParams().height - bottomMargin - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin)) / 2;
      }
      // Bounds of the sector drawn around the close button; a larger one is used near the screen edges
      int lx, ly, rx, ry;
      // sizeLimit is the full-circle radius, screen width divided by 2.8, or height in landscape;
      // example 1080 / 2.8 = 385.7, truncated to 385.
      if (FloatConfig.isLeftDock(context)) {
         int sizeLimit = (int) (ScreenUtil.getScreenWidth(context) / 2.8);
         if (DisplayUtil2.isLandscape(context)) {
            sizeLimit = (int) (ScreenUtil.getScreenHeight(context) / 2.8);
         }
         // The upper half checks room above the button, the lower half room below; enough room
         // means more than the memory button's height plus the radius.
         if (y <= (ScreenUtil.getScreenHeight(context) / 2)) {
            if (y > memoryProgress.getLayoutParams().height + sizeLimit) {
               // Full circle of radius sizeLimit centered on (x, y); with x 99 and radius 385 the
               // left edge is -286, so part of it lies off screen.
               lx = -(sizeLimit - x);
               ly = y - sizeLimit;
               rx = x + sizeLimit;
               ry = y + sizeLimit;
               sectorShown = false;
            } else {
               // Too little room: switch to a corner sector whose radius is two fifths of the
               // width (1080 / 5 * 2 = 432, integer division first) and set sectorShown so the
               // quarter-circle animation is chosen.
               int sr = ScreenUtil.getScreenWidth(context) / 5 * 2;
               if (DisplayUtil2.isLandscape(context)) {
                  sr = ScreenUtil.getScreenHeight(context) / 5 * 2;
               }
               lx = -(sr - x);
               int srh = sr;
               rx = x + srh;
               ly = lx;
               ry = rx;
               dockMode = 1;
               sectorShown = true;
            }
         } else {
            if (bigLayout.getLayoutParams().height - y > memoryProgress.getLayoutParams().height + sizeLimit) {
               lx = -(sizeLimit - x);
               ly = y - sizeLimit;
               rx = x + sizeLimit;
               ry = y + sizeLimit;
               sectorShown = false;
            } else {
               int sr = ScreenUtil.getScreenWidth(context) / 5 * 2;
               if (DisplayUtil2.isLandscape(context)) {
                  sr = ScreenUtil.getScreenHeight(context) / 5 * 2;
               }
               lx = -(sr - x);
               int srh = sr;
               int srv = sr;
               rx = x + srh;
               ly = y - srv;
               ry = y + srv;
               dockMode = 2;
               sectorShown = true;
            }
         }
      } else {
         int sizeLimit = (int) (ScreenUtil.getScreenWidth(context) / 2.8);
         if (DisplayUtil2.isLandscape(context)) {
            sizeLimit = (int) (ScreenUtil.getScreenHeight(context) / 2.8);
         }
         if (y <= (ScreenUtil.getScreenHeight(context) / 2)) {
            if (y > memoryProgress.getLayoutParams().height + sizeLimit) {
               // Mirror of the left-dock circle, centered at bigLayout width minus x; example 1080
               // - 484 = 596 to 385 - 99 + 1080 = 1366.
               lx = bigLayout.getLayoutParams().width - (sizeLimit + x);
               ly = y - sizeLimit;
               rx = sizeLimit - x + bigLayout.getLayoutParams().width;
               ry = y + sizeLimit;
               sectorShown = false;
            } else {
               int sr = ScreenUtil.getScreenWidth(context) / 5 * 2;
               if (DisplayUtil2.isLandscape(context)) {
                  sr = ScreenUtil.getScreenHeight(context) / 5 * 2;
               }
               lx = ScreenUtil.getScreenWidth(context) - (sr + x);
               rx = sr - x + ScreenUtil.getScreenWidth(context);
               ly = -(sr - x);
               ry = sr + x;
               dockMode = 3;
               sectorShown = true;
            }
         } else {
            bigLayout.getLayoutParams();
            if (bigLayout.getLayoutParams().height - y > memoryProgress.getLayoutParams().height + sizeLimit) {
               // Same geometry measured with the screen width instead of bigLayout's width;
               // initView gives bigLayout the screen width.
               lx = ScreenUtil.getScreenWidth(context) - (sizeLimit + x);
               ly = y - sizeLimit;
               rx = sizeLimit - x + ScreenUtil.getScreenWidth(context);
               ry = y + sizeLimit;
               sectorShown = false;
            } else {
               int sr = ScreenUtil.getScreenWidth(context) / 5 * 2;
               if (DisplayUtil2.isLandscape(context)) {
                  sr = ScreenUtil.getScreenHeight(context) / 5 * 2;
               }

               lx = ScreenUtil.getScreenWidth(context) - (sr + x);
               int srv = sr;
               rx = sr - x + ScreenUtil.getScreenWidth(context);
               ly = y - srv;
               ry = y + srv;
               dockMode = 4;
               sectorShown = true;
            }
         }
      }

      Paint paint = new Paint();
      paint.setColor(context.getResources().getColor(R.color.flow_window_sector_menu_bg));

      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      // The backdrop covers the whole screen, then the oval sweeps a full 360 degrees with the
      // center included, filling the whole ellipse inside the bounding box.
      canvas.drawRect(0.0F, 0.0F, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context), paint);
      paint.setColor(context.getResources().getColor(R.color.flow_window_sector_menu_bg));
      canvas.drawArc(new RectF(lx, ly, rx, ry), 0.0F, 360.0F, true, paint);
      // Stores the ellipse's bounding box, not the ellipse, so taps in its corners count as
      // inside.
      setTouchBounds(lx, ly, rx, ry);
      // Sent on every draw; applyMenuLayout returns early once menuOpened is set.
      this.handler.sendEmptyMessage(R.id.rl_close_layout);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      float x = -1.0F;
      float y = -1.0F;
      int action = event.getAction();
      if (action == MotionEvent.ACTION_DOWN) {
         x = (int) event.getRawX();
         y = (int) event.getRawY();
         if (!isTouchInside((int) x, (int) y))
            hideMenu();
      }
      return true;
   }

   /**
    * Entry point the handler uses for the rl_sys_function message.
    */
   public static void animateFor(FloatWindowView view, boolean show) {
      view.animateMenuButtons(show);
   }

   /**
    * Runs once per view because of the menuOpened guard. For a corner layout it moves the close
    * button to the exact top or bottom snap value that animateMenuButtons tests, then shows both
    * layouts and sends the animation message; dockMode 0 keeps the margin from initView.
    */
   private void applyMenuLayout() {
      if (this.menuOpened)
         return;
      RelativeLayout.LayoutParams lp;
      switch (dockMode) {
         case 1:
            lp = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
            // dockModes 1 and 3 (upper half) pin the close button to the top snap value.
            bottomMargin = bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin));
            lp.setMargins(DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), bottomMargin);
            closeLayout.setLayoutParams(lp);
            break;
         case 2:
            lp = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
            // dockModes 2 and 4 (lower half) pin it to the bottom edge gap.
            bottomMargin = DensityUtil.dpToPx(context, margin);
            lp.setMargins(DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), bottomMargin);
            closeLayout.setLayoutParams(lp);
            break;
         case 3:
            lp = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
            bottomMargin = bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin));
            lp.setMargins(DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), bottomMargin);
            closeLayout.setLayoutParams(lp);
            break;
         case 4:
            lp = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
            bottomMargin = DensityUtil.dpToPx(context, margin);
            lp.setMargins(DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), DensityUtil.dpToPx(context, margin), bottomMargin);
            closeLayout.setLayoutParams(lp);
            break;
         default:
            break;
      }

      bigLayout.setVisibility(View.VISIBLE);
      closeLayout.setVisibility(View.VISIBLE);
      menuOpened = true;
      handler.sendEmptyMessage(R.id.rl_sys_function);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      long currentTime;
      switch (event.getKeyCode()) {
         case KeyEvent.KEYCODE_BACK:
            currentTime = System.currentTimeMillis();
            if (lastKeyTime == -1 || currentTime - lastKeyTime > 500L) {
               hideMenu();
               lastKeyTime = currentTime;
            }
            break;
         case KeyEvent.KEYCODE_MENU:
            currentTime = System.currentTimeMillis();
            if (lastKeyTime == -1 || currentTime - lastKeyTime > 500L) {
               hideMenu();
               lastKeyTime = currentTime;
            }
            break;
         default:
            break;
      }
      return super.dispatchKeyEvent(event);
   }

   @Override
   public void onClick(View clicked) {
      switch (clicked.getId()) {
         case R.id.rl_close_layout:
         case R.id.btn_float_close:
            hideMenu();
            break;
         case R.id.rpb_memory:
            openCleanMemory();
            break;
         case R.id.btn_float_clear:
            openCleanRubbish();
            break;
         case R.id.btn_float_weixin:
            openCleanWeixin();
            break;
         case R.id.btn_float_flash_light:
            toggleFlashLight();
            break;
         case R.id.btn_float_setting:
            openSettings();
            break;
         default:
            break;
      }
   }

   /**
    * Plays each saved opening slide in reverse over 200 ms; a button whose params are still null
    * is skipped by playSavedAnimation.
    */
   private void restoreButtonPositions() {
      playSavedAnimation(memoryProgress, speedAnimParams, 200);
      playSavedAnimation(clearButton, clearAnimParams, 200);
      playSavedAnimation(weixinButton, weixinAnimParams, 200);
      playSavedAnimation(flashLightButton, flashAnimParams, 200);
      playSavedAnimation(settingButton, settingAnimParams, 200);
   }

   /**
    * Three timed steps: reverse slides start now, FloatConfig.hideFloat runs 200 ms later when
    * they have finished, and 100 ms after that the float is shown again unless FloatConfig already
    * reports it shown.
    */
   public void hideMenu() {
      restoreButtonPositions();
      ThreadUtil.postDelayed(new Runnable() {
         public void run() {
            FloatConfig.hideFloat(getOwnerContext(FloatWindowView.this));
            ThreadUtil.postDelayed(new Runnable() {
               public void run() {
                  if (!FloatConfig.isFloatShown()) {
                     FloatConfig.showFloat(getOwnerContext(FloatWindowView.this));
                  }
               }
            }, 100L);
         }
      }, 200L);
   }

   /**
    * Places each button on the close button and slides it out along an arc. partMode (sectorShown)
    * fans them over a quarter circle from the corner where applyMenuLayout pinned the close
    * button; otherwise they spread over a half circle around the close button's center. Each slide
    * ends by turning its translation into real margins in createSlideAnimation.
    */
   private void animateMenuButtons(boolean partMode) {
      if (animationStarted) {
         return;
      }
      if (partMode) {
         // Quarter-circle radius, the same two fifths of the width onDraw used for the corner
         // sector; example 432 px on a 1080 px screen.
         int radiusFactor = ScreenUtil.getScreenWidth(context) / 5 * 2;
         if (DisplayUtil2.isLandscape(context)) {
            radiusFactor = ScreenUtil.getScreenHeight(context) / 5 * 2;
         }
         int angle = radiusFactor;
         RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) memoryProgress.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            // Top-snapped close button: the button aligns to the top with zero margins, then moves
            // cos θ · r across and sin θ · r down, so θ is measured from the horizontal. For one
            // degree (π/180 rad) and r 432: 431.9 across and 7.5 down, truncated to end margins
            // 431 and 7.
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               float pya = (float) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               memoryProgress.setLayoutParams(lp);
               memoryProgress.setVisibility(View.VISIBLE);
               Animation speedAnim = createSlideAnimation(0.0F, pxa, 0, pya, px, py, 0, 0, memoryProgress, animDuration);
               memoryProgress.startAnimation(speedAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               float pya = (float) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               int px = (int) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               int py = (int) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               memoryProgress.setLayoutParams(lp);
               memoryProgress.setVisibility(View.VISIBLE);
               Animation speedAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, 0, 0, py, memoryProgress, animDuration);
               memoryProgress.startAnimation(speedAnim);
            }
         } else {
            // Right dock mirrors the left: the X translation is negated and the horizontal
            // distance goes into the right margin instead of the left.
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               float pya = (float) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               memoryProgress.setLayoutParams(lp);
               memoryProgress.setVisibility(View.VISIBLE);
               Animation speedAnim = createSlideAnimation(0.0F, -pxa, 0, pya, 0, py, px, 0, memoryProgress, animDuration);
               memoryProgress.startAnimation(speedAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.017453292519943295D) * (double) angle);
               float pya = (float) (Math.cos(0.017453292519943295D) * (double) angle);
               int px = (int) (Math.sin(0.017453292519943295D * 1.0D) * (double) angle);
               int py = (int) (Math.cos(0.017453292519943295D * 1.0D) * (double) angle);
               memoryProgress.setLayoutParams(lp);
               memoryProgress.setVisibility(View.VISIBLE);
               Animation speedAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, 0, px, py, memoryProgress, animDuration);
               memoryProgress.startAnimation(speedAnim);
            }
         }
         // The next four buttons repeat this with larger angles of roughly 23, 45, 67 and 89
         // degrees, given in radians, so the five spread across the quarter circle.
         lp = (RelativeLayout.LayoutParams) clearButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               // Example for 0.4014 rad and r 432: cos gives 397.7 and sin 168.8, so the end
               // margins are 397 and 168.
               float pxa = (float) (Math.cos(0.4014257279586958D) * (double) angle);
               float pya = (float) (Math.sin(0.4014257279586958D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.4014257279586958D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.4014257279586958D) * (double) angle);
               clearButton.setLayoutParams(lp);
               clearButton.setVisibility(View.VISIBLE);
               Animation clearAnim = createSlideAnimation(0.0F, pxa, 0, pya, px, py, 0, 0, clearButton, animDuration);
               clearButton.startAnimation(clearAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.4014257279586958D) * (double) angle);
               float pya = (float) (Math.cos(0.4014257279586958D) * (double) angle);
               int px = (int) (Math.sin(0.4014257279586958D) * (double) angle);
               int py = (int) (Math.cos(0.4014257279586958D) * (double) angle);
               clearButton.setLayoutParams(lp);
               clearButton.setVisibility(View.VISIBLE);
               Animation clearAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, 0, 0, py, clearButton, animDuration);
               clearButton.startAnimation(clearAnim);
            }
         } else {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(0.4014257279586958D) * (double) angle);
               float pya = (float) (Math.sin(0.4014257279586958D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.4014257279586958D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.4014257279586958D) * (double) angle);
               clearButton.setLayoutParams(lp);
               clearButton.setVisibility(View.VISIBLE);
               Animation clearAnim = createSlideAnimation(0.0F, -pxa, 0, pya, 0, py, px, 0, clearButton, animDuration);
               clearButton.startAnimation(clearAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.4014257279586958D) * (double) angle);
               float pya = (float) (Math.cos(0.4014257279586958D) * (double) angle);
               int px = (int) (Math.sin(0.4014257279586958D) * (double) angle);
               int py = (int) (Math.cos(0.4014257279586958D) * (double) angle);
               clearButton.setLayoutParams(lp);
               clearButton.setVisibility(View.VISIBLE);
               Animation clearAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, 0, px, py, clearButton, animDuration);
               clearButton.startAnimation(clearAnim);
            }
         }
         lp = (RelativeLayout.LayoutParams) weixinButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               // π/4 puts this button on the diagonal: 0.7071 · 432 = 305.5 in both directions,
               // ending at margins 305 and 305.
               float pxa = (float) (Math.cos(0.7853981633974483D) * (double) angle);
               float pya = (float) (Math.sin(0.7853981633974483D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.7853981633974483D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.7853981633974483D) * (double) angle);
               weixinButton.setLayoutParams(lp);
               weixinButton.setVisibility(View.VISIBLE);
               Animation wxAnim = createSlideAnimation(0.0F, pxa, 0, pya, px, py, 0, 0, weixinButton, animDuration);
               weixinButton.startAnimation(wxAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.7853981633974483D) * (double) angle);
               float pya = (float) (Math.cos(0.7853981633974483D) * (double) angle);
               int px = (int) (Math.sin(0.7853981633974483D) * (double) angle);
               int py = (int) (Math.cos(0.7853981633974483D) * (double) angle);
               weixinButton.setLayoutParams(lp);
               weixinButton.setVisibility(View.VISIBLE);
               Animation wxAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, 0, 0, py, weixinButton, animDuration);
               weixinButton.startAnimation(wxAnim);
            }
         } else {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(0.7853981633974483D) * (double) angle);
               float pya = (float) (Math.sin(0.7853981633974483D) * (double) angle);
               int px = 0 + (int) (Math.cos(0.7853981633974483D) * (double) angle);
               int py = 0 + (int) (Math.sin(0.7853981633974483D) * (double) angle);
               weixinButton.setLayoutParams(lp);
               weixinButton.setVisibility(View.VISIBLE);
               Animation wxAnim = createSlideAnimation(0.0F, -pxa, 0, pya, 0, py, px, 0, weixinButton, animDuration);
               weixinButton.startAnimation(wxAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(0.7853981633974483D) * (double) angle);
               float pya = (float) (Math.cos(0.7853981633974483D) * (double) angle);
               int px = (int) (Math.sin(0.7853981633974483D) * (double) angle);
               int py = (int) (Math.cos(0.7853981633974483D) * (double) angle);
               weixinButton.setLayoutParams(lp);
               weixinButton.setVisibility(View.VISIBLE);
               Animation wxAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, 0, px, py, weixinButton, animDuration);
               weixinButton.startAnimation(wxAnim);
            }
         }
         lp = (RelativeLayout.LayoutParams) flashLightButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(1.1693705988362006D) * (double) angle);
               float pya = (float) (Math.sin(1.1693705988362006D) * (double) angle);
               int px = 0 + (int) (Math.cos(1.1693705988362006D) * (double) angle);
               int py = 0 + (int) (Math.sin(1.1693705988362006D) * (double) angle);
               flashLightButton.setLayoutParams(lp);
               flashLightButton.setVisibility(View.VISIBLE);
               Animation flashAnim = createSlideAnimation(0.0F, pxa, 0, pya, px, py, 0, 0, flashLightButton, animDuration);
               flashLightButton.startAnimation(flashAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(1.1693705988362006D) * (double) angle);
               float pya = (float) (Math.cos(1.1693705988362006D) * (double) angle);
               int px = (int) (Math.sin(1.1693705988362006D) * (double) angle);
               int py = (int) (Math.cos(1.1693705988362006D) * (double) angle);
               flashLightButton.setLayoutParams(lp);
               flashLightButton.setVisibility(View.VISIBLE);
               Animation flashAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, 0, 0, py, flashLightButton, animDuration);
               flashLightButton.startAnimation(flashAnim);
            }
         } else {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(1.1693705988362006D) * (double) angle);
               float pya = (float) (Math.sin(1.1693705988362006D) * (double) angle);
               int px = 0 + (int) (Math.cos(1.1693705988362006D) * (double) angle);
               int py = 0 + (int) (Math.sin(1.1693705988362006D) * (double) angle);
               flashLightButton.setLayoutParams(lp);
               flashLightButton.setVisibility(View.VISIBLE);
               Animation flashAnim = createSlideAnimation(0.0F, -pxa, 0, pya, 0, py, px, 0, flashLightButton, animDuration);
               flashLightButton.startAnimation(flashAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(1.1693705988362006D) * (double) angle);
               float pya = (float) (Math.cos(1.1693705988362006D) * (double) angle);
               int px = (int) (Math.sin(1.1693705988362006D) * (double) angle);
               int py = (int) (Math.cos(1.1693705988362006D) * (double) angle);
               flashLightButton.setLayoutParams(lp);
               flashLightButton.setVisibility(View.VISIBLE);
               Animation flashAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, 0, px, py, flashLightButton, animDuration);
               flashLightButton.startAnimation(flashAnim);
            }
         }
         lp = (RelativeLayout.LayoutParams) settingButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(1.5533430342749532D) * (double) angle);
               float pya = (float) (Math.sin(1.5533430342749532D) * (double) angle);
               int px = 0 + (int) (Math.cos(1.5533430342749532D) * (double) angle);
               int py = 0 + (int) (Math.sin(1.5533430342749532D) * (double) angle);
               settingButton.setLayoutParams(lp);
               settingButton.setVisibility(View.VISIBLE);
               Animation settingAnim = createSlideAnimation(0.0F, pxa, 0, pya, px, py, 0, 0, settingButton, animDuration);
               settingButton.startAnimation(settingAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(1.5533430342749532D) * (double) angle);
               float pya = (float) (Math.cos(1.5533430342749532D) * (double) angle);
               int px = (int) (Math.sin(1.5533430342749532D) * (double) angle);
               int py = (int) (Math.cos(1.5533430342749532D) * (double) angle);
               settingButton.setLayoutParams(lp);
               settingButton.setVisibility(View.VISIBLE);
               Animation settingAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, 0, 0, py, settingButton, animDuration);
               settingButton.startAnimation(settingAnim);
            }
         } else {
            if (bottomMargin == bigLayout.getLayoutParams().height - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin))) {
               lp.addRule(10, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.cos(1.5533430342749532D) * (double) angle);
               float pya = (float) (Math.sin(1.5533430342749532D) * (double) angle);
               int px = 0 + (int) (Math.cos(1.5533430342749532D) * (double) angle);
               int py = 0 + (int) (Math.sin(1.5533430342749532D) * (double) angle);
               settingButton.setLayoutParams(lp);
               settingButton.setVisibility(View.VISIBLE);
               Animation settingAnim = createSlideAnimation(0.0F, -pxa, 0, pya, 0, py, px, 0, settingButton, animDuration);
               settingButton.startAnimation(settingAnim);
            } else if (bottomMargin == DensityUtil.dpToPx(context, margin)) {
               lp.addRule(12, -1);
               lp.setMargins(0, 0, 0, 0);
               float pxa = (float) (Math.sin(1.5533430342749532D) * (double) angle);
               float pya = (float) (Math.cos(1.5533430342749532D) * (double) angle);
               int px = (int) (Math.sin(1.5533430342749532D) * (double) angle);
               int py = (int) (Math.cos(1.5533430342749532D) * (double) angle);
               settingButton.setLayoutParams(lp);
               settingButton.setVisibility(View.VISIBLE);
               Animation settingAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, 0, px, py, settingButton, animDuration);
               settingButton.startAnimation(settingAnim);
            }
         }
      } else {
         // Half-circle radius: width divided by 4.5, or height in landscape; example 1080 / 4.5 =
         // 240.
         int angle = (int) (ScreenUtil.getScreenWidth(context) / 4.5);
         if (DisplayUtil2.isLandscape(context)) {
            angle = (int) (ScreenUtil.getScreenHeight(context) / 4.5);
         }
         // x and y are start margins that center a button on the close button. Example: close
         // 150x150, gap 24, button 120x120, bigLayout 1848, bottomMargin 500: x = 75 + 24 - 60 =
         // 39 and y = 1848 - 500 - 87 - 60 = 1201.
         int x = closeLayout.getLayoutParams().width / 2 + DensityUtil.dpToPx(context, margin) - memoryProgress.getLayoutParams().width / 2;
         int y = bigLayout.getLayoutParams().height - bottomMargin - (closeLayout.getLayoutParams().height + DensityUtil.dpToPx(context, margin)) / 2 - memoryProgress.getLayoutParams().height / 2;
         RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) memoryProgress.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            lp.addRule(10, -1);
            lp.setMargins(x, y, 0, 0);
            // Here θ is measured from straight up: the translation is (sin θ · r, -cos θ · r).
            // With θ 0 the memory button moves 240 px up and ends at top margin 1201 - 240 = 961.
            float pxa = (float) (Math.sin(0.0D) * (double) angle);
            float pya = (float) (Math.cos(0.0D) * (double) angle);
            int px = x + (int) (Math.sin(0.0D) * (double) angle);
            int py = y - (int) (Math.cos(0.0D) * (double) angle);
            memoryProgress.setLayoutParams(lp);
            memoryProgress.setVisibility(View.VISIBLE);
            Animation speedAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, py, 0, 0, memoryProgress, animDuration);
            memoryProgress.startAnimation(speedAnim);
         } else {
            // Right dock puts x in the right margin and negates the X translation.
            lp.addRule(10, -1);
            lp.setMargins(0, y, x, 0);
            float pxa = (float) (Math.sin(0.0D) * (double) angle);
            float pya = (float) (Math.cos(0.0D) * (double) angle);
            int px = x + (int) (Math.sin(0.0D) * (double) angle);
            int py = y - (int) (Math.cos(0.0D) * (double) angle);
            memoryProgress.setLayoutParams(lp);
            memoryProgress.setVisibility(View.VISIBLE);
            Animation speedAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, py, px, 0, memoryProgress, animDuration);
            memoryProgress.startAnimation(speedAnim);
         }

         lp = (RelativeLayout.LayoutParams) clearButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            lp.addRule(10, -1);
            lp.setMargins(x, y, 0, 0);
            // π/4 moves diagonally: 169.7 across and up, ending at margins 39 + 169 and 1201 -
            // 169.
            float pxa = (float) (Math.sin(0.7853981633974483D) * (double) angle);
            float pya = (float) (Math.cos(0.7853981633974483D) * (double) angle);
            int px = x + (int) (Math.sin(0.7853981633974483D) * (double) angle);
            int py = y - (int) (Math.cos(0.7853981633974483D) * (double) angle);
            clearButton.setLayoutParams(lp);
            clearButton.setVisibility(View.VISIBLE);
            Animation clearAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, py, 0, 0, clearButton, animDuration);
            clearButton.startAnimation(clearAnim);
         } else {
            lp.addRule(10, -1);
            lp.setMargins(0, y, x, 0);
            float pxa = (float) (Math.sin(0.7853981633974483D) * (double) angle);
            float pya = (float) (Math.cos(0.7853981633974483D) * (double) angle);
            int px = x + (int) (Math.sin(0.7853981633974483D) * (double) angle);
            int py = y - (int) (Math.cos(0.7853981633974483D) * (double) angle);
            clearButton.setLayoutParams(lp);
            clearButton.setVisibility(View.VISIBLE);
            Animation clearAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, py, px, 0, clearButton, animDuration);
            clearButton.startAnimation(clearAnim);
         }

         lp = (RelativeLayout.LayoutParams) weixinButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            lp.addRule(10, -1);
            lp.setMargins(x, y, 0, 0);
            // π/2 moves straight out from the edge by r; cos is about 6e-17, so the vertical part
            // is 0 after the int cast.
            float pxa = (float) (Math.sin(1.5707963267948966D) * (double) angle);
            float pya = (float) (Math.cos(1.5707963267948966D) * (double) angle);
            int px = x + (int) (Math.sin(1.5707963267948966D) * (double) angle);
            int py = y - (int) (Math.cos(1.5707963267948966D) * (double) angle);
            weixinButton.setLayoutParams(lp);
            weixinButton.setVisibility(View.VISIBLE);
            Animation wxAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, py, 0, 0, weixinButton, animDuration);
            weixinButton.startAnimation(wxAnim);
         } else {
            lp.addRule(10, -1);
            lp.setMargins(0, y, x, 0);
            float pxa = (float) (Math.sin(1.5707963267948966D) * (double) angle);
            float pya = (float) (Math.cos(1.5707963267948966D) * (double) angle);
            int px = x + (int) (Math.sin(1.5707963267948966D) * (double) angle);
            int py = y - (int) (Math.cos(1.5707963267948966D) * (double) angle);
            weixinButton.setLayoutParams(lp);
            weixinButton.setVisibility(View.VISIBLE);
            Animation wxAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, py, px, 0, weixinButton, animDuration);
            weixinButton.startAnimation(wxAnim);
         }

         lp = (RelativeLayout.LayoutParams) flashLightButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            lp.addRule(10, -1);
            lp.setMargins(x, y, 0, 0);
            // 3π/4 moves diagonally downward; cos is negative, so y - cos · r increases the top
            // margin by 169.
            float pxa = (float) (Math.sin(2.356194490192345D) * (double) angle);
            float pya = (float) (Math.cos(2.356194490192345D) * (double) angle);
            int px = x + (int) (Math.sin(2.356194490192345D) * (double) angle);
            int py = y - (int) (Math.cos(2.356194490192345D) * (double) angle);
            flashLightButton.setLayoutParams(lp);
            flashLightButton.setVisibility(View.VISIBLE);
            Animation flashAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, py, 0, 0, flashLightButton, animDuration);
            flashLightButton.startAnimation(flashAnim);
         } else {
            lp.addRule(10, -1);
            lp.setMargins(0, y, x, 0);
            float pxa = (float) (Math.sin(2.356194490192345D) * (double) angle);
            float pya = (float) (Math.cos(2.356194490192345D) * (double) angle);
            int px = x + (int) (Math.sin(2.356194490192345D) * (double) angle);
            int py = y - (int) (Math.cos(2.356194490192345D) * (double) angle);
            flashLightButton.setLayoutParams(lp);
            flashLightButton.setVisibility(View.VISIBLE);
            Animation flashAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, py, px, 0, flashLightButton, animDuration);
            flashLightButton.startAnimation(flashAnim);
         }

         lp = (RelativeLayout.LayoutParams) settingButton.getLayoutParams();
         if (FloatConfig.isLeftDock(context)) {
            lp.addRule(10, -1);
            lp.setMargins(x, y, 0, 0);
            // π moves straight down by r: sin is about 1.2e-16, 0 after the cast, and cos is -1,
            // giving a top margin of y + 240.
            float pxa = (float) (Math.sin(3.141592653589793D) * (double) angle);
            float pya = (float) (Math.cos(3.141592653589793D) * (double) angle);
            int px = x + (int) (Math.sin(3.141592653589793D) * (double) angle);
            int py = y - (int) (Math.cos(3.141592653589793D) * (double) angle);
            settingButton.setLayoutParams(lp);
            settingButton.setVisibility(View.VISIBLE);
            Animation settingAnim = createSlideAnimation(0.0F, pxa, 0, -pya, px, py, 0, 0, settingButton, animDuration);
            settingButton.startAnimation(settingAnim);
         } else {
            lp.addRule(10, -1);
            lp.setMargins(0, y, x, 0);
            float pxa = (float) (Math.sin(3.141592653589793D) * (double) angle);
            float pya = (float) (Math.cos(3.141592653589793D) * (double) angle);
            int px = x + (int) (Math.sin(3.141592653589793D) * (double) angle);
            int py = y - (int) (Math.cos(3.141592653589793D) * (double) angle);
            settingButton.setLayoutParams(lp);
            settingButton.setVisibility(View.VISIBLE);
            Animation settingAnim = createSlideAnimation(0.0F, -pxa, 0, -pya, 0, py, px, 0, settingButton, animDuration);
            settingButton.startAnimation(settingAnim);
         }
      }
      animationStarted = true;
   }

   /**
    * Builds an absolute-pixel TranslateAnimation from (startX, startY) to (endX, endY); when it
    * ends, the final position is written into the target's margins and the animation is cleared,
    * so the view stays where it slid to. The layout params object is captured now, keeping rules
    * and margins set on it before the call. The four values are also saved by tag for the closing
    * slide.
    */
   private Animation createSlideAnimation(float startX, float endX, final float startY, float endY, final int newLeft, final int newTop, final int newRight, final int newBottom, final View target, final long duration)
   {
      Animation animation = new TranslateAnimation(startX, endX, startY, endY);
      final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
      animation.setAnimationListener(new Animation.AnimationListener() {
         public void onAnimationStart(Animation animation) {
         }
         public void onAnimationEnd(Animation animation) {
            // End margins must equal the start margins plus the translation, otherwise the button
            // jumps when clearAnimation removes the offset.
            layoutParams.setMargins(newLeft, newTop, newRight, newBottom);
            target.setLayoutParams(layoutParams);
            target.clearAnimation();
         }
         public void onAnimationRepeat(Animation animation) {
         }
      });
      animation.setDuration(duration);
      // Remember the translation per button so it can be reversed on close
      if (target != null && target.getTag() != null) {
         switch ((Integer) target.getTag()) {
            case R.drawable.float_view_clear:
               clearAnimParams = new float[] { startX, endX, startY, endY };
               break;
            case R.drawable.float_view_flashlight:
            case R.drawable.float_view_flashlight_dark:
               flashAnimParams = new float[] { startX, endX, startY, endY };
               break;
            case R.drawable.float_view_setting:
               settingAnimParams = new float[] { startX, endX, startY, endY };
               break;
            case R.drawable.float_view_speed:
               speedAnimParams = new float[] { startX, endX, startY, endY };
               break;
            case R.drawable.float_view_weixin:
               weixinAnimParams = new float[] { startX, endX, startY, endY };
               break;
            default:
               break;
         }

      }
      return animation;
   }

   /**
    * Reverse slide from the saved start to the negated end, decelerating. Every opening slide
    * starts at (0, 0) and ends with margins already moved, so this carries the button back toward
    * the close button. Example: saved {0, 305.5, 0, 305.5} plays from (0, 0) to (-305.5, -305.5).
    * Null or wrong-length params are ignored.
    */
   private void playSavedAnimation(View target, float[] params, int duration) {
      if (target == null || params == null || params.length != 4) {
         return;
      }
      float fromX = params[0];
      float toX = params[1];
      float fromY = params[2];
      float toY = params[3];
      Animation reverse = new TranslateAnimation(fromX, -toX, fromY, -toY);
      reverse.setDuration(duration);
      reverse.setInterpolator(new DecelerateInterpolator());
      target.startAnimation(reverse);
   }

   private void setTouchBounds(int left, int top, int right, int bottom) {
      touchLeft = left;
      touchTop = top;
      touchRight = right;
      touchBottom = bottom;
   }

   /**
    * Inclusive on all four edges; before the first onDraw every bound is 0, so only the point (0,
    * 0) counts as inside.
    */
   private boolean isTouchInside(int x, int y) {
      return x >= touchLeft && x <= touchRight && y >= touchTop && y <= touchBottom;
   }
}
