/*
 * Receives a NavigationHelper when a dialog delivers its result.
 */
package download;

public interface DialogCallback {
    void onResult(NavigationHelper navigationHelper);
}
