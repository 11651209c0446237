package jobs;

/** The jobs a JobDispatcher hands to its executor. */
public final class JobQueue {
    /** One queued job: the work it runs. */
    public static final class Job {
        public final Runnable work;

        public Job(Runnable work) {
            this.work = work;
        }
    }
}
