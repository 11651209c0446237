/*
 * Holds one process-wide stack of activities, filled by lifecycle callbacks.
 */
package app.flow;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {

  public static Stack<Activity> activityStack = new Stack<>();
}
