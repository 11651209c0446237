/*
 * Static instance holding weak references to an Activity and a TextView, which do not keep either
 * alive.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ViewRefs {
    public static ViewRefs instance;
    public WeakReference<Activity> activityRef;
    public WeakReference<TextView> textRef;
}
