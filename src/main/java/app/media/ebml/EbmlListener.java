package app.media.ebml;

/**
 * The EBML element reader type that EbmlReader implements.
 */
public interface EbmlListener {
}
