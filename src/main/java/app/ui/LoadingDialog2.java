/*
 * Spinner dialog that builds its own layout in code: a rotating icon above a message, in a square
 * window a third of the screen width. After creation, an optional timeout tells the EarnFragment
 * behind the callback that loading timed out, then dismisses the dialog. Dismissing with a
 * callback set shows the fragment's content layout and hides its header image. Both paths clear
 * the callback after use, so one callback is acted on once.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import albevo.tick.kypolaris.R;

import app.display.DensityUtils;

public final class LoadingDialog2 extends Dialog {
    public ImageView loadingIcon;
    public TextView loadingText;
    public String message;
    public int iconRes;
    public RotateAnimation spinAnimation;
    /**
     * Zero, the constructor's value, disables the timeout; it must be set before onCreate runs for
     * the delay to be scheduled.
     */
    public long timeoutMillis;
    /**
     * When non-null it must be a CallbackAdapter, since the timeout and dismiss both cast it to
     * reach its EarnFragment delegate.
     */
    public LoadingCallback callback;

    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            if (callback != null) {
                EarnFragment fragment = ((CallbackAdapter) callback).delegate;
                String fragmentTag = EarnFragment.TAG;
                fragment.onLoadingTimeout();
                // Cleared before dismiss, so dismiss does not also change the fragment's views.
                callback = null;
            }
            dismiss();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.setBackgroundResource(R.drawable.ty_o5wk_q78u);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        loadingIcon = new ImageView(getContext());
        loadingIcon.setId(R.id.ivLoading);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingIcon.setLayoutParams(iconParams);
        loadingIcon.setImageResource(R.drawable.sz_ao3l_ubfd);
        mainLayout.addView(loadingIcon);

        loadingText = new TextView(getContext());
        loadingText.setId(R.id.tvLoading);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        loadingText.setLayoutParams(textParams);
        loadingText.setTextSize(16);
        loadingText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        mainLayout.addView(loadingText);

        setContentView(mainLayout);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Square window a third of the screen width on each side: a 1080 px wide screen gives 360
        // x 360.
        layoutParams.width = screenWidth / 3;
        layoutParams.height = screenWidth / 3;
        getWindow().setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(false);

        loadingText.setText(message);
        loadingIcon.setImageResource(iconRes);

        // Measuring with unspecified specs gives the icon's size before layout, so the rotation
        // pivot is the icon's centre in pixels.
        loadingIcon.measure(0, 0);
        spinAnimation = new RotateAnimation(0.0F, 360.0F,
            loadingIcon.getMeasuredWidth() / 2, loadingIcon.getMeasuredHeight() / 2);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setDuration(1000);
        // One full turn per second, repeated forever; the linear interpolator keeps the speed
        // even.
        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        loadingIcon.startAnimation(spinAnimation);

        if (timeoutMillis > 0 && loadingIcon != null) {
            // The timeout is posted on the icon's handler, so dismiss can cancel it with
            // removeCallbacks.
            loadingIcon.postDelayed(timeoutTask, timeoutMillis);
        }
    }

    public LoadingDialog2(@NonNull Context ctx, String msg, int iconRes) {
        super(ctx, R.style.WindowNoDarkDialogStyle);
        this.message = msg;
        this.iconRes = iconRes;
        this.timeoutMillis = 0;
    }

    @Override
    public final void show() {
        // A second show while visible is ignored; the animation restarts only once onCreate has
        // built the icon.
        if (isShowing()) {
            return;
        }
        if (loadingIcon != null) {
            loadingIcon.startAnimation(spinAnimation);
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        // Acts only when the views exist and the dialog is visible, so repeated dismiss calls and
        // a dismiss before onCreate do nothing.
        if (loadingIcon != null && isShowing()) {
            if (callback != null) {
                CallbackAdapter loadingCallback = (CallbackAdapter) callback;
                loadingCallback.delegate.contentLayout.setVisibility(View.VISIBLE);
                loadingCallback.delegate.headerImage.setVisibility(View.GONE);
                callback = null;
            }
            loadingIcon.removeCallbacks(timeoutTask);
            super.dismiss();
        }
    }

    public interface LoadingCallback {
    }
}
