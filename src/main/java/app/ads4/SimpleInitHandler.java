/*
 * Stateless class whose one shared instance InstanceHolder creates on first access.
 */
package app.ads4;

public final class SimpleInitHandler {

    public static final class InstanceHolder {
        public static final SimpleInitHandler INSTANCE = new SimpleInitHandler();
    }
}
