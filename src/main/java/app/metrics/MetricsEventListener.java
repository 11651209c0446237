/*
 * Times the phases of each OkHttp call and sends one analytics event per call. The factory gives
 * every call its own listener with a fresh numeric id. Each callback stamps the current time into
 * a timing record that MetricsRegistry keeps under that id, and the call URL and remote IP are
 * stored along the way. callEnd or callFailed then sets success or the error text and calls
 * report, which takes the record out of the registry, turns it into a summary plus a per-phase
 * detail object and hands that to AnalyticsTracker. The callbacks that record anything return
 * early while MetricsRegistry.enabled is false, so no record is made then.
 */
package app.metrics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.tracking2.AnalyticsTracker;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Request;

/**
 * Records timestamps for each network call event and reports a JSON summary
 * when the call ends or fails.
 */
public final class MetricsEventListener extends EventListener {
    /**
     * Factory that creates a per-call MetricsEventListener with a unique request id.
     */
    public static EventListener.Factory factory = new EventListener.Factory() {
        // The counter belongs to this factory instance, so ids are unique among calls it creates,
        // and the atomic increment keeps them distinct when OkHttp creates calls from several
        // threads at once.
        public final AtomicLong counter = new AtomicLong(0L);

        @Override
        public final EventListener create(Call call) {
            // getAndIncrement returns the value from before the increment, so the first call gets
            // id "0", the second "1", and so on.
            long id = counter.getAndIncrement();
            return new MetricsEventListener(String.valueOf(id));
        }
    };
    /**
     * Key into MetricsRegistry.requests; every callback of this listener reads and writes the same
     * RequestTiming through it.
     */
    public java.lang.String mRequestId;

    public MetricsEventListener(java.lang.String requestId) {
        super();
        this.mRequestId = requestId;
    }

    @Override
    public final void callStart(Call call) {
        // If the flag is switched off after callStart has run, the record opened then is not
        // removed by this listener, because callEnd and callFailed also return early.
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("call_start");
        String url = call.request().url().toString();
        // Kept on the record so report can send it as api_url; getOrCreate returns the record that
        // recordEvent has just created.
        MetricsRegistry.getOrCreate(mRequestId).apiUrl = url;
    }

    @Override
    public final void callEnd(Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("call_end");
        RequestTiming timing = MetricsRegistry.getOrCreate(mRequestId);
        timing.success = true;
        // Success gets an explicit empty string, so report always has a definite value to send as
        // error_what.
        timing.errorWhat = "";
        // report must run after the two assignments above, because it copies them into the event
        // and then drops the record.
        report();
    }

    @Override
    public final void callFailed(Call call, IOException e) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        e.getLocalizedMessage();
        // A failure stamps the same call_end field as a success, so request_time still measures
        // start to failure; for example, callStart 1000 and a failure at 1420 give 420.
        recordEvent("call_end");
        // A null message becomes "", so error_what is never left without a value.
        String message = e.getLocalizedMessage();
        if (message == null) {
            message = "";
        }
        RequestTiming timing = MetricsRegistry.getOrCreate(mRequestId);
        timing.success = false;
        timing.errorWhat = message;
        report();
    }

    @Override
    public final void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        if (!MetricsRegistry.enabled) {
            return;
        }
        inetSocketAddress.getAddress().getHostAddress();
        // OkHttp may call connectStart once for each route it tries, so a retry overwrites both
        // this timestamp and remoteIp with the values of the latest attempt.
        recordEvent("connect_start");
        String hostAddress = inetSocketAddress.getAddress().getHostAddress();
        if (hostAddress == null) {
            hostAddress = "";
        }
        MetricsRegistry.getOrCreate(mRequestId).remoteIp = hostAddress;
    }

    @Override
    public final void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if (!MetricsRegistry.enabled) {
            return;
        }
        inetSocketAddress.getAddress().getHostAddress();
        recordEvent("connect_end");
    }

    @Override
    public final void connectFailed(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        e.getLocalizedMessage();
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        if (!MetricsRegistry.enabled) {
            return;
        }
        // OkHttp fires the DNS, connect and secure-connect events only when it opens a new
        // connection, and secure connect only for HTTPS; a call on a pooled connection skips them.
        recordEvent("dns_start");
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, (List) inetAddressList);
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("dns_end");
    }

    @Override
    public final void secureConnectStart(okhttp3.Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("secure_connect_start");
    }

    @Override
    public final void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake handshake) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("secure_connect_end");
    }

    @Override
    public final void requestHeadersStart(okhttp3.Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("request_headers_start");
    }

    @Override
    public final void requestHeadersEnd(okhttp3.Call call, Request request) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("request_headers_end");
    }

    @Override
    public final void requestBodyStart(okhttp3.Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("request_body_start");
    }

    @Override
    public final void requestBodyEnd(okhttp3.Call call, long byteCount) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("request_body_end");
    }

    @Override
    public final void responseHeadersStart(okhttp3.Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("response_headers_start");
    }

    @Override
    public final void responseHeadersEnd(okhttp3.Call call, Response response) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("response_headers_end");
        MetricsRegistry.getOrCreate(mRequestId);
    }

    @Override
    public final void responseBodyStart(okhttp3.Call call) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("response_body_start");
    }

    @Override
    public final void responseBodyEnd(okhttp3.Call call, long byteCount) {
        if (!MetricsRegistry.enabled) {
            return;
        }
        recordEvent("response_body_end");
    }

    /**
     * The summary holds api_url, request_time (end minus start in milliseconds, from
     * System.currentTimeMillis), is_success as 1 or 0, and error_what. The detail object gives
     * each phase as end minus start, plus every raw timestamp.
     */
    public final void report() {
        try {
            RequestTiming timing = MetricsRegistry.getOrCreate(mRequestId);
            // The record is already held in a local, so removing its map entry loses no data; any
            // later callback for the same id would start a new record.
            if (!MetricsRegistry.requests.isEmpty()) {
                MetricsRegistry.requests.remove(mRequestId);
            }
            JSONObject summary = new JSONObject();
            summary.putOpt("api_url", String.valueOf(timing.apiUrl));
            // For example, callStart 1000 and callEnd 1350 give request_time 350.
            summary.putOpt("request_time", timing.callEnd - timing.callStart);
            summary.putOpt("is_success", timing.success ? 1 : 0);
            summary.putOpt("error_what", String.valueOf(timing.errorWhat));
            JSONObject detail = new JSONObject();
            detail.putOpt("total", timing.callEnd - timing.callStart);
            detail.putOpt("remoteIp", timing.remoteIp);
            // A phase whose events never fired keeps the initial values of the new record, so its
            // difference is not a measured duration.
            detail.putOpt("dns", timing.dnsEnd - timing.dnsStart);
            detail.putOpt("connect", timing.connectEnd - timing.connectStart);
            detail.putOpt("secureConnect", timing.secureConnectEnd - timing.secureConnectStart);
            detail.putOpt("requestHeaders", timing.requestHeadersEnd - timing.requestHeadersStart);
            detail.putOpt("requestBody", timing.requestBodyEnd - timing.requestBodyStart);
            detail.putOpt("responseHeaders", timing.responseHeadersEnd - timing.responseHeadersStart);
            detail.putOpt("responseBody", timing.responseBodyEnd - timing.responseBodyStart);
            // The raw timestamps let the receiver order the phases or recompute the durations
            // itself.
            detail.putOpt("callStartValue", timing.callStart);
            detail.putOpt("callEndValue", timing.callEnd);
            detail.putOpt("dnsStartValue", timing.dnsStart);
            detail.putOpt("dnsEndValue", timing.dnsEnd);
            detail.putOpt("connectStartValue", timing.connectStart);
            detail.putOpt("connectEndValue", timing.connectEnd);
            detail.putOpt("secureConnectStartValue", timing.secureConnectStart);
            detail.putOpt("secureConnectEndValue", timing.secureConnectEnd);
            detail.putOpt("requestHeadersStartValue", timing.requestHeadersStart);
            detail.putOpt("requestHeadersEndValue", timing.requestHeadersEnd);
            detail.putOpt("requestBodyStartValue", timing.requestBodyStart);
            detail.putOpt("requestBodyEndValue", timing.requestBodyEnd);
            detail.putOpt("responseHeadersStartValue", timing.responseHeadersStart);
            detail.putOpt("responseHeadersEndValue", timing.responseHeadersEnd);
            detail.putOpt("responseBodyStartValue", timing.responseBodyStart);
            detail.putOpt("responseBodyEndValue", timing.responseBodyEnd);
            detail.toString();
            // The detail is embedded as a JSON string, not as a nested object, so consumers must
            // parse pvid a second time.
            summary.putOpt("pvid", detail.toString());
            AnalyticsTracker.queue.track("api_request", summary);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only tells the compiler that this
            // path ends, so any throwable from putOpt or track escapes without a throws clause,
            // checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the current time in the timing field that belongs to the given event.
     */
    public final void recordEvent(java.lang.String eventName) {
        // getOrCreate runs before the switch, so even an unrecognised event name leaves a record
        // in the registry.
        RequestTiming timing = MetricsRegistry.getOrCreate(mRequestId);
        long currentTimeMillis = System.currentTimeMillis();
        // Names must match these literals exactly; anything else falls to the default branch and
        // changes nothing. Each case overwrites its field, so a repeated event keeps its latest
        // time.
        switch (eventName) {
            case "response_body_end":
                timing.responseBodyEnd = currentTimeMillis;
                break;
            case "response_body_start":
                timing.responseBodyStart = currentTimeMillis;
                break;
            case "secure_connect_start":
                timing.secureConnectStart = currentTimeMillis;
                break;
            case "request_body_end":
                timing.requestBodyEnd = currentTimeMillis;
                break;
            case "connect_start":
                timing.connectStart = currentTimeMillis;
                break;
            case "call_end":
                timing.callEnd = currentTimeMillis;
                break;
            case "request_headers_end":
                timing.requestHeadersEnd = currentTimeMillis;
                break;
            case "dns_start":
                timing.dnsStart = currentTimeMillis;
                break;
            case "response_headers_end":
                timing.responseHeadersEnd = currentTimeMillis;
                break;
            case "request_body_start":
                timing.requestBodyStart = currentTimeMillis;
                break;
            case "request_headers_start":
                timing.requestHeadersStart = currentTimeMillis;
                break;
            case "response_headers_start":
                timing.responseHeadersStart = currentTimeMillis;
                break;
            case "secure_connect_end":
                timing.secureConnectEnd = currentTimeMillis;
                break;
            case "connect_end":
                timing.connectEnd = currentTimeMillis;
                break;
            case "dns_end":
                timing.dnsEnd = currentTimeMillis;
                break;
            case "call_start":
                timing.callStart = currentTimeMillis;
                break;
            default:
                break;
        }
    }

    /**
     * Rethrows any throwable without declaring it, so checked JSON errors pass through unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does no runtime check and the original throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
