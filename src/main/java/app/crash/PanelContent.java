package app.crash;

/**
 * The content the survey page sends for the panel's frame: the footer text and logo file, and how
 * closing works (close type 2 asks first, with the dialog texts here, then opens closeAction).
 */
public final class PanelContent {

    public final String footerText;
    /** Cache file name of the footer logo, matched against the style's footer images. */
    public final String footerLogo;
    public final int closeType;
    /** URL the web view opens once the close is confirmed. */
    public final String closeAction;
    public final String dialogTitle;
    public final String dialogMessage;
    public final String confirmText;
    public final String cancelText;

    public PanelContent(String footerText, String footerLogo, int closeType, String closeAction,
                        String dialogTitle, String dialogMessage, String confirmText, String cancelText) {
        this.footerText = footerText;
        this.footerLogo = footerLogo;
        this.closeType = closeType;
        this.closeAction = closeAction;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
}
