/*
 * Builds, entirely in code, a white full-width banner that reports a successful publish: a cover
 * thumbnail on the left, a bold title and a description stacked beside it, a small colored bar
 * with a dot icon over the cover's bottom edge, and a close icon at the right. The constructor
 * creates each child lazily with a fresh view id, then configures and adds the children in one
 * pass. Later ConstraintLayout rules refer to the ids of views that are already created. Outside
 * code can reach only the cover image, through getCoverImage, for example to load a picture into
 * it.
 */
package com.albevo.music.modules.publish.widget;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$drawable;
import com.albevo.music.modules.publish.R$string;

import kotlin.jvm.functions.Function0;

import shape.ShapeDrawableBuilder;

public final class PublishSuccessTipView extends ConstraintLayout {

    /**
     * This is public so the lazy holder is reachable from outside, and getCoverImage unwraps it.
     * The other children are kept only as locals of the constructor.
     */
    public final Lazy coverImage;

    public PublishSuccessTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each Lazy builds its view on the first getValue call, and generateViewId gives that view
        // an id. Constraints name their targets by id, so every child needs one before another
        // view can be tied to it.
        final Lazy title = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                AppCompatTextView view = new AppCompatTextView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        Lazy desc = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                AppCompatTextView view = new AppCompatTextView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        final Lazy closeImage = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                ImageView view = new ImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        coverImage = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                ImageView view = new ImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        final Lazy dividerView = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                View view = new View(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        Lazy dotIcon = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                ImageView view = new ImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        // The width matches the parent and the height wraps the content, so the height comes from
        // the cover chain. That is dpToPx(15) plus the status bar plus dpToPx(48) plus dpToPx(15);
        // at density 3 with a 72px status bar, 45 + 72 + 144 + 45 = 306px.
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        // The white background is a solid shape whose color is given as a resource id.
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder();
        shapeBuilder.solidColor(R$color.music_guidelines_white);
        setBackground(shapeBuilder.build());
        {
            ImageView coverImage = getCoverImage();
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(36.0f),
                    ScreenMetrics.dpToPx(48.0f)
            );
            // The status bar height is added to the top margin so the content clears the status
            // bar when the banner starts at the very top of the screen.
            layoutParams.topMargin = ScreenMetrics.dpToPx(15.0f) + ScreenMetrics.getSystemStatusBarHeight();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = ScreenMetrics.dpToPx(15.0f);
            layoutParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            // The cover is tied to the parent at both top and bottom. Because the parent wraps its
            // height, the cover's height and its two margins decide how tall the banner is.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            coverImage.setLayoutParams(layoutParams);
            addView(coverImage);
        }
        {
            // A width of 0 with start and end tied to the cover makes the bar exactly the cover's
            // 36dp width. It is 12dp tall and sits on the cover's bottom edge.
            View divider = (View) dividerView.getValue();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    0,
                    ScreenMetrics.dpToPx(12.0f)
            );

            layoutParams.startToStart = getCoverImage().getId();
            layoutParams.endToEnd = getCoverImage().getId();
            layoutParams.bottomToBottom = getCoverImage().getId();
            divider.setLayoutParams(layoutParams);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_D96DD400);
            divider.setBackground(builder.build());
            addView(divider);
        }
        {
            ImageView dot = (ImageView) dotIcon.getValue();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(12.0f),
                    ScreenMetrics.dpToPx(12.0f)
            );
            // Tying all four sides to the divider centers the 12dp dot on the 12dp-high bar.
            layoutParams.topToTop = ((View) dividerView.getValue()).getId();
            layoutParams.startToStart = ((View) dividerView.getValue()).getId();
            layoutParams.endToEnd = ((View) dividerView.getValue()).getId();
            layoutParams.bottomToBottom = ((View) dividerView.getValue()).getId();
            dot.setLayoutParams(layoutParams);
            dot.setImageDrawable(dot.getResources().getDrawable(R$drawable.music_publish_success_tip));
            addView(dot);
        }
        {
            AppCompatTextView titleView = (AppCompatTextView) title.getValue();
            TextViewExtKt.setTextColorRes(titleView, R$color.music_guidelines_FF13101A);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            layoutParams.constrainedWidth = true;
            // Reading desc here creates desc and its id before desc's own block runs, which is why
            // this forward reference works. The title's top goes to the cover's top and desc's
            // bottom goes to the cover's bottom, so the two texts form a vertical chain beside the
            // cover.
            layoutParams.bottomToTop = ((AppCompatTextView) desc.getValue()).getId();
            layoutParams.startToEnd = getCoverImage().getId();
            layoutParams.topToTop = getCoverImage().getId();
            layoutParams.leftMargin = ScreenMetrics.dpToPx(10.0f);
            // ConstraintLayout reads the chain style from the chain's head, which is the title.
            // Packed keeps both texts together and centers the pair against the cover's height.
            layoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            titleView.setLayoutParams(layoutParams);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            TextViewExtKt.setTextSizeSp(titleView, 14.0f);
            titleView.setText(context.getString(R$string.music_publish_success_dialog_title));
            addView(titleView);
        }
        {
            AppCompatTextView descView = (AppCompatTextView) desc.getValue();
            TextViewExtKt.setTextColorRes(descView, R$color.music_guidelines_FF666666);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            layoutParams.constrainedWidth = true;
            layoutParams.topToBottom = ((AppCompatTextView) title.getValue()).getId();
            layoutParams.bottomToBottom = getCoverImage().getId();
            layoutParams.startToEnd = getCoverImage().getId();
            // This 6dp margin is the only gap inside the packed chain between title and
            // description.
            layoutParams.topMargin = ScreenMetrics.dpToPx(6.0f);
            layoutParams.leftMargin = ScreenMetrics.dpToPx(10.0f);
            descView.setLayoutParams(layoutParams);
            descView.setGravity(Gravity.CENTER);
            TextViewExtKt.setTextSizeSp(descView, 13.0f);
            descView.setText(context.getString(R$string.music_publish_success_dialog_desc));
            addView(descView);
        }
        {
            final ImageView closeView = (ImageView) closeImage.getValue();
            closeView.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public final void onClickThrottled(View view) {
                    ImageView imageView = (ImageView) closeView;
                }
            });
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(18.0f),
                    ScreenMetrics.dpToPx(18.0f)
            );
            layoutParams.topToTop = getCoverImage().getId();
            layoutParams.bottomToBottom = getCoverImage().getId();
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightMargin = ScreenMetrics.dpToPx(15.0f);
            closeView.setLayoutParams(layoutParams);
            closeView.setImageDrawable(closeView.getResources().getDrawable(R$drawable.music_publish_success_right));
            // INVISIBLE hides the icon but keeps its 18dp slot and 15dp right margin in the
            // layout, so showing it later does not shift the other views.
            closeView.setVisibility(View.INVISIBLE);
            addView(closeView);
        }
    }

    /**
     * The first call creates the cover image. The constructor calls this before building any other
     * child, so the cover's id exists when the divider, texts and close icon constrain to it.
     */
    public final ImageView getCoverImage() {
        return (ImageView) coverImage.getValue();
    }

}
