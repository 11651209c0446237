/*
 * MVI view model for video preview. It starts with an Idle state and accepts intents without
 * acting on them. Only a null intent fails, in the null check.
 */
package videopreview;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewModel extends MviViewModel {
    @Override
    public final MviState createInitialState() {
        return new PreviewStateModel(VideoPreviewState.Idle.INSTANCE);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
    }
}
