/*
 * Callback run when HomeVideoFragment's report dialog is dismissed; it sends the Skip intent to
 * that fragment's view model.
 */
package app.video.channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.video.coroutines.VideoEffect;

public final class ReportDialogDismissAction extends Lambda implements Function0 {
    public final HomeVideoFragment fragment;

    public ReportDialogDismissAction(HomeVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().handleIntent(VideoEffect.Skip.INSTANCE);
        return Unit.INSTANCE;
    }
}
