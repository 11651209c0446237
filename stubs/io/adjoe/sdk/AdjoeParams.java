// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Extra values sent with an event or the offerwall: user-acquisition channel and placement. */
public final class AdjoeParams {
    public final String uaNetwork;
    public final String uaChannel;
    public final String uaSubPublisherCleartext;
    public final String uaSubPublisherEncrypted;
    public final String placement;

    AdjoeParams(Builder builder) {
        this.uaNetwork = builder.uaNetwork;
        this.uaChannel = builder.uaChannel;
        this.uaSubPublisherCleartext = builder.uaSubPublisherCleartext;
        this.uaSubPublisherEncrypted = builder.uaSubPublisherEncrypted;
        this.placement = builder.placement;
    }

    public static final class Builder {
        String uaNetwork;
        String uaChannel;
        String uaSubPublisherCleartext;
        String uaSubPublisherEncrypted;
        String placement;

        public Builder setUaNetwork(String value) { this.uaNetwork = value; return this; }

        public Builder setUaChannel(String value) { this.uaChannel = value; return this; }

        public Builder setUaSubPublisherCleartext(String value) { this.uaSubPublisherCleartext = value; return this; }

        public Builder setUaSubPublisherEncrypted(String value) { this.uaSubPublisherEncrypted = value; return this; }

        public Builder setPlacement(String value) { this.placement = value; return this; }

        public AdjoeParams build() { return new AdjoeParams(this); }
    }
}
