package app.video.channel;

import al.m_2;
import ll.a_2;

import app.crypto.l_2;

import app.video.coroutines.VideoEffect;

/**
 * Sends Skip to the view model when the report-success dialog is dismissed.
 */
public final class ReportDialogDismissAction extends l_2 implements a_2 {
    public final HomeVideoFragment fragment;

    public ReportDialogDismissAction(HomeVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().handleIntent(VideoEffect.Skip.INSTANCE);
        return m_2.a;
    }
}
