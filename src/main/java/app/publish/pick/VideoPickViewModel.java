/*
 * View model behind the pick screen. LoadIntent launches a NewDataRequest in the view model scope
 * only while loaded is false, and it sets the flag first so that the adapter's many near-end binds
 * start one request; no further request starts while the flag stays true. RefreshIntent launches a
 * UserTipRequest every time, with no such guard.
 */
package app.publish.pick;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

public final class VideoPickViewModel extends MviViewModel {
    /**
     * pageIndex starts at -1 and, like videos, is not used in this class; each request object is
     * built with this view model.
     */
    public int pageIndex = -1;
    public boolean loaded;
    public final ArrayList videos = new ArrayList();

    @Override // dialog.MviViewModel
    public final MviState createInitialState() {
        return new VideoPickViewState(VideoPickState.Idle.INSTANCE);
    }


    @Override // dialog.MviViewModel
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent, VideoPickIntent.LoadIntent.INSTANCE)) {
            if (!this.loaded) {
                this.loaded = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NewDataRequest(this).run(continuation));
            }
        } else if (Intrinsics.areEqual(intent, VideoPickIntent.RefreshIntent.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserTipRequest(this).run(continuation));
        }
    }
}
