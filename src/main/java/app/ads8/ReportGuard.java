package app.ads8;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets MessageRouter report the stored counts record once per process (reported is set by the first report). */
public final class ReportGuard {
    public static ReportGuard instance;

    public final AtomicBoolean reported = new AtomicBoolean(false);
}
