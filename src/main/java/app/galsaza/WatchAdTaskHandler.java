package app.galsaza;

import app.profile.model.GalsaZaTask;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel;

/**
 * Handles a task result. An al.i_2.b_2 result sends the invite-invalid error. Any other result
 * stores the task as pendingShare and sends Idle.
 */
public final class WatchAdTaskHandler extends ml.l_2 implements ll.l_2 {
    public final GalsaZaTask task;
    public final GalsaZaViewModel viewModel;

    public WatchAdTaskHandler(GalsaZaViewModel galsaZaViewModel, GalsaZaTask galsaZaTask) {
        super(1);
        this.viewModel = galsaZaViewModel;
        this.task = galsaZaTask;
    }

    public final Object invoke(Object obj) {
        if (((al.i_2) obj).b() instanceof al.i_2.b_2) {
            this.viewModel.sendEffect(InviteInvalidErrorFactory.INSTANCE);
        } else {
            GalsaZaViewModel galsaZaViewModel = this.viewModel;
            galsaZaViewModel.pendingShare = this.task;
            galsaZaViewModel.sendEffect(IdleFactory.INSTANCE);
        }
        return al.m_2.a;
    }
}
