package app.video;

/** A video playback event that a VideoEventListener.Dispatcher hands to its listener (app.ads4.TaskRunner kind 20). */
public class VideoEvent {
}
