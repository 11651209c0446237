/*
 * Builds a layered tile as a ConstraintLayout with a shadow drawable as its own background,
 * holding three full-size children added in order: a cropped cover image, a solid-colour overlay
 * view, and a CircularProgressView. Because children draw in the order they are added, the overlay
 * sits above the cover and the progress view sits above both. All three children are public fields
 * set once in the constructor, so callers can fill the cover or toggle the overlay and progress
 * afterwards.
 */
package app.click;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$drawable;

import kotlin.Unit;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import shape.ShapeDrawableBuilder;

public final class CoverItemView extends ConstraintLayout {
    public ImageView coverView;
    public View markView;
    public CircularProgressView infoView;

    public CoverItemView(AppCompatActivity activity, AttributeSet attrs) {
        super(activity, attrs);

        // The background is set on the tile itself, so it lies behind every child added below.
        setBackground(ContextCompat.getDrawable(activity, R$drawable.music_guidelines_progress_shadow));
        coverView = new ImageView(activity);
        // CENTER_CROP keeps the image's aspect ratio and scales it until it covers the whole view,
        // trimming whatever overflows.
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView imageView = this.coverView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverView");
            throw null;
        }
        // The cover fills the tile.
        addView(imageView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        this.markView = new View(activity);
        View view = this.markView;
        // The overlay's only content is a drawable filled with one colour resource; at full size
        // it covers the whole cover image.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.solidColor(R$color.music_guidelines_4d_black);
        Drawable build = builder.build();
        view.setBackground(build);
        View mark = this.markView;
        if (mark == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markView");
            throw null;
        }
        // Added after the cover, so the overlay draws on top of it and tints the image beneath.
        addView(mark, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        this.infoView = new CircularProgressView(activity);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        CircularProgressView circularProgressView = this.infoView;
        // Only the horizontal margins are set, so the progress view is inset by dpToPx(10.0f) on
        // each side while still spanning the full height.
        layoutParams.leftMargin = ScreenMetrics.dpToPx(10.0f);
        layoutParams.rightMargin = ScreenMetrics.dpToPx(10.0f);
        Unit unit = Unit.INSTANCE;
        // Added last, so it is the topmost layer of the tile.
        addView(circularProgressView, layoutParams);
    }
}
