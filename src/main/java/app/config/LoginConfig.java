package app.config;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's login hook for the web pages' requestLogin (app.ads4.TaskRunner kind 22): called with
 * the page's context, the page's callback name and the handler that answers the page; null while
 * the app has set none.
 */
public final class LoginConfig {
    public static volatile Function3<Context, String, Function2<Object, Object, Object>, Unit> loginCallback;
}
