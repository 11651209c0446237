/*
 * Recycler view holder for one reward count cell: a FrameLayout a third of the screen wide holding
 * a centred, bold, 24sp coloured TextView with a rose icon drawable spaced 6dp from the text.
 */
package reward;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.modules.rose.impl.R$drawable;

import app.util.dimen.ScreenMetrics;
import drawable.DrawableFactory;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

public final class CountViewHolder extends RecyclerView.ViewHolder {
    /**
     * Lazy that builds the TextView, but the constructor reads its value at once, so the view
     * exists as soon as the holder does.
     */
    public final kotlin.Lazy textView;

    public CountViewHolder(final Context context) {
        // The root comes from a static helper because super must run before any instance code.
        super(createItemView(context));

        textView = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                TextView textView = new TextView(context);
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        });
        final TextView countView = (TextView) textView.getValue();
        TextViewExtKt.setCompoundDrawablesExt(countView, null, DrawableFactory.getDrawable(R$drawable.music_rose_icon_102), null, ScreenMetrics.dpToPx(6.0f), 13);
        TextViewExtKt.setTextSizeSp(countView, 24.0f);
        TextViewExtKt.applyBoldFont(countView);
        countView.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(countView, com.albevo.music.guidelines.R$color.music_guidelines_FFF5A300);
        // The view is centred in the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ((FrameLayout) this.itemView).addView(countView, params);
    }

    // Item root: a third of the screen wide, wrapping its height.
    private static View createItemView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        ViewExtKt.generateViewId(frameLayout);
        // Width uses integer division: a screen 1080 px wide gives 360 px, and 1081 px also gives
        // 360.
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ScreenMetrics.getScreenWidth(context) / 3, -2));
        return frameLayout;
    }
}
