package analytics.device;

/** A refresh request of the SDK: the base URL it is sent to (reported by ParamMap2). */
public final class RefreshTask {
    public String baseUrl;
}
