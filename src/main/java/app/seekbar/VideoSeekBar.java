/*
 * Thin video seek bar: a ConstraintLayout that builds an inner AppCompatSeekBar in code, pins it
 * to its bottom edge and routes both its own touches and the seek bar's change events to an
 * optional MultiSeekBarListener. A touch-down anywhere jumps progress to the touch position, swaps
 * in thicker track drawables and raises the bar. When the seek bar reports that tracking has
 * stopped, the thin look is restored. The container's touch listener forwards events to the seek
 * bar, so the whole layout, at least 16 dp tall, acts as the touch area.
 */
package app.seekbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.dimen.ScreenMetrics;

import com.albevo.music.foundation.widget.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

@SuppressLint("ClickableViewAccessibility")
public final class VideoSeekBar extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Optional; when null, touch and change events reach no callbacks.
     */
    public MultiSeekBarListener changeListener;

    /**
     * Creates the seek bar on first access through getSeekBar(), and every later call returns the
     * same instance.
     */
    public final Lazy seekBarLazy;

    /**
     * 2 dp in pixels: the resting track height, also used as the bottom margin that lifts the
     * expanded track.
     */
    public final int smallTrackHeight;

    public final int expandedTrackHeight;

    public VideoSeekBar(@NonNull final Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.seekBarLazy = LazyKt.lazy(new Function0<AppCompatSeekBar>() {
            @Override
            public AppCompatSeekBar invoke() {
                return new AppCompatSeekBar(context);
            }
        });
        Intrinsics.checkNotNullParameter(context, "context");
        this.smallTrackHeight = ScreenMetrics.dpToPx(2.0F);
        this.expandedTrackHeight = ScreenMetrics.dpToPx(4.0F);
        setMinHeight(ScreenMetrics.dpToPx(16.0F));
        getSeekBar().setSplitTrack(false);
        getSeekBar().setThumbOffset(0);
        // Zero padding and zero thumb offset let the track span the full container width that
        // dispatchTouchEvent divides by.
        getSeekBar().setPadding(0, 0, 0, 0);
        getSeekBar().setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.music_foundation_widget_video_seekbar_progress));
        getSeekBar().setThumb(ContextCompat.getDrawable(context, R.drawable.music_foundation_widget_video_seekbar_thumb));
        // With this view as the listener, drag changes pass through onProgressChanged and
        // onStopTrackingTouch below.
        getSeekBar().setOnSeekBarChangeListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.smallTrackHeight);
        layoutParams.bottomToBottom = 0;
        Unit unit = Unit.INSTANCE;
        addView(getSeekBar(), layoutParams);
        setOnTouchListener(new SeekBarTouchListener(this));
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Action 0 is ACTION_DOWN. Asking the parent not to intercept keeps a scrolling parent
        // from taking over the drag.
        if (motionEvent.getAction() == 0) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // Maps the x position across the container's width to progress; for example, x = 100
            // on a 400 px view with max 100 gives 0.25 * 100 = 25.
            int roundFloat = MathKt.roundToInt((motionEvent.getX() / ((float) getWidth())) * ((float) getSeekBar().getMax()));
            MultiSeekBarListener multiSeekBarListener = this.changeListener;
            if (multiSeekBarListener != null) {
                SeekBar seekBar = getSeekBar();
                Function2<? super SeekBar, ? super Integer, Unit> function2 = multiSeekBarListener.onProgressAction;
                if (function2 != null) {
                    function2.invoke(seekBar, Integer.valueOf(roundFloat));
                }
            }
            // The callback above runs before the progress is set, so it receives the target value
            // ahead of any onProgressChanged call.
            getSeekBar().setProgress(roundFloat);
            // Expanded 4 dp track, raised above the bottom edge by the 2 dp resting height.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.expandedTrackHeight);
            layoutParams.bottomToBottom = 0;
            layoutParams.bottomMargin = this.smallTrackHeight;
            getSeekBar().setLayoutParams(layoutParams);
            getSeekBar().setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.music_foundation_widget_video_seekbar_progress_track));
            getSeekBar().setThumb(ContextCompat.getDrawable(getContext(), R.drawable.music_foundation_widget_video_seekbar_thumb_track));
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            // ACTION_UP (1) or ACTION_CANCEL (3) hands touch interception back to the parent.
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public AppCompatSeekBar getSeekBar() {
        return (AppCompatSeekBar) this.seekBarLazy.getValue();
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        MultiSeekBarListener multiSeekBarListener = this.changeListener;
        if (multiSeekBarListener != null) {
            multiSeekBarListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        MultiSeekBarListener multiSeekBarListener = this.changeListener;
        if (multiSeekBarListener != null) {
            multiSeekBarListener.onStopTrackingTouch(seekBar);
        }
        // Restores the resting drawables and the 2 dp height set on touch-down; a null seek bar
        // skips all three steps.
        if (seekBar != null) {
            seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.music_foundation_widget_video_seekbar_progress));
        }
        if (seekBar != null) {
            seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.music_foundation_widget_video_seekbar_thumb));
        }
        if (seekBar != null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.smallTrackHeight);
            layoutParams.bottomToBottom = 0;
            seekBar.setLayoutParams(layoutParams);
        }
    }
}
