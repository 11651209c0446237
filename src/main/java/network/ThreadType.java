package network;

/** The thread a network task runs on, or its callback is delivered on. */
public enum ThreadType {
    NETWORK,
    MAIN
}
