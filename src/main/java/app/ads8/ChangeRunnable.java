package app.ads8;

import app.ui.SdkHolder;
import app.ui.StepListener;

/**
 * EventDispatcher2.fireEvent's task (on a worker, while the earn-page link is enabled): the SDK's event code is the
 * new step of the host's earn page. SdkHolder keeps it as the last code (codeA, which setCallback replays to an
 * earn page registered later) and hands it to the registered StepListener (EarnFragment's StatusCodeListener, which
 * reads codes 2, 13, 14 and 18).
 */
public final class ChangeRunnable implements Runnable {
    public final int code;

    public ChangeRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        SdkHolder.codeA.set(this.code);
        StepListener listener = SdkHolder.callback.get();
        if (listener != null) {
            listener.onStepChanged(this.code);
        }
    }
}
