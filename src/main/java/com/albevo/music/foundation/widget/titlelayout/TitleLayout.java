package com.albevo.music.foundation.widget.titlelayout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$drawable;

/**
 * A page's title bar: a back icon at the start that closes the hosting activity, the title in the
 * middle and an optional action text at the end (hidden until it gets a text).
 */
public class TitleLayout extends ConstraintLayout {
    private final ImageView backIcon;
    private final TextView titleView;
    private final TextView rightTextView;
    private ImageView avatarView;
    /** An icon at the end of the bar (the close image), made and added (hidden) on first use. */
    public final kotlin.Lazy<ImageView> rightIcon = kotlin.LazyKt.lazy(this::createRightIcon);

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(44);
        setMinHeight(size);

        backIcon = new ImageView(context);
        backIcon.setId(View.generateViewId());
        backIcon.setImageResource(R$drawable.music_guidelines_back);
        backIcon.setScaleType(ImageView.ScaleType.CENTER);
        backIcon.setOnClickListener(view -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.startToStart = LayoutParams.PARENT_ID;
        backParams.topToTop = LayoutParams.PARENT_ID;
        backParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(backIcon, backParams);

        titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = LayoutParams.PARENT_ID;
        titleParams.endToEnd = LayoutParams.PARENT_ID;
        titleParams.topToTop = LayoutParams.PARENT_ID;
        titleParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(titleView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setId(View.generateViewId());
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setVisibility(View.GONE);
        rightTextView.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightParams.endToEnd = LayoutParams.PARENT_ID;
        rightParams.topToTop = LayoutParams.PARENT_ID;
        rightParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(rightTextView, rightParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** White bar with a dark, bold 16dp title. */
    public void applyDefaultStyle() {
        setBackgroundColor(Color.WHITE);
        titleView.setTextColor(0xFF13101A);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        rightTextView.setTextColor(0xFF13101A);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Shows the action text at the end of the bar. */
    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    /** Shows the action text and runs onClick when it is tapped. */
    public void setRightText(CharSequence text, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        setRightText(text);
        rightTextView.setOnClickListener(view -> onClick.invoke());
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public View getBackView() {
        return backIcon;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getActionView() {
        return rightTextView;
    }

    public ImageView getBackButton() {
        return backIcon;
    }

    /** Applies the default look (see applyDefaultStyle). */
    public void init() {
        applyDefaultStyle();
    }

    /** Colours the back icon only. */
    public void setBackButtonColor(int color) {
        backIcon.setColorFilter(color);
    }

    /** Colours the icons of the bar: the back icon and, once made, the end icon. */
    public void setIconColor(int color) {
        backIcon.setColorFilter(color);
        if (rightIcon.isInitialized()) {
            rightIcon.getValue().setColorFilter(color);
        }
    }

    /** Colours what sits around the title: the icons and the action text. */
    public void setContentColor(int color) {
        setIconColor(color);
        rightTextView.setTextColor(color);
    }

    /** Colours the whole bar's content, the title included. */
    public void setTintColor(int color) {
        setContentColor(color);
        titleView.setTextColor(color);
    }

    /** A round avatar before the title, hidden until the caller shows it. */
    public ImageView getAvatarView() {
        if (avatarView == null) {
            int size = dp(24);
            avatarView = new ImageView(getContext());
            avatarView.setId(View.generateViewId());
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setVisibility(View.GONE);
            LayoutParams params = new LayoutParams(size, size);
            params.endToStart = titleView.getId();
            params.topToTop = titleView.getId();
            params.bottomToBottom = titleView.getId();
            params.setMarginEnd(dp(6));
            addView(avatarView, params);
        }
        return avatarView;
    }

    private ImageView createRightIcon() {
        int size = dp(44);
        ImageView icon = new ImageView(getContext());
        icon.setId(View.generateViewId());
        icon.setImageResource(com.albevo.music.foundation.widget.R.drawable.music_foundation_widget_close);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(size, size);
        params.endToEnd = LayoutParams.PARENT_ID;
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom = LayoutParams.PARENT_ID;
        addView(icon, params);
        return icon;
    }
}
