/*
 * Supplies the delete confirmation dialog's parent fragment as the owner for the view model
 * lookup. requireParentFragment throws IllegalStateException when the dialog has no parent
 * fragment.
 */
package ui.video.share;

import androidx.fragment.app.Fragment;

import ui.dialog.MusicGuidelinesDialog;

public final class ParentFragmentProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MusicGuidelinesDialog dialog;

    public ParentFragmentProducer(MusicGuidelinesDialog musicGuidelinesDialog) {
        super(0);
        this.dialog = musicGuidelinesDialog;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.dialog.requireParentFragment();
        return fragment;
    }
}
