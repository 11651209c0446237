/*
 * Takes a Throwable and rejects null with the Kotlin parameter check. It then asks the view model
 * to send an effect built by ErrorEffectFactory. That effect is the FollowsErrorState type that
 * FollowsFragment.handleEffect turns into a toast.
 */
package app.follows;

import com.albevo.music.modules.profile.ui.follows.FollowsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FollowsViewModel viewModel;
    public ErrorHandler(FollowsViewModel vm){ super(1); this.viewModel=vm; }
    @Override public Unit invoke(Object obj){ Throwable error=(Throwable) obj; Intrinsics.checkNotNullParameter(error, "error"); viewModel.sendEffect((kotlin.jvm.functions.Function0) new ErrorEffectFactory(error)); return Unit.INSTANCE; }
}
