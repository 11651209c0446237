// Stand-in for the AdGem offerwall SDK (com.adgem.android), which no registry serves: it shows nothing, pays nothing,
// and has the offerwall ready only when a test says so.
package com.adgem.android;

/** Who the player is, as sent with the offerwall. */
public final class PlayerMetadata {
    public final String id;

    PlayerMetadata(Builder builder) {
        this.id = builder.id;
    }

    public static final class Builder {
        String id;

        public Builder id(String value) {
            this.id = value;
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata(this);
        }
    }
}
