/*
 * Function0 callback that closes the report dialog on whatever fragment the view model holds at
 * call time, and returns Unit so Kotlin callers can use it as a () -> Unit lambda.
 */
package app.galdevel;

import androidx.fragment.app.Fragment;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import app.ui.factory.AbstractVideoFluentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissReportDialog extends Lambda<Unit> implements Function0<Unit> {
    public final BaseGaldeVelViewModel viewModel;

    public DismissReportDialog(BaseGaldeVelViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        Fragment current = viewModel.getFragment();
        // Any other fragment type, or no fragment, yields null, so the callback does nothing
        // instead of throwing a ClassCastException.
        AbstractVideoFluentFragment fragment = (current instanceof AbstractVideoFluentFragment) ? (AbstractVideoFluentFragment) current : null;
        if (fragment != null) {
            fragment.dismissReportDialog();
        }

        return Unit.INSTANCE;
    }
}
