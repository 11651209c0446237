/*
 * Holds one public static instance slot, which this class never assigns itself.
 */
package app.context;

public final class AppSingleton {
    public static AppSingleton instance;
}
