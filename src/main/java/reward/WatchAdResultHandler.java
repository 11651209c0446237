package reward;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.ads9.SectionKind;

import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel;

import dialog.MviViewModel;

import java.util.Objects;

public final class WatchAdResultHandler extends ml.l_2 implements ll.l_2 {
    public final RewardViewModel viewModel;

    public WatchAdResultHandler(RewardViewModel rewardViewModel) {
        super(1);
        this.viewModel = rewardViewModel;
    }

    /**
     * A result that is not a failure and equals SectionKind.Header launches
     * PostAdCompletionSuspend with false in the view-model scope.
     */
    @Override
    public final Object invoke(Object it) {
        Object value = ((al.i_2) it).b();
        RewardViewModel model = this.viewModel;
        if (!(value instanceof al.i_2.b_2) && Objects.equals(value, SectionKind.Header.INSTANCE)) {
            vl.f.e(ViewModelKt.getViewModelScope(model), null, new PostAdCompletionSuspend(this.viewModel, false, null), 3);
        }
        MviViewModel rewardViewModel = this.viewModel;
        // A failure carried in the result is logged and then sent as an ErrorResultProvider
        // effect.
        Throwable th = al.i_2.a(value);
        if (th != null) {
            Throwable exception = th;
            Log.e("RewardViewModel", "watchAd", exception);
            rewardViewModel.sendEffect(new ErrorResultProvider(exception));
        }
        return al.m_2.a;
    }
}
