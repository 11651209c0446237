/*
 * Error callback that forwards any throwable to the captured view model as a deferred effect;
 * ErrorEffectFactory turns it into a FailureEvent, and the fragment shows only business-exception
 * messages from those events.
 */
package profile.other;

import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel;

public final class ViewModelErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileOtherViewModel viewModel;

    public ViewModelErrorHandler(ProfileOtherViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg2) {
        Throwable error = (Throwable)arg2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.sendEffect(new ErrorEffectFactory(error));
        return kotlin.Unit.INSTANCE;
    }
}
