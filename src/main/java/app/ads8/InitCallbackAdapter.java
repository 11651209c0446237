package app.ads8;

import app.ads10.InitListener;

/**
 * Hands the outcome of the embedded SDK's start (app.launcher.SdkLauncher.init) to an
 * InitListener.
 */
public final class InitCallbackAdapter {
    public final InitListener listener;

    public InitCallbackAdapter(InitListener listener) {
        this.listener = listener;
    }

    public void onInitSuccess() {
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    public void onInitFailure() {
        if (listener != null) {
            listener.onInitFailure();
        }
    }
}
