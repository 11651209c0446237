/*
 * Selects an executor in ExecutorProvider; ExecutorProvider switches on these ordinals.
 */
package app.net2;

public enum ThreadPoolKind {
    NETWORK,
    IO,
    MAIN;

    private ThreadPoolKind() {
    }
}
