package app.metrics;

/**
 * The timings of one HTTP call, in epoch milliseconds per phase, with its URL, remote address and
 * outcome, as MetricsEventListener fills them in.
 */
public final class RequestTiming {
    public String apiUrl;
    public String remoteIp;
    public boolean success;
    public String errorWhat;
    public long callStart;
    public long callEnd;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long secureConnectStart;
    public long secureConnectEnd;
    public long requestHeadersStart;
    public long requestHeadersEnd;
    public long requestBodyStart;
    public long requestBodyEnd;
    public long responseHeadersStart;
    public long responseHeadersEnd;
    public long responseBodyStart;
    public long responseBodyEnd;
}
