package app.ui;

public final class CallbackAdapter implements LoadingCallback {
    public final EarnFragment delegate;

    public CallbackAdapter(EarnFragment delegate) {
        this.delegate = delegate;
    }
}
