/*
 * Lazily created singleton, made under a class lock, that holds user data, an anchor view, an
 * untyped cache map and a weak AdListener reference that does not keep the listener alive.
 */
package app.ui;

import android.view.View;

import app.ad.UserData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewRegistry {
    public static ViewRegistry instance;
    public UserData eventListener;
    public View anchorView;
    public WeakReference<AdListener> contextRef = new WeakReference<>(null);
    public HashMap cache = new HashMap<>();

    public static synchronized ViewRegistry getInstance() {
        if (instance == null) {
            instance = new ViewRegistry();
        }
        return instance;
    }
}
