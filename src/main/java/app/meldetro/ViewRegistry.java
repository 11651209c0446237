package app.meldetro;

import al.m_2;

import android.view.View;

import java.util.HashMap;

import app.crypto.k_2;
import app.crypto.l_2;

/**
 * Process-wide static map of views by key; entries stay until removeView is called for them.
 */
public final class ViewRegistry {
  public static final HashMap<String, View> views = new HashMap<>();
  /**
   * Public and assignable; starts as an action that does nothing.
   */
  public static ll.a_2<m_2> globalPopAction = DefaultPopAction.INSTANCE;

  public static final class DefaultPopAction extends l_2 implements ll.a_2<m_2> {
    public static final DefaultPopAction INSTANCE = new DefaultPopAction();

    public DefaultPopAction() {
      super(0);
    }

    public final m_2 invoke() {
      return m_2.a;
    }
  }

  public static final class ClearedPopAction extends l_2 implements ll.a_2<m_2> {
    public static final ClearedPopAction INSTANCE = new ClearedPopAction();

    public ClearedPopAction() {
      super(0);
    }

    public final m_2 invoke() {
      return m_2.a;
    }
  }

  public static void removeView(String key) {
    views.remove(key);
    // Global pop-up keys run the pending action once and then reset it.
    if (kotlin.text.StringsKt.contains(key, "globalPop", false)) {
      globalPopAction.invoke();
      // A later matching key runs ClearedPopAction, not the action that was pending before.
      globalPopAction = ClearedPopAction.INSTANCE;
    }
  }

  public static View getView(String key) {
    k_2.f(key, "key");
    // Unknown keys give null.
    return views.get(key);
  }
}
