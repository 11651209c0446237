package app.crash;

/** The survey indicator's look from the panel's configuration: the indicator image to show. */
public final class ChannelConfig {
    public final Asset indicatorImage;

    public ChannelConfig(Asset indicatorImage) {
        this.indicatorImage = indicatorImage;
    }
}
