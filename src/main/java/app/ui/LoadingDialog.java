/*
 * Full-screen dialog that hosts a caller-supplied view while a video loads, with an optional
 * corner image and immersive system bars. onCreate builds a root holding an empty container, sizes
 * the window to the screen and prepares a rotation animation. onStart then moves contentView into
 * the container and posts a ShowDialogRunnable with true. dismiss posts the same runnable with
 * false and logs the state of the current PlayerFragment from MediaPlayerManager. It resumes that
 * player when the session is not paused and the player is not already playing, then clears the
 * container.
 */
package app.ui;

import app.display.DensityUtils;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.log.AppLogger;
import albevo.tick.kypolaris.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：视频加载页面
 */
public final class LoadingDialog extends Dialog {

    /**
     * Starting value of the system UI flag mask built in onCreate.
     */
    public static final int FLAG_NONE = 0;

    /**
     * Supplied by the caller; onStart detaches it from any current parent before adding it to
     * container.
     */
    public View contentView;
    public RelativeLayout container;
    public ImageView spinner;
    public RotateAnimation spinAnimation;
    /**
     * Decides in onCreate whether the corner image is added; null means it is not.
     */
    public LabelState config;

    public LoadingDialog(@NonNull Activity activity, View content, LabelState config) {
        super(activity, R.style.ewg_7ec7usoy);
        this.contentView = content;
        this.config = config;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建根布局
        ConstraintLayout rootLayout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams _p = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        container = new RelativeLayout(getContext());
        container.setLayoutParams(_p);
        rootLayout.addView(container);


        // 24 dp square pinned to the top-right corner with a 30 dp end margin; the top margin of
        // 44 is in raw pixels, not converted from dp.
        ConstraintLayout.LayoutParams _adTag = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f));
        _adTag.setMargins(0, 44, DensityUtils.dpToPx(30f), 0);
        _adTag.topToTop = 0;
        _adTag.endToEnd = 0;
        // Created here but attached to rootLayout only when config allows it, further down.
        spinner = new ImageView(getContext());
        spinner.setLayoutParams(_adTag);
        spinner.setImageResource(R.drawable.mi_v668_gx1k);

        // 设置内容视图
        setContentView(rootLayout);

        // The window background and the MATCH_PARENT attributes make the dialog cover the whole
        // screen.
        Window _window = getWindow();
        _window.setBackgroundDrawableResource(R.drawable.yb_ihic_96kz);

        WindowManager.LayoutParams attributes = _window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;

        _window.setAttributes(attributes);

        // A null config or a disabled flag leaves the spinner detached.
        if (config != null && config.enabled) {
            spinner.setVisibility(View.VISIBLE);
            rootLayout.addView(spinner);
            // The click listener receives this dialog and 10.
            spinner.setOnClickListener(new com.applovin.impl.a.a_2.b_2(this, 10));
        }

        Window window = this.getWindow();
        if (window != null && window.getDecorView() != null) {
            int uiData = FLAG_NONE;
            // The window is made not focusable; WindowFlagClearListener2 is handed the window and
            // runs when the dialog shows.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            setOnShowListener(new WindowFlagClearListener2(window));
            // Hide-navigation with sticky immersive mode is OR-ed with the decor view's current
            // flags, so flags already set are kept.
            uiData |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            View decorView = getWindow().getDecorView();
            uiData |= decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(uiData);
            // Called on system UI visibility changes; it receives this dialog and 0.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener2(this, 0));
        }

        // Turns a full 0 to 360 degrees around the view's own center (pivot at 0.5 of width and
        // height).
        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置线性变化器 匀速旋转
        spinAnimation.setInterpolator(new LinearInterpolator());
        //执行周期 1秒
        spinAnimation.setDuration(1000);
        //重复次数 0：不重复  -1:无限重复
        spinAnimation.setRepeatCount(-1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // container exists only after onCreate, so this block needs onCreate to have run.
        if (contentView != null && container != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so it is removed from any earlier parent first.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            RelativeLayout.LayoutParams _p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(_p);
            // If the container already holds a child, the method returns here and also skips the
            // log and the show runnable below.
            if (container.getChildCount() > 0) {
                return;
            }
            container.addView(this.contentView);
        }
        // A one-field JSON object is built and logged through AppLogger.
        String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String json = null;
        try {
            JSONObject jo = new JSONObject();
            jo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
            json = jo.toString();
        } catch (JSONException e) {
            // 忽略，按 null 上报
        }

        AppLogger.logDebug(AppLogger.TAG, json, false);
        // Posts only when a current activity is known; the runnable then runs on the main thread.
        if (AppState.getCurrentActivity() != null) {
            MainThreadUtils.runOnMainThread(new ShowDialogRunnable(this, true));
        }
    }

    @Override
    public final void dismiss() {
        if (AppState.getCurrentActivity() != null) {
            MainThreadUtils.runOnMainThread(new ShowDialogRunnable(this, false));
        }
        // After hiding, each branch below logs the session brief with its own decrypted suffix;
        // only a session that isn't paused, with a player view that isn't playing, gets
        // playAndReport.
        PlayerFragment currentSession = MediaPlayerManager.getInstance().session;
        if (currentSession != null) {
            String brief = currentSession.getBrief();
            StringBuilder builder = new StringBuilder();
            builder.append(brief);
            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            AppLogger.debugWithPrefix(PlayerFragment.TAG, builder.toString(), false);

            if (currentSession.paused.get()) {
                builder = new StringBuilder();
                builder.append(currentSession.getBrief());
                android.support.v4.media.d_2.t(builder, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PlayerFragment.TAG, false);
            } else {
                if (currentSession.playerView != null) {
                    if (!currentSession.playerView.isVideoPlaying()) {
                        currentSession.playerView.playAndReport();
                        builder = new StringBuilder();
                        builder.append(currentSession.getBrief());
                        android.support.v4.media.d_2.t(builder, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PlayerFragment.TAG, false);
                    } else {
                        builder = new StringBuilder();
                        builder.append(currentSession.getBrief());
                        android.support.v4.media.d_2.t(builder, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PlayerFragment.TAG, false);
                    }
                } else {
                    builder = new StringBuilder();
                    builder.append(currentSession.getBrief());
                    android.support.v4.media.d_2.t(builder, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PlayerFragment.TAG, false);

                }
            }

        }

        // Needs onCreate to have run; emptying container lets a later onStart add the content view
        // again.
        container.removeAllViews();
        super.dismiss();


    }


}
