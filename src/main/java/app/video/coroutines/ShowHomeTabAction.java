package app.video.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowHomeTabAction extends Lambda implements Function0 {
    public final VideoFragment fragment;

    @Override
    public final Object invoke() {

        // Sends the Skip intent through the fragment view model and returns Unit, so this fits a
        // Function0 slot.
        this.fragment.getViewModel().dispatchIntent(VideoEffect.Skip.INSTANCE);
        return Unit.INSTANCE;

    }

    public ShowHomeTabAction(VideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
