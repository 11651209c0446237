package app.ui;

import java.lang.ref.SoftReference;

/**
 * Holds the earn page's soft references (AdFragment: contextProvider keeps its banner view, settingsProvider the fragment itself).
 */
public final class ComponentFactory {
    public static ComponentFactory instance;
    public Object contextProvider;
    public Object settingsProvider;

    public ComponentFactory() {
        this.contextProvider = new SoftReference<>(null);
        this.settingsProvider = new SoftReference<>(null);
    }

    public static synchronized ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }
}
