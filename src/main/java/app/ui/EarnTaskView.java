/*
 * Builds a ConstraintLayout row entirely in code, sizing everything in dp through
 * DensityUtils.dpToPx. The row holds a title with a 16dp icon at its right end, and below it a
 * bold number with a smaller number beside it. The setters for the two numbers and for the title
 * icon park their value in a pending field when the target view is missing, and the constructor
 * replays those fields once the views exist. Title text comes from a string resource, passes
 * through SdkHolder.applyFilter, and is posted to the main thread with TaskRunner2.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads8.TaskRunner2;
import json.JsonBuilder;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.log.AppLogger;

import app.display.DensityUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import albevo.tick.kypolaris.R;

public final class EarnTaskView extends ConstraintLayout {
    /**
     * Tag passed to AppLogger for every error logged by this view.
     */
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    // Values set before the views exist; applied at the end of the constructor
    public String pendingNumText;
    public String pendingUpNumText;
    /**
     * -1 means "no icon": setIconRes treats it as nothing to apply, so -1 can't serve as a real
     * resource id here.
     */
    public int pendingIconRes = -1;
    public TextView titleView;
    public ImageView iconView;
    public TextView upNumView;
    public TextView numView;

    public EarnTaskView(@NonNull Context context) {
        super(context);
        Resources resources = this.getResources();
        this.titleView = new TextView(context);
        int tvTitleId = R.id.tvEarnTaskTitle;
        ConstraintLayout.LayoutParams tvTitleParams = JsonBuilder.createLayoutParams(this.titleView, tvTitleId, 0, -2);
        tvTitleParams.startToStart = 0;
        // Chained assignment: the title's end is tied to the start of ivEarnTaskNext, and that id
        // is kept in ivIconId and later given to iconView, so the title stops just before the
        // icon.
        int ivIconId = tvTitleParams.endToStart = R.id.ivEarnTaskNext;
        // 0 in these constraint fields is ConstraintLayout's PARENT_ID, pinning the title to the
        // parent's top-left with 12dp start and 8dp top margins.
        tvTitleParams.topToTop = 0;
        tvTitleParams.setMargins(DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(8.0F), 0, 0);
        this.titleView.setLayoutParams(tvTitleParams);
        // 16 is Gravity.CENTER_VERTICAL.
        this.titleView.setGravity(16);
        this.titleView.setMaxLines(1);
        byte[] ellBytes = new byte[]{};
        byte[] ellKey = new byte[]{};
        // TruncateAt.valueOf throws IllegalArgumentException if the decrypted text is not an enum
        // constant name, which would abort construction.
        this.titleView.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(ellBytes, ellKey)));
        this.titleView.setTextSize(14.0f);
        this.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorFF9C9DA6));
        this.addView(this.titleView);
        this.iconView = new ImageView(context);
        this.iconView.setId(ivIconId);
        ConstraintLayout.LayoutParams ivIconParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F));
        ivIconParams.setMargins(0, 0, DensityUtils.dpToPx(12.0F), 0);
        // Tying top and bottom to the title centres the icon vertically on it; endToEnd 0 pins it
        // 12dp from the parent's end.
        ivIconParams.topToTop = tvTitleId;
        ivIconParams.bottomToBottom = tvTitleId;
        ivIconParams.endToEnd = 0;
        this.iconView.setLayoutParams(ivIconParams);
        this.iconView.setImageResource(R.mipmap.uv_87xf_nm5f);
        this.addView(this.iconView);
        this.upNumView = new TextView(context);
        int tvNumId = R.id.tvEarnTaskNum;
        ConstraintLayout.LayoutParams upNumParams = JsonBuilder.createLayoutParams(this.upNumView, tvNumId, 0, -2);
        // Same chained pattern: this view's end meets the start of tvEarnTaskUpNum, the id later
        // passed for numView's layout params, so the two numbers sit side by side.
        int tvUpNumId = upNumParams.endToStart = R.id.tvEarnTaskUpNum;
        upNumParams.startToStart = tvTitleId;
        upNumParams.topToBottom = tvTitleId;
        // Placed below the title and start-aligned with it; bottomToBottom on the parent makes
        // this view set the row's lower edge, with 10dp above and 12dp below.
        upNumParams.bottomToBottom = 0;
        upNumParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(12.0F));
        this.upNumView.setLayoutParams(upNumParams);
        app.task.AppUtils.setDrawableCompound(this.upNumView, resources, R.mipmap.ue_ce4h_2d2f, 24, 24, 1, 2);
        this.upNumView.setGravity(16);
        this.upNumView.setMaxLines(1);
        byte[] ellBytes2 = new byte[]{};
        byte[] ellKey2 = new byte[]{};
        this.upNumView.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(ellBytes2, ellKey2)));
        // Style 1 is Typeface.BOLD.
        this.upNumView.setTypeface(Typeface.defaultFromStyle(1));
        this.upNumView.setTextSize(16.0f);
        byte[] upColorBytes = new byte[]{};
        byte[] upColorKey = new byte[]{};
        // Color.parseColor throws IllegalArgumentException for text it can't parse, which would
        // also fail construction.
        this.upNumView.setTextColor(Color.parseColor(AppUtils.xorDecrypt(upColorBytes, upColorKey)));
        this.upNumView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.addView(this.upNumView);
        this.numView = new TextView(context);
        // Here tvNumId is upNumView's id, so the small number's bottom lines up with the bold
        // number, lifted 5dp, and sits 10dp from the parent's end.
        ConstraintLayout.LayoutParams numParams = JsonBuilder.createLayoutParams(this.numView, tvUpNumId, -2, -2);
        numParams.bottomToBottom = tvNumId;
        numParams.endToEnd = 0;
        numParams.setMargins(0, 0, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(5.0F));
        this.numView.setLayoutParams(numParams);
        app.task.AppUtils.setDrawableCompound(this.numView, resources, R.mipmap.hh_ry31_s9uh, 16, 16, 1, 2);
        this.numView.setTextSize(12.0f);
        this.numView.setTextColor(ContextCompat.getColor(context, R.color.colorFFF99F02));
        this.numView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.addView(this.numView);
        // Replays values that setters stored before the views existed; with the defaults (-1 and
        // null) each setter returns without changing anything.
        this.setIconRes(this.pendingIconRes);
        this.setNum(this.pendingNumText);
        this.setUpNum(this.pendingUpNumText);
    }

    /**
     * Logs and returns when the title view or resources are missing, or when the filtered string
     * is empty. Otherwise it posts a TaskRunner2 built from this view, the text and 28 to the main
     * thread.
     */
    public final void setTitleRes(final int titleRes) {
        if (this.titleView == null) {
            String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(TAG, msg + titleRes, false);
            return;
        }
        Resources resources = this.getResources();
        if (resources == null) {
            String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(TAG, msg + titleRes, false);
            return;
        }
        try {
            // getString throws Resources.NotFoundException for an unknown id; the catch below logs
            // it with the id instead of letting it propagate.
            String titleString = resources.getString(titleRes);
            titleString = SdkHolder.applyFilter(titleString);
            if (TextUtils.isEmpty(titleString)) {
                String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                AppLogger.errorWithPrefix(TAG, msg + titleRes, false);
                return;
            }
            MainThreadUtils.runOnMainThread(new TaskRunner2(this, titleString, 28));
        } catch (Exception e) {
            String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(TAG, msg + e.getMessage() + " " + titleRes, false);
        }
    }

    /**
     * Null or empty text is ignored; non-empty text that arrives while upNumView is missing is
     * parked in pendingUpNumText.
     */
    public final void setUpNum(final String text) {
        if (this.upNumView == null || TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(text)) {
                this.pendingUpNumText = text;
            }
            return;
        }
        // Size shrinks as the text grows: 8 or more characters gets 12sp, 5 to 7 gets 14sp, 4 or
        // fewer gets 18sp. For example, "12345" gets 14sp, replacing the 16sp set in the
        // constructor.
        if (text != null && text.length() > 7) {
            this.upNumView.setTextSize(12.0f);
        } else if (text != null && text.length() > 4) {
            this.upNumView.setTextSize(14.0f);
        } else {
            this.upNumView.setTextSize(18.0f);
        }
        this.upNumView.setText(text);
    }

    public final void setNum(final String text) {
        if (this.numView == null || TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(text)) {
                this.pendingNumText = text;
            }
            return;
        }
        // Same length thresholds, one step smaller: "12345678" gets 8sp, "123456" gets 10sp,
        // "1234" gets 12sp.
        if (text != null && text.length() > 7) {
            this.numView.setTextSize(8.0f);
        } else if (text != null && text.length() > 4) {
            this.numView.setTextSize(10.0f);
        } else {
            this.numView.setTextSize(12.0f);
        }
        this.numView.setText(text);
    }

    public final void setIconRes(final int iconRes) {
        // A real icon id that arrives before titleView exists is kept in pendingIconRes; -1 always
        // returns without effect.
        if (this.titleView == null || iconRes == -1) {
            if (iconRes != -1) {
                this.pendingIconRes = iconRes;
            }
            return;
        }
        Resources resources = this.getResources();
        if (resources == null) {
            return;
        }
        // The icon is drawn as a compound drawable on the title text itself, not on iconView.
        app.task.AppUtils.setDrawableCompound(this.titleView, resources, iconRes, 24, 24, 1, 5);
    }
}
