/*
 * Builds one row of the profile-update screen as a ConstraintLayout: a title at the start, a 22dp
 * icon at the end, and two text views stacked in the same slot between them. Each child comes from
 * a factory lambda wrapped in a Kotlin lazy. The constructor forces every lazy, sets its
 * constraints and style, and adds it, so all four children exist once construction returns.
 * Callers then use setTitle for the left text and setSubtitle, which also decides whether the dark
 * subtitle or the gray hint is shown.
 */
package profile.update.item;

import app.task.AppUtils;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.TextViewExtKt;

import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$font;
import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;


public final class UpdateItemView extends ConstraintLayout {
    public final Lazy<TextView> titleView;
    public final Lazy<TextView> subtitleView;
    public final Lazy<TextView> hintView;

    public void setTitle(String title) {
        TextView label = (TextView) titleView.getValue();
        label.setText(title);
    }

    public void setSubtitle(String title) {
        TextView subtitle = (TextView) subtitleView.getValue();

        subtitle.setText(title);
        // isVisible is true for null or empty text, and that case hides the subtitle and shows the
        // hint. For example, setSubtitle("") gives subtitle GONE and hint VISIBLE, while
        // setSubtitle("abc") gives subtitle VISIBLE and hint GONE. The text is set before this
        // check, so an empty value also clears the subtitle.
        boolean isVisible = title == null || title.length() == 0;
        if (isVisible) {
            subtitle.setVisibility(GONE);
            TextView textView = (TextView) hintView.getValue();
            textView.setVisibility(VISIBLE);
        } else {
            subtitle.setVisibility(VISIBLE);
            TextView textView = (TextView) hintView.getValue();
            textView.setVisibility(GONE);
        }
    }

    public UpdateItemView(UpdateUserInfoActivity context, AttributeSet attrs) {
        super(context, attrs);

        // Field names and factories do not pair up by name: subtitleView comes from
        // HintViewFactory and hintView from ValueViewFactory.
        titleView = LazyKt.lazy(new LabelViewFactory(context));
        subtitleView = LazyKt.lazy(new HintViewFactory(context));
        hintView = LazyKt.lazy(new ValueViewFactory(context));
        // The icon lazy is kept only in this local, so the icon view cannot be reached through a
        // field after construction.
        Lazy imageView = LazyKt.lazy(new IconViewFactory(context));

        LayoutParams constraintLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(constraintLayout);

        // init title
        TextView textView = (TextView) titleView.getValue();
        // The title wraps its text, is pinned to the parent's start with a 15dp margin, and is
        // centered vertically by constraining both its top and bottom to the parent.
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParam.constrainedWidth = true;
        titleParam.startToStart = LayoutParams.PARENT_ID;
        titleParam.topToTop = LayoutParams.PARENT_ID;
        titleParam.bottomToBottom = LayoutParams.PARENT_ID;
        titleParam.setMarginStart(ScreenMetrics.dpToPx(15f));
        textView.setLayoutParams(titleParam);
        TextViewExtKt.setTextSizeSp(textView, 14f);
        TextViewExtKt.setTextColorRes(textView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setFontRes(textView, R$font.product_sans_regular2);
        addView(textView);

        // init end
        ImageView endView = (ImageView) imageView.getValue();
        // The icon is a fixed 22dp square at the parent's end with a 15dp margin, centered
        // vertically the same way.
        ConstraintLayout.LayoutParams imageParam = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(22f), ScreenMetrics.dpToPx(22f));
        imageParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        imageParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        imageParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        imageParam.setMarginEnd(ScreenMetrics.dpToPx(15f));
        endView.setLayoutParams(imageParam);
        // The drawable resource id is boxed and given to Coil as request data. enqueue loads it
        // asynchronously into endView, so the image can appear after the row is first drawn.
        Integer id = Integer.valueOf(R$drawable.music_profile_update_item_right);
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(endView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(endView.getContext());
        requestBuilder.data(id);

        requestBuilder.target(endView);
        imageLoader.enqueue(requestBuilder.build());
        addView(endView);


        // The hint (hintView) starts after the title and ends before the icon, with 35dp and 6dp
        // gaps. horizontalBias 1 pushes it against the icon when there is spare room.
        // constrainedWidth with single-line END ellipsizing keeps long text inside that gap, cut
        // with an ellipsis instead of running under the title or icon.
        TextView label = (TextView) hintView.getValue();
        ConstraintLayout.LayoutParams subtitleParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.constrainedWidth = true;
        subtitleParams.startToEnd = ((TextView) titleView.getValue()).getId();
        subtitleParams.endToStart = ((ImageView) imageView.getValue()).getId();
        subtitleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        subtitleParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        subtitleParams.setMarginStart(ScreenMetrics.dpToPx(35f));
        subtitleParams.setMarginEnd(ScreenMetrics.dpToPx(6f));
        subtitleParams.horizontalBias = 1f;
        label.setLayoutParams(subtitleParams);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        TextViewExtKt.setTextSizeSp(label, 14f);
        TextViewExtKt.setTextColorRes(label, R$color.music_guidelines_FFA6A6A6);
        TextViewExtKt.setFontRes(label, R$font.product_sans_regular2);
        addView(label);


        // The subtitle (subtitleView) gets the same constraints as the hint, so both occupy one
        // slot. Only its darker color differs, and setSubtitle keeps just one of the two visible.
        TextView label2 = (TextView) subtitleView.getValue();
        ConstraintLayout.LayoutParams subtitleParams2 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams2.constrainedWidth = true;
        subtitleParams2.startToEnd = ((TextView) titleView.getValue()).getId();
        subtitleParams2.endToStart = ((ImageView) imageView.getValue()).getId();
        subtitleParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        subtitleParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        subtitleParams2.setMarginStart(ScreenMetrics.dpToPx(35f));
        subtitleParams2.setMarginEnd(ScreenMetrics.dpToPx(6f));
        subtitleParams2.horizontalBias = 1f;
        label2.setLayoutParams(subtitleParams2);
        label2.setSingleLine(true);
        label2.setEllipsize(TextUtils.TruncateAt.END);
        TextViewExtKt.setTextSizeSp(label2, 14f);
        TextViewExtKt.setTextColorRes(label2, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setFontRes(label2, R$font.product_sans_regular2);
        addView(label2);


    }
}
