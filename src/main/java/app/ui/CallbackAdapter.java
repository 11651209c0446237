/*
 * Implements LoadingDialog2.LoadingCallback and holds only the EarnFragment given at construction.
 */
package app.ui;

public final class CallbackAdapter implements LoadingDialog2.LoadingCallback {
    public final EarnFragment delegate;

    public CallbackAdapter(EarnFragment delegate) {
        this.delegate = delegate;
    }
}
