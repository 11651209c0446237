/*
 * Three singleton markers for the booster's progress: Idle, Scanning and Finished. With no fields
 * or equals, states compare by identity.
 */
package animationlisteners;

public interface BoosterState {
    public static final class Idle implements BoosterState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Scanning implements BoosterState {
        public static final Scanning INSTANCE = new Scanning();
    }

    public static final class Finished implements BoosterState {
        public static final Finished INSTANCE = new Finished();
    }
}
