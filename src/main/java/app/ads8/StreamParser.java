package app.ads8;

/**
 * The type of StateMachine's two timers (timer, backupTimer). The machine makes them and no file reads them, so
 * the type carries no members.
 */
public final class StreamParser {
}
