package app.registry;

/** Holds the survey SDK's asset loader (an app.crash.AssetLoader) for AssetListBuilder. */
public final class AssetRegistry {
    public final Object loader;

    public AssetRegistry(Object loader) {
        this.loader = loader;
    }
}
