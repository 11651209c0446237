/*
 * A warning card built entirely in code: a vertical LinearLayout holding an icon, a bold title,
 * tip text and a full-width button, added to this view with 32 dp side margins. The title, tip and
 * button texts each pick one of two string resources based on isChineseLocale. buttonView is kept
 * in a public field, and no click listener is set on it here.
 */
package app.ui;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.crypto.AppUtils;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;

public final class VpnWarningView extends LinearLayout {

    public TextView buttonView;

    public VpnWarningView(Context context) {
        super(context);

        LinearLayout pop = new LinearLayout(context);
        // These params are built first but applied only at the end, when pop is added to this
        // view.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp(32), 0, DensityUtils.dp(32), 0);
        pop.setBackground(ContextCompat.getDrawable(context, R.drawable.gg_qnqi_a20k));
        pop.setOrientation(LinearLayout.VERTICAL);

        ImageView ician = new ImageView(context);

        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon gets 16 dp above it and 4 dp below it, and is centred horizontally within the
        // vertical layout.
        iconParams.setMargins(0, DensityUtils.dp(16), 0, DensityUtils.dp(4));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        ician.setBackgroundResource(R.drawable.xx_8nyd_ra58);
        pop.addView(ician, iconParams);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(COMPLEX_UNIT_SP, 18);
        title.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_black));
        title.setTypeface(null, Typeface.BOLD);
        // isChineseLocale returns a boxed Boolean, which the ternary unboxes to pick the resource
        // id.
        title.setText(isChineseLocale() ? R.string.vpn_not_allow_br : R.string.vpn_not_allow_default);
        pop.addView(title);

        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        // setLineSpacing takes extra pixels and a multiplier: 2 dp is added per line, and a
        // multiplier of 1 keeps the normal line height.
        tip.setLineSpacing(DensityUtils.dp(2), 1);
        tip.setText(isChineseLocale() ? R.string.vpn_not_allow_content_br : R.string.vpn_not_allow_content_default);
        tip.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_gray));
        tip.setTextSize(COMPLEX_UNIT_SP, 14);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.setMargins(DensityUtils.dp(20), DensityUtils.dp(4), DensityUtils.dp(20), 0);
        pop.addView(tip, tipParams);

        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setBackground(ContextCompat.getDrawable(context, R.drawable.dy_095s_ex9m));
        buttonView.setText(isChineseLocale() ? R.string.i_know_br : R.string.i_know_default);
        buttonView.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_white));
        buttonView.setTextSize(COMPLEX_UNIT_SP, 16);
        buttonView.setTypeface(null, Typeface.BOLD);  // 设置字体加粗
        // Since the button's params use WRAP_CONTENT, its height comes from the 12 dp top and 13
        // dp bottom padding plus the text.
        buttonView.setPadding(0, DensityUtils.dp(12), 0, DensityUtils.dp(13));
        LayoutParams confirmParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        confirmParams.setMargins(DensityUtils.dp(32), DensityUtils.dp(16), DensityUtils.dp(32), DensityUtils.dp(28));
        pop.addView(buttonView, confirmParams);

        addView(pop, layoutParams);
    }

    /**
     * Compares the default locale's language code with two decrypted codes. Locale.getDefault() is
     * read on each call, so the constructor's three text choices reflect the locale at
     * construction time.
     */
    public static Boolean isChineseLocale() {
        return Locale.getDefault().getLanguage().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || Locale.getDefault().getLanguage().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
