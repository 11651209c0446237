package com.ralnevan.insight.l;

import v2.e_2;

public final class x_2 {

  public static Thread a(Runnable runnable, String name) {
    if (runnable != null) {
      Thread t;
      if (name == null) {
        t =
            new e_2(
                runnable, "");
      } else {
        t =
            new e_2(
                runnable, name, "");
      }

      e_2.b(t, "");
      t.start();
      return t;
    }
    return null;
  }
}
