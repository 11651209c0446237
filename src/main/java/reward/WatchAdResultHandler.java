/*
 * Callback for the outcome of watching an ad: it unwraps the boxed result, launches
 * postAdCompletion with false when the value equals SectionKind.Header, and on a failure logs it
 * and sends an ErrorResultProvider effect to the view model. Every call returns Unit.
 */
package reward;

import app.coroutines.JavaBridges;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.ads9.SectionKind;

import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel;

import dialog.MviViewModel;

import java.util.Objects;

public final class WatchAdResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RewardViewModel viewModel;

    public WatchAdResultHandler(RewardViewModel rewardViewModel) {
        super(1);
        this.viewModel = rewardViewModel;
    }

    /**
     * A result that is not a failure and equals SectionKind.Header launches
     * postAdCompletion with false in the view-model scope.
     */
    @Override
    public final Object invoke(Object it) {
        Object value = JavaBridges.unboxResult(it);
        RewardViewModel model = this.viewModel;
        if (!(value instanceof kotlin.Result.Failure) && Objects.equals(value, SectionKind.Header.INSTANCE)) {
            PostAdCompletionSuspendKt.launchPostAdCompletion(this.viewModel, false);
        }
        MviViewModel rewardViewModel = this.viewModel;
        // A Failure yields its exception and any other value yields null, so this branch and the
        // launch above never both run.
        Throwable th = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        if (th != null) {
            Throwable exception = th;
            Log.e("RewardViewModel", "watchAd", exception);
            rewardViewModel.sendEffect(new ErrorResultProvider(exception));
        }
        return kotlin.Unit.INSTANCE;
    }
}
