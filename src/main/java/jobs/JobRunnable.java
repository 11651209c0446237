package jobs;

/** Runs one queued job on the dispatcher's executor. */
public final class JobRunnable implements Runnable {
    public final JobQueue.Job job;

    public JobRunnable(JobQueue.Job job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.work.run();
    }
}
