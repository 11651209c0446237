/*
 * OkHttp DNS resolver that runs the system lookup on its own thread and waits at most the
 * configured timeout. lookup delegates to getIpList, which starts a FutureTask on a traced thread
 * and blocks on it. Every exception is rethrown as UnknownHostException with the original as
 * cause, and timeouts get a separate message.
 */
package http.tones;

import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

import threads.TracedThread;

public final class HttpDnsResolver implements Dns {

    public final long timeout;

    public final TimeUnit unit;


    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        try {
            return getIpList(hostname);
        } catch (Exception e) {
            // A lookup failure inside the task arrives as ExecutionException, so a real unknown
            // host also takes the second message below.
            if (e instanceof TimeoutException) {
                UnknownHostException unknownHostException = new UnknownHostException(
                        "tick timeout " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }

            UnknownHostException unknownHostException2 = new UnknownHostException(
                    "tick Broken system behaviour for dns lookup of " + hostname);
            unknownHostException2.initCause(e);
            throw unknownHostException2;
        }
    }

    /**
     * 在单独线程中解析，等待时长受 timeout 限制
     */
    private List<InetAddress> getIpList(final String hostname) throws Exception {

        FutureTask task = new FutureTask(() -> Dns.SYSTEM.lookup(hostname));
        Thread thread = new TracedThread(task, "\u200bcom.albevo.music.foundation.http.tones.HttpDNS");
        TracedThread.setThreadName(thread, "\u200bcom.albevo.music.foundation.http.tones.HttpDNS");
        thread.start();
        // With a 15-second setting, a lookup still pending after 15 seconds throws
        // TimeoutException here.
        Object addresses = task.get(timeout, unit);
        Intrinsics.checkNotNullExpressionValue(addresses, "task.get(timeout, unit)");
        return (List) addresses;
    }

    /**
     * TickClients passes 15 or 5, in seconds.
     */
    public HttpDnsResolver(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.timeout = timeout;
        this.unit = unit;
    }
}
