/*
 * Footer row that shows the paging state as a rotating icon and a message. setState records the
 * state, shows the icon only for Idle and Loading, and picks one of four strings. FooterLayout
 * builds the icon and text in code as a packed horizontal chain centred in the row, and keeps the
 * icon rotating while the row is attached. The adapter creates this holder for the footer view
 * type and calls setState whenever the state changes.
 */
package loadmore;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.foundation.widget.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

/**
 * Load more view holder
 */
public final class LoadMoreViewHolder<D> extends ItemViewHolder<D> {

    /**
     * Left empty because the footer has no data, and the adapter's footer branch never calls bind.
     */
    @Override
    public final void bind(D d) {

    }

    /**
     * Read by RetryClickListener to decide whether a click retries.
     */
    public volatile LoadMoreState state = LoadMoreState.Idle.INSTANCE;

    public final void setState(LoadMoreState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        state = value;

        final FooterLayout layout = (FooterLayout) itemView;

        // The flag passed is true only for Loading and Idle.
        ViewExtKt.setVisibilityState((ImageView) layout.icon.getValue(), Intrinsics.areEqual(value, LoadMoreState.Loading.INSTANCE) || Intrinsics.areEqual(value, LoadMoreState.Idle.INSTANCE), false);

        // Any state other than Idle, Loading or Error falls through to the loaded-all text.
        TextViewExtKt.setTextRes((TextView) layout.text.getValue(),
                Intrinsics.areEqual(value, LoadMoreState.Idle.INSTANCE) ? R.string.music_foundation_widget_load_more_idle :
                        Intrinsics.areEqual(value, LoadMoreState.Loading.INSTANCE) ? R.string.music_foundation_widget_load_more_loading :
                                Intrinsics.areEqual(value, LoadMoreState.Error.INSTANCE) ? R.string.music_foundation_widget_load_more_load_error :
                                        R.string.music_foundation_widget_load_more_loaded_all
        );
    }

    public LoadMoreViewHolder(Context context) {
        super(new FooterLayout(context, null));
        // Full width and 50dp high until the adapter binds it and sets 44dp or 0.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(50.0f)));
    }

    public static final class FooterLayout extends ConstraintLayout {
        public final Lazy icon;
        public final Lazy text;
        private final ObjectAnimator animator;

        public FooterLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Both lazy views are forced in this constructor, so they exist before addView and
            // before the constraints read their ids.
            text = LazyKt.lazy(() -> {
                TextView view = new TextView(context);
                // Each child needs an id because the constraints refer to each other by id.
                ViewExtKt.generateViewId(view);
                return view;
            });
            icon = LazyKt.lazy(() -> {
                ImageView view = new ImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            });

            TextViewExtKt.setTextColorRes((TextView) text.getValue(), com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
            TextViewExtKt.setTextSizeSp((TextView) text.getValue(), 14.0f);
            ((TextView) text.getValue()).setGravity(Gravity.CENTER);
            ((TextView) text.getValue()).setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT) {{
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // The text follows the icon, forming the second link of the chain.
                this.startToEnd = ((ImageView) icon.getValue()).getId();
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                this.setMarginStart(ScreenMetrics.dpToPx(10.0f));
            }});
            this.addView((TextView) text.getValue());

            ((ImageView) icon.getValue()).setImageResource(R.drawable.music_foundation_list_loading);
            ((ImageView) icon.getValue()).setLayoutParams(new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(18.0f), ScreenMetrics.dpToPx(18.0f)) {{
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                this.endToStart = ((TextView) text.getValue()).getId();
                this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The chain style is read from the chain head (the icon), so both views are packed
                // together and centred by the parent constraints.
                this.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            }});
            // The icon makes one full turn every 800ms at constant speed. Repeat count -1 means it
            // loops until the layout is detached, and it starts at construction whatever the state.
            animator = ObjectAnimator.ofFloat((ImageView) icon.getValue(), "rotation", new float[]{0.0f, 360.0f});
            animator.setDuration(800L);
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            this.addView((ImageView) icon.getValue());
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Restarts the rotation after a re-attach, because detaching cancels it. The isStarted
            // check avoids restarting the run begun in the constructor.
            if (!animator.isStarted()) {
                animator.start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stops the endless rotation while the row is off screen.
            animator.cancel();
            super.onDetachedFromWindow();
        }
    }
}
