/*
 * Static registry of views by string key, shared by the whole process, with one pending action
 * tied to global pop-up keys. getView returns null for an unknown key. removeView drops the key,
 * and for keys containing globalPop it swaps the pending action for ClearedPopAction after
 * invoking it. Both actions shown return Unit and do nothing else.
 */
package app.meldetro;

import kotlin.Unit;

import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewRegistry {
  public static final HashMap<String, View> views = new HashMap<>();
  public static kotlin.jvm.functions.Function0<Unit> globalPopAction = DefaultPopAction.INSTANCE;

  public static final class DefaultPopAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public static final DefaultPopAction INSTANCE = new DefaultPopAction();

    public DefaultPopAction() {
      super(0);
    }

    public final Unit invoke() {
      return Unit.INSTANCE;
    }
  }

  public static final class ClearedPopAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public static final ClearedPopAction INSTANCE = new ClearedPopAction();

    public ClearedPopAction() {
      super(0);
    }

    public final Unit invoke() {
      return Unit.INSTANCE;
    }
  }

  public static void removeView(String key) {
    views.remove(key);
    // Global pop-up keys run the pending action once and then reset it.
    if (kotlin.text.StringsKt.contains(key, "globalPop", false)) {
      globalPopAction.invoke();
      globalPopAction = ClearedPopAction.INSTANCE;
    }
  }

  public static View getView(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return views.get(key);
  }
}
