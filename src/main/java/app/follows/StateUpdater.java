/*
 * Serves as a reducer for reduceState. Given the current FollowsState, it returns a new one
 * holding the view model's current followsResult while keeping the incoming fetching flag, so list
 * changes publish without altering the loading state.
 */
package app.follows;

import com.albevo.music.modules.profile.ui.follows.FollowsViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final FollowsViewModel viewModel;
    public StateUpdater(FollowsViewModel vm){ super(1); this.viewModel=vm; }
    @Override public Object invoke(Object state){ FollowsState followsState=(FollowsState) state; Intrinsics.checkNotNullParameter(followsState, "$this$setState"); return new FollowsState(viewModel.followsResult, followsState.fetching); }
}
