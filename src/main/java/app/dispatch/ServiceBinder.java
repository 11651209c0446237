/*
 * A Binder with a static instance slot and a public AppContext field named service.
 */
package app.dispatch;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public static ServiceBinder instance;
    public AppContext service;
}
