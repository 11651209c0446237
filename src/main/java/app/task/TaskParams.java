package app.task;

/**
 * One request of the SDK's impression sender (app.ui.RewardVideoView): the link to call, its
 * label and its extra value.
 */
public final class TaskParams {
    public String url;
    public String label;
    public String extra;
}
