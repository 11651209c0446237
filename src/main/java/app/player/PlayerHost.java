package app.player;

/**
 * Implementations expose a name and accept a play-info callback through attach.
 */
public interface PlayerHost<Player> {

    String getName();

    void attach(kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> callback);
}
