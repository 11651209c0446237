/*
 * Holds five progress counters copied from a ProgressParams holder, kept exactly as given with no
 * range checks.
 */
package app.model2;

/**
 * 进度情况
 */

public final class Progress {

    public int firstCount;

    public int secondCount;

    public int thirdCount;

    public int fourthCount;

    public int fifthCount;

    /**
     * params must be non-null. The ints are copied, so later edits to params do not reach this
     * object.
     */
    public Progress(final Progress.ProgressParams params) {
        this.firstCount = params.firstCount;
        this.secondCount = params.secondCount;
        this.thirdCount = params.thirdCount;
        this.fourthCount = params.fourthCount;
        this.fifthCount = params.fifthCount;
    }

    public static final class ProgressParams {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }
}
