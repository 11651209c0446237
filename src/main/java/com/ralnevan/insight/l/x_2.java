/*
 * Creates, names and starts a TracedThread for a runnable and returns it; a null runnable returns
 * null and no thread is made.
 */
package com.ralnevan.insight.l;

import threading.ThreadNames;
import threads.TracedThread;

public final class x_2 {

  public static Thread a(Runnable runnable, String name) {
    if (runnable != null) {
      Thread t;
      if (name == null) {
        t =
            new TracedThread(
                runnable, "");
      } else {
        t =
            new TracedThread(
                runnable, ThreadNames.makeName(name, ""));
      }

      // The thread's name is passed through makeName a second time after construction.
      TracedThread.setThreadName(t, ThreadNames.makeName(t.getName(), ""));
      t.start();
      return t;
    }
    return null;
  }
}
