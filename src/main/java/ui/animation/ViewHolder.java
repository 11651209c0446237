package ui.animation;

/** A holder of animated views that redraws them when a deferred task runs (app.ads8.TaskRunner case 16). */
public interface ViewHolder {
    void refresh();
}
