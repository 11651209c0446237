package app.player;

/**
 * Implementations expose a name and accept a PlayControl through attach.
 */
public interface PlayerHost<Player> {

    String getName();

    void attach(PlayControl playControl);
}
