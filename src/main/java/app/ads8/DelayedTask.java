package app.ads8;

import app.ui.SdkHolder;
import app.ui.StepListener;

/**
 * EventDispatcher2.postEvent's task (on a worker): a page action (ActionHandler) with a colour and a parameter for
 * the host's earn page. SdkHolder keeps the colour as its second code (codeB, next to the step code ChangeRunnable
 * keeps) and the registered StepListener gets the listener's other call, onDismiss. StepListener.onDismiss takes no
 * value, so the parameter is kept here only (the tree shows no reader of it).
 */
public final class DelayedTask implements Runnable {
    public final String param;
    public final int color;

    public DelayedTask(String param, int color) {
        this.param = param;
        this.color = color;
    }

    @Override
    public final void run() {
        SdkHolder.codeB.set(this.color);
        StepListener listener = SdkHolder.callback.get();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
