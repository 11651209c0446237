package app.ui;

/** Marks the host of a BridgeRouter (ListenerHolder), whose delegate holds the bridge's session store. */
public interface Marker3 {}
