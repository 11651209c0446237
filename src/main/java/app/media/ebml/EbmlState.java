package app.media.ebml;

/**
 * Type of EbmlReader.currentElement.
 */
public interface EbmlState {
}
