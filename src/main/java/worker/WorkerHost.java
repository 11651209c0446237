package worker;

/** Owns the worker thread that app.ads4.DispatchTask kind 17 starts. */
public final class WorkerHost {
    public final Thread worker;

    public WorkerHost(Thread worker) {
        this.worker = worker;
    }
}
