/*
 * A small dialog pinned to the top-right corner that shows a countdown over the screen without
 * dimming it, blocking touches outside itself or taking focus. initContent builds a text view and
 * a hidden ProgressView and sets up the window. It then reads the countdown length in seconds from
 * the offer's stages and starts a ProgressCountdownTimer given both views. dismiss cancels that
 * timer and then calls the dismiss listener.
 */
package app.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.DensityUtils;
import app.model.Offer;
import app.model2.Stage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountdownDialog extends FullScreenDialog {
    public ProgressCountdownTimer timer;
    public final Offer videoInfo;
    public DismissListener dismissListener;

    public CountdownDialog(@NonNull Activity context, Offer videoInfo, androidx.constraintlayout.core.state.a_2 dismissListener) {
        super(context);
        this.videoInfo = videoInfo;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built and the timer started in onCreate, so the countdown begins as the
        // dialog is created, not on a later call.
        initContent();
    }

    @Override
    public final void initContent() {
        Context context = getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // 计时的Text
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(
                Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        ConstraintLayout.LayoutParams textViewLayoutParam = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        textViewLayoutParam.endToEnd = PARENT_ID;
        textViewLayoutParam.topToTop = PARENT_ID;
        textViewLayoutParam.topMargin = DensityUtils.dpToPx(80);
        textViewLayoutParam.rightMargin = DensityUtils.dpToPx(12);
        textView.setLayoutParams(textViewLayoutParam);
        root.addView(textView);
        // 计时转动的View
        ProgressView progressView = new ProgressView(getContext());
        // Both views sit at the same top-right spot, 80 dp down and 12 dp in, and the progress
        // view starts out invisible.
        progressView.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams progressViewLayoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressViewLayoutParam.endToEnd = PARENT_ID;
        progressViewLayoutParam.topToTop = PARENT_ID;
        progressViewLayoutParam.width = DensityUtils.dpToPx(24);
        progressViewLayoutParam.height = DensityUtils.dpToPx(24);
        progressViewLayoutParam.topMargin = DensityUtils.dpToPx(80);
        progressViewLayoutParam.rightMargin = DensityUtils.dpToPx(12);
        progressView.setLayoutParams(progressViewLayoutParam);
        root.addView(progressView);
        // A transparent window background and a zero dim amount leave only the two views visible
        // over the screen below.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.dimAmount  = 0.00f;
        // 禁止触摸时影响屏幕上的其它控件
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // The window is not focusable, so key input and focus stay with the activity underneath.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The edited attributes take effect only once they are written back with setAttributes.
        getWindow().setAttributes(params);
        setContentView(root);
        // 计时完成时间
        int completeSeconds = 0;
        // No offer, or an offer with no stages, gives a countdown of 0 seconds.
        if (null == videoInfo || null == videoInfo.getStages()) {
            completeSeconds = 0;
        } else {
            for (Stage stage : videoInfo.getStages()) {
                // Only the first stage of type 5 whose state differs from the decoded string is
                // read, because every path through this body breaks out of the loop.
                if (stage.getType() == 5 && !app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                    String tempProp = stage.getProp();
                    try {
                        JSONObject jsonObject = new JSONObject(tempProp);

                        if (jsonObject.has(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                            JSONArray rewards = jsonObject.optJSONArray(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                            // An empty or missing reward array, or a first element that is not an
                            // object, leaves the count at 0.
                            if (null == rewards || rewards.length() <= 0) {
                               break;
                            }
                            JSONObject reward = rewards.optJSONObject(0);
                            if (null == reward) {
                                break;
                            }
                            if (reward.has(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                // For example, a first reward carrying 30 under this key gives 30
                                // seconds and a 30000 ms timer.
                                completeSeconds = reward.optInt(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                break;
                            }
                        }

                        break;
                    } catch (JSONException e) {
                        // A prop that is not valid JSON throws out of onCreate instead of falling
                        // back to 0.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        long completeMillSeconds = completeSeconds * 1000;
        timer = new ProgressCountdownTimer(completeMillSeconds, textView, progressView);
        timer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is nulled after it is cancelled, so a later dismiss does not cancel it again.
        // The listener is still called on every dismiss.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (null != dismissListener) {
            dismissListener.dismissDialog();
        }
    }

    // 当前Dialog消失回调
    public interface DismissListener {
        void dismissDialog();
    }
}
