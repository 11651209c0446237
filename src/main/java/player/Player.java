package player;

/** A player whose preparation is completed by a deferred task (app.ads8.TaskRunner case 15). */
public interface Player {
    void finishPreparation();
}
