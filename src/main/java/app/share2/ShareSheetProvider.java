package app.share2;

/**
 * Something that builds the share sheet for a video (sheet.ShareSheetProviderImpl is the one the
 * share panel uses).
 */
public interface ShareSheetProvider {
}
