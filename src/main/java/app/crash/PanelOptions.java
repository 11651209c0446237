package app.crash;

/**
 * The survey panel's options (PanelController.getOptions): enabled tells whether a close made on
 * purpose still reports the panel closed; null counts as false.
 */
public final class PanelOptions {
    public Boolean enabled;

    public PanelOptions(Boolean enabled) {
        this.enabled = enabled;
    }
}
