/*
 * BaseAdapter passes each holder and its item here; implementations must cast both.
 */
package app.ui;

public interface ViewBinder<T, VH> {
    void bind(Object holder, Object data);
}
