/*
 * Callback that receives a result as three integers in one call.
 */
package app.ui;

public interface ResultCallback2 {
    void onResult(int first, int second, int third);
}
