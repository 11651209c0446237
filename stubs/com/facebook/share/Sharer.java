// Stand-in for the Facebook share SDK's sharer types (com.facebook.share, facebook-share): not served by the registry.
package com.facebook.share;

public interface Sharer {
    /** A finished share: the id of the post it made. */
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
