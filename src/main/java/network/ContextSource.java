package network;

/** Where a report reads the device, OS, app and user it describes from. */
public interface ContextSource {
}
