package ads;

/**
 * The handler that asked for an SDK start; SdkStartTask keeps it while the start runs.
 */
public interface RequestListener {
}
