// Stand-in for the Facebook share SDK's photo (com.facebook.share.model): not served by the registry.
package com.facebook.share.model;

import android.net.Uri;

/**
 * The SDK's photo also holds a bitmap and a user-generated flag; this stub keeps only URL and
 * caption.
 */
public final class SharePhoto {
    private final Uri imageUrl;
    private final String caption;

    private SharePhoto(Builder builder) {
        this.imageUrl = builder.imageUrl;
        this.caption = builder.caption;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    public static final class Builder {
        private Uri imageUrl;
        private String caption;

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        /** Copies the given photo's fields into this builder. */
        public Builder readFrom(SharePhoto photo) {
            if (photo != null) {
                this.imageUrl = photo.imageUrl;
                this.caption = photo.caption;
            }
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
