/*
 * Enumerates three kinds of state: active, idle and pause.
 */
package calvivel;

public enum StateKind {
    STATE_ACTIVE,
    STATE_IDLE,
    STATE_PAUSE
}
