/*
 * Callback that receives one integer code annotated with Mode.
 */
package app.callback2;

public interface CodeCallback {
    void onCode(@Mode int mode);
}
