/*
 * Builds, entirely in code, a full-size bar on a light solid background with three children in one
 * row: a 20dp tip icon at the start, a single-line tip text, and an 18dp clickable icon at the
 * end. Each child comes from a Kotlin Lazy around a factory class. Repeated getValue calls return
 * the same instance, so the ids read for constraints belong to the views that are later added. The
 * text is constrained between the two icons, so the end icon is created and given its id before it
 * is styled and added.
 */
package app.guidelines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$drawable;
import com.albevo.music.modules.publish.R$string;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.util.dimen.ScreenMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;

import shape.ShapeDrawableBuilder;

import app.ui.view.TextViewExtKt;

import app.task.AppUtils;

public final class TaskTipBar extends ConstraintLayout {

    public TaskTipBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The lazies are created together up front because the text's constraints need both icons'
        // ids before the end icon's own setup code runs.
        Lazy tipTextLazy = LazyKt.lazy(new TipTextFactory(context));
        Lazy rightIconLazy = LazyKt.lazy(new IncentiveIconFactory(context));
        Lazy tipIconLazy = LazyKt.lazy(new TipIconFactory(context));
        // Fills its FrameLayout parent in both directions.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ShapeDrawableBuilder backgroundBuilder = new ShapeDrawableBuilder();
        backgroundBuilder.solidColor(R$color.music_guidelines_FFF5F6F7);
        setBackground(backgroundBuilder.build());
        ImageView imageView = (ImageView) tipIconLazy.getValue();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 20dp square, with top and bottom tied to the parent so it is vertically centred. 0
        // here is ConstraintLayout's parent id.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(20.0f));
        layoutParams2.topToTop = 0;
        layoutParams2.leftMargin = ScreenMetrics.dpToPx(15.0f);
        layoutParams2.startToStart = 0;
        layoutParams2.bottomToBottom = 0;
        imageView.setLayoutParams(layoutParams2);
        // Coil loads the drawable resource into the icon through its asynchronous request queue,
        // so the image may appear after the view is added.
        Integer tipImage = Integer.valueOf(R$drawable.music_publish_task_tip);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(tipImage);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        addView(imageView);
        TextView textView = (TextView) tipTextLazy.getValue();
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content width is still clipped to the space between the icons, and single-line mode
        // keeps a long tip from wrapping.
        layoutParams3.constrainedWidth = true;
        textView.setSingleLine(true);
        layoutParams3.topToTop = 0;
        layoutParams3.leftMargin = ScreenMetrics.dpToPx(10.0f);
        // Reading rightIconLazy here creates the end icon early. Its id already exists although
        // the icon is not yet in the layout.
        layoutParams3.startToEnd = ((ImageView) tipIconLazy.getValue()).getId();
        layoutParams3.endToStart = ((ImageView) rightIconLazy.getValue()).getId();
        // A bias of 0 pins the text to the start of the free space between the icons instead of
        // centring it.
        layoutParams3.horizontalBias = 0.0f;
        layoutParams3.bottomToBottom = 0;
        textView.setLayoutParams(layoutParams3);
        TextViewExtKt.setTextRes(textView, R$string.music_publish_task_tip);
        TextViewExtKt.setTextColorRes(textView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(textView, 13.0f);
        textView.setGravity(Gravity.START);
        addView(textView);
        ImageView imageView2 = (ImageView) rightIconLazy.getValue();
        imageView2.setOnClickListener(new IncentiveClickListener(imageView2));
        // An 18dp square tied to the parent's end with a 15dp margin, mirroring the tip icon's
        // 15dp start margin.
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(18.0f), ScreenMetrics.dpToPx(18.0f));
        layoutParams4.topToTop = 0;
        layoutParams4.bottomToBottom = 0;
        layoutParams4.endToEnd = 0;
        layoutParams4.rightMargin = ScreenMetrics.dpToPx(15.0f);
        imageView2.setLayoutParams(layoutParams4);
        imageView2.setImageDrawable(ResourcesCompat.getDrawable(imageView2.getResources(), R$drawable.music_publish_content_incentive_right, null));
        addView(imageView2);
    }
}
