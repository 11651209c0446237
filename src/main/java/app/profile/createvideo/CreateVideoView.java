/*
 * Builds a centred prompt that asks the user to create a video. The layout has a title, a wrapped
 * description and a pink rounded button, stacked in one packed vertical chain inside a
 * ConstraintLayout. Every child is built and constrained in the constructor. Each view's id is
 * generated when it is first fetched from its lazy holder, so a sibling can refer to it before it
 * has been configured. The button's tap is handled by CreateVideoClickListener.
 */
package app.profile.createvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CreateVideoView extends ConstraintLayout {

    public CreateVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Views are created lazily so their ids can be referenced in each other's constraints.
        Lazy<TextView> titleLazy = LazyKt.lazy(() -> {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        });

        Lazy<TextView> descriptionLazy = LazyKt.lazy(() -> {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        });

        Lazy<TextView> buttonLazy = LazyKt.lazy(() -> {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        });

        // getValue creates the view on the first call and returns that same instance afterwards.
        // This means the ids used in constraints belong to the views that are actually added.
        TextView titleView = titleLazy.getValue();
        titleView.setText(com.albevo.music.modules.profile.R$string.music_profile_create_video_title);
        TextViewExtKt.setTextSizeSp(titleView, 14f);
        TextViewExtKt.applyRegularStrokeFont(titleView);
        TextViewExtKt.setTextColorRes(titleView, R$color.music_guidelines_FF13101A);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topToTop = ConstraintSet.PARENT_ID;
        // This call creates the description view early, just to read its generated id.
        titleLayoutParams.bottomToTop = descriptionLazy.getValue().getId();
        titleLayoutParams.startToStart = ConstraintSet.PARENT_ID;
        titleLayoutParams.endToEnd = ConstraintSet.PARENT_ID;
        // The title heads the chain title → description → button, which runs between the parent's
        // top and bottom. Packed style keeps the three views together, and the group is centred
        // vertically.
        titleLayoutParams.verticalChainStyle = LayoutParams.CHAIN_PACKED;
        titleView.setLayoutParams(titleLayoutParams);
        addView(titleView);

        TextView descriptionView = descriptionLazy.getValue();
        descriptionView.setText(com.albevo.music.modules.profile.R$string.music_profile_create_video_description);
        TextViewExtKt.setTextSizeSp(descriptionView, 14f);
        descriptionView.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(descriptionView, R$color.music_guidelines_FFA6A6A6);
        // The width spans the parent less 50 dp on each side, and centre gravity keeps wrapped
        // lines centred.
        LayoutParams descriptionLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descriptionLayoutParams.topToBottom = titleLazy.getValue().getId();
        descriptionLayoutParams.bottomToTop = buttonLazy.getValue().getId();
        descriptionLayoutParams.startToStart = ConstraintSet.PARENT_ID;
        descriptionLayoutParams.endToEnd = ConstraintSet.PARENT_ID;
        descriptionLayoutParams.setMarginStart(ScreenMetrics.dpToPx(50f));
        descriptionLayoutParams.setMarginEnd(ScreenMetrics.dpToPx(50f));
        // The 12 dp top margin and the 16 dp bottom margin set the gaps above and below the
        // description inside the chain.
        descriptionLayoutParams.topMargin = ScreenMetrics.dpToPx(12f);
        descriptionLayoutParams.bottomMargin = ScreenMetrics.dpToPx(16f);
        descriptionView.setLayoutParams(descriptionLayoutParams);
        addView(descriptionView);

        TextView buttonView = buttonLazy.getValue();
        buttonView.setText(com.albevo.music.modules.profile.R$string.music_profile_create_video_button);
        TextViewExtKt.setTextSizeSp(buttonView, 14f);
        TextViewExtKt.applyRegularStrokeFont(buttonView);
        buttonView.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(buttonView, R$color.music_guidelines_white);
        // The button background is a solid pink shape with a corner radius of 2 drawn behind the
        // label.
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_FFFF247B);
        shapeDrawableBuilder.setCornerRadius(2f, true);
        Drawable drawable = shapeDrawableBuilder.build();
        buttonView.setBackground(drawable);
        // The fixed size of 124.5 by 34 dp is converted to pixels once, when the view is built.
        LayoutParams buttonLayoutParams = new LayoutParams(
                ScreenMetrics.dpToPx(124.5f),
                ScreenMetrics.dpToPx(34f)
        );
        buttonLayoutParams.topToBottom = descriptionLazy.getValue().getId();
        buttonLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        buttonLayoutParams.startToStart = ConstraintSet.PARENT_ID;
        buttonLayoutParams.endToEnd = ConstraintSet.PARENT_ID;
        // This 20 dp margin counts as part of the packed chain. With the chain centred, the group
        // moves up by half of it, that is 10 dp.
        buttonLayoutParams.bottomMargin = ScreenMetrics.dpToPx(20f);
        buttonView.setLayoutParams(buttonLayoutParams);
        // The listener gets the button itself, and it uses the button's context to open the deep
        // link.
        buttonView.setOnClickListener(new CreateVideoClickListener(buttonView));
        addView(buttonView);
    }
}
