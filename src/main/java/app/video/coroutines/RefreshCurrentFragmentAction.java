/*
 * Finds the child fragment that shows the view model's current index and, if it is a
 * VideoFragment, calls showComment with false on its item view model.
 */
package app.video.coroutines;

import kotlin.Unit;
import androidx.fragment.app.Fragment;
import app.video2.VideoBaseItemViewModel;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import video.feed.VideoFragment;

public final class RefreshCurrentFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseVideoFragment owner;

    public RefreshCurrentFragmentAction(BaseVideoFragment baseVideoFragment) {
        super(0);
        this.owner = baseVideoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The tag follows FragmentStateAdapter's naming, "f" plus the item id: a current index of
        // 2 whose item id is 57 looks up "f57".
        Fragment findFragmentByTag = this.owner.getChildFragmentManager().findFragmentByTag("f" + this.owner.getVideoListAdapter2().getItemId(this.owner.getViewModel().getCurrentIndex()));
        // If no fragment is found, or it has another type, the action does nothing.
        if (findFragmentByTag instanceof VideoFragment) {
            Objects.toString(findFragmentByTag);
            VideoBaseItemViewModel.showComment(((VideoFragment) findFragmentByTag).getItemViewModel(), findFragmentByTag, false);
        }
        return Unit.INSTANCE;
    }
}
