/*
 * Provides a view outline taken from a chip's drawable. The ChipDrawable's own outline is copied;
 * when the chip has no drawable, the outline is given alpha 0.
 */
package app.ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;


    @Override
    @TargetApi(21)
    public final void getOutline(final View view, @NonNull final Outline outline) {
        // The outline comes from the chip given to the constructor, not from the view argument,
        // and the cast requires that chip's drawable to be a ChipDrawable.
        final com.google.android.material.chip.ChipDrawable chipDrawable = (com.google.android.material.chip.ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
