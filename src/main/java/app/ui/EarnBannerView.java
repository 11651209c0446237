/*
 * Builds the top banner item of the coin-earning list in code: a one-line title with an image
 * under it, both with 16 dp side margins. The image height is derived from the screen width, so
 * the banner keeps one aspect ratio on every screen size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.AppUtils;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;
import json.JsonBuilder;

/**
 * 功能描述：赚金币首页banner列表顶部banner
 */
public final class EarnBannerView extends ConstraintLayout {

    public EarnBannerView(@NonNull Context context) {
        super(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        TextView banner_title = new TextView(getContext());
        // The image below constrains to this same id, so the title must carry it.
        ConstraintLayout.LayoutParams _p = JsonBuilder.createLayoutParams(banner_title, R.id.tvItemEarnBannerTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _p.startToStart = 0;
        _p.topToTop = 0;
        _p.setMargins((int) DensityUtils.dp2px(16f), 0, (int) DensityUtils.dp2px(16f), 0);
        banner_title.setLayoutParams(_p);
        banner_title.setMaxLines(1);
        // Enum valueOf throws IllegalArgumentException if the decrypted name is not a TruncateAt
        // constant.
        banner_title.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        banner_title.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        banner_title.setTextSize(18f);


        addView(banner_title);

        ImageView banner_image = new ImageView(getContext());
        banner_image.setId(R.id.ivItemEarnBanner);
        ConstraintLayout.LayoutParams _p2;

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int _screenWidth = displayMetrics.widthPixels;
        // Content width is the screen width minus the two 16 dp margins.
        int _screenContentWidth = (int) (_screenWidth - DensityUtils.dp2px(16f) * 2);

        // Height is width / 2.7007873, e.g. a 1080 px screen at density 3: 1080 - 96 = 984, and
        // 984 / 2.7007873 ≈ 364 px.
        float _desireHeight = _screenContentWidth / 2.7007873f;

        _p2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) _desireHeight);
        _p2.startToStart = 0;
        _p2.bottomToBottom = 0;
        // With the top below the title and the bottom on the parent, the wrap-content height
        // becomes title plus image plus the 10 dp bottom margin.
        _p2.topToBottom = R.id.tvItemEarnBannerTitle;
        _p2.setMargins((int) DensityUtils.dp2px(16f), 0, (int) DensityUtils.dp2px(16f), (int) DensityUtils.dp2px(10f));

        // FIT_XY stretches the image to exactly these bounds, ignoring its own ratio.
        banner_image.setScaleType(ImageView.ScaleType.FIT_XY);
        banner_image.setLayoutParams(_p2);


        addView(banner_image);


    }
}
