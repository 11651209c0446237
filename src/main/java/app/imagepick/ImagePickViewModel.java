/*
 * Holds the picker's image list and MVI state beyond any single view and starts loading images on
 * the first LoadMore intent.
 */
package app.imagepick;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickViewModel extends MviViewModel {
    public int pageIndex = -1;
    /**
     * The adapter reads this list, and render copies it into the grid on each Appended state.
     */
    public final ArrayList<ImageMeta> items = new ArrayList<>();
    public boolean started;

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Images are requested only once.
        if (Intrinsics.areEqual(intent, ImagePickEvent.LoadMore.INSTANCE) && !started) {
            started = true;
            // The load runs in the view-model scope, so it is cancelled when the view model is
            // cleared; later LoadMore intents and any other intent are ignored.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RequestNewImagesCoroutine(this).run(continuation));
        }
    }

    @Override
    public final MviState createInitialState() {
        return new ImagePickStateHolder(ImagePickState.Idle.INSTANCE);
    }
}
