/*
 * Builds the replacement state passed to the view model's reduceState. The incoming state is only
 * null-checked. The result pairs the view model's current list wrapper with fetching set to false.
 */
package app.profile.ads;

import app.profile.model2.ProfileVideoListModelWrapper;
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFetchingState extends Lambda implements Function1 {
    public final ProfileVideoViewModel viewModel;

    @Override
    public final Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((ProfileVideoState) state, "$this$setState");
        // The wrapper is read when the reducer is invoked, so a wrapper set just before that is
        // picked up.
        ProfileVideoListModelWrapper pageState = viewModel.getVideoListWrapper();
        return new ProfileVideoState(pageState, false);
    }

    public ClearFetchingState(ProfileVideoViewModel profileVideoViewModel) {
        super(1);
        this.viewModel = profileVideoViewModel;
    }
}
