package app.ads4;

/**
 * An offerwall adapter whose rewards a ThrottledTask polls for; the task keeps it as its callback.
 */
public interface CleanGroup {
}
