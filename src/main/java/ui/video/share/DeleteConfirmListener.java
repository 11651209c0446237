/*
 * Reacts to the two buttons of the delete confirmation dialog. On confirm, it gets the
 * VideoItemViewModel2 from the parent fragment's ViewModelStore, reports a "deleteSub" click,
 * posts the EmptyStateProvider effect and closes the dialog. On cancel, it only closes the dialog.
 */
package ui.video.share;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.video2.EmptyStateProvider;
import app.video2.VideoBaseItemViewModel;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import ui.dialog.MusicGuidelinesDialog;

public final class DeleteConfirmListener implements MusicGuidelinesDialog.ActionListener {
    public final MusicGuidelinesDialog dialog;

    @Override
    public final void onSure() {
        MusicGuidelinesDialog musicGuidelinesDialog = this.dialog;
        // The view model is looked up through the dialog's parent fragment.
        ParentFragmentProducer ownerProducer = new ParentFragmentProducer(musicGuidelinesDialog);
        // The store and factory come from the dialog's parent fragment, not from the dialog
        // itself, so the view model is the one scoped to that parent. The dialog must still have
        // its parent fragment when onSure runs.
        VideoItemViewModel2 videoItemViewModel2 = (VideoItemViewModel2) app.video.ViewModelLazies.createViewModelLazy(musicGuidelinesDialog,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoItemViewModel2.class), new ViewModelStoreProducer(ownerProducer),
                new FactoryProducer(ownerProducer, musicGuidelinesDialog)).getValue();
        VideoBaseItemViewModel.reportElementClick(videoItemViewModel2, "deleteSub", "", "delete");
        videoItemViewModel2.setEffect(EmptyStateProvider.INSTANCE);
        // The dialog is dismissed after the effect is posted. Closing it earlier would not change
        // which view model was already resolved.
        this.dialog.dismissAllowingStateLoss();
    }

    public DeleteConfirmListener(MusicGuidelinesDialog musicGuidelinesDialog) {
        this.dialog = musicGuidelinesDialog;
    }

    @Override
    public final void onCancel() {
        MusicGuidelinesDialog musicGuidelinesDialog = this.dialog;
        musicGuidelinesDialog.dismissAllowingStateLoss();
    }
}
