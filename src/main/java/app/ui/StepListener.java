/*
 * Callback for a step value changing and for the owner being dismissed.
 */
package app.ui;

public interface StepListener {
    void onDismiss();

    void onStepChanged(int step);
}
