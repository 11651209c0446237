package app.ui;

/**
 * The page a LoadingDialog2 reports to when it is dismissed or times out (CallbackAdapter: the
 * earn page); the dialog reads the page through the implementing class.
 */
public interface LoadingCallback {
}
