package app.galsaza;

import app.coroutines.JavaBridges;

import app.profile.model.GalsaZaTask;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel;

/**
 * Handles a task result. An kotlin.Result.Failure result sends the invite-invalid error. Any other result
 * stores the task as pendingShare and sends Idle.
 */
public final class WatchAdTaskHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalsaZaTask task;
    public final GalsaZaViewModel viewModel;

    public WatchAdTaskHandler(GalsaZaViewModel galsaZaViewModel, GalsaZaTask galsaZaTask) {
        super(1);
        this.viewModel = galsaZaViewModel;
        this.task = galsaZaTask;
    }

    public final Object invoke(Object obj) {
        if (JavaBridges.unboxResult(obj) instanceof kotlin.Result.Failure) {
            this.viewModel.sendEffect(InviteInvalidErrorFactory.INSTANCE);
        } else {
            GalsaZaViewModel galsaZaViewModel = this.viewModel;
            galsaZaViewModel.pendingShare = this.task;
            galsaZaViewModel.sendEffect(IdleFactory.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
