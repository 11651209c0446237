package app.config;

/** Defaults of the SDK's pools: DEFAULT is the idle time after which an entry expires, in the pool's unit. */
public final class DefaultConfig {
    public static final long DEFAULT = 5;

    private DefaultConfig() {
    }
}
