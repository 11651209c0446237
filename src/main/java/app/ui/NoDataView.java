/*
 * Placeholder for failed or empty requests, built entirely in code. It is a vertical, horizontally
 * centred column with an image, a message line, and a retry row holding an icon and a label. Both
 * texts come from string resources passed through SdkHolder.applyFilter. Every child is created
 * with the application context rather than the constructor's context, so the host's theme does not
 * reach them. The retry row and its label carry the ids btnNoData and tvRequestNoDataRetry, so
 * they can be found by id.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.context.AppState;
import app.crypto.AppUtils;
import app.display.DensityUtils;

import albevo.tick.kypolaris.R;
import albevo.tick.kypolaris.render.R$string;

public final class NoDataView extends LinearLayout {

    public ImageView icon;
    public TextView messageView;
    public LinearLayout retryButton;
    public NoDataListener listener;

    public NoDataView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);

        icon = new ImageView(AppState.getApplication().getApplicationContext());
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(R.mipmap.ov_byl3_z5mb);
        addView(icon);

        messageView = new TextView(AppState.getApplication().getApplicationContext());
        LayoutParams layoutParams2 = new LayoutParams(-1, -2);
        // The message spans the width minus 50dp on each side, with centred 14sp text.
        layoutParams2.setMargins(DensityUtils.dpToPx(50.0f), 0, DensityUtils.dpToPx(50.0f), 0);
        messageView.setLayoutParams(layoutParams2);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(14.0f);
        messageView.setTextColor(ContextCompat.getColor(AppState.getApplication().getApplicationContext(), R.color.colorFF9C9DA6));
        messageView.setText(SdkHolder.applyFilter(AppState.getApplication().getString(R$string.request_fail_desc)));
        addView(messageView);

        retryButton = new LinearLayout(AppState.getApplication().getApplicationContext());
        retryButton.setId(R.id.btnNoData);
        LayoutParams layoutParams3 = new LayoutParams(-2, -2);
        layoutParams3.setMargins(0, DensityUtils.dpToPx(12.0f), 0, 0);
        retryButton.setLayoutParams(layoutParams3);
        retryButton.setPadding(DensityUtils.dpToPx(35.0f), DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(35.0f), DensityUtils.dpToPx(6.0f));
        retryButton.setOrientation(LinearLayout.HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL, which lines up the icon and the label within the row.
        retryButton.setGravity(16);
        retryButton.setBackgroundResource(R.drawable.na_1vg4_mxxl);

        // This cast needs the background resource to be a GradientDrawable (a shape drawable).
        // setColor then replaces its fill and keeps the shape.
        GradientDrawable drawable = (GradientDrawable) retryButton.getBackground();
        drawable.setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        addView(retryButton);

        ImageView iconImageView = new ImageView(AppState.getApplication().getApplicationContext());
        // The retry icon is a fixed 20dp square; the white 16sp label follows it after a 4dp gap.
        LayoutParams layoutParams4 = new LayoutParams(DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f));
        iconImageView.setLayoutParams(layoutParams4);
        iconImageView.setImageResource(R.mipmap.gq_hziq_1nde);
        retryButton.addView(iconImageView);

        TextView retryTextView = new TextView(AppState.getApplication().getApplicationContext());
        retryTextView.setId(R.id.tvRequestNoDataRetry);
        LayoutParams layoutParams5 = new LayoutParams(-2, -2);
        layoutParams5.setMargins(DensityUtils.dpToPx(4.0f), 0, 0, 0);
        retryTextView.setLayoutParams(layoutParams5);
        retryTextView.setTextColor(ContextCompat.getColor(AppState.getApplication().getApplicationContext(), R.color.color_white));
        retryTextView.setTextSize(16.0f);
        retryTextView.setText(SdkHolder.applyFilter(AppState.getApplication().getString(R$string.request_fail_retry)));
        retryButton.addView(retryTextView);
    }

    /**
     * 无数据事件监听器
     */
    public interface NoDataListener {
    }
}
