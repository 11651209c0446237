package ads;

/**
 * The sink an ad adapter reports its load, show, reward and error events to. The adapters hold it
 * under this type and hand it to the concrete sink that the app registers.
 */
public interface AdErrorListener {
}
