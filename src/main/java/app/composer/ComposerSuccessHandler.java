/*
 * Reports the outcome of a ClickHandler request to the static ComposerView.b. Success passes the
 * response data as ProfileData, and failure passes null, dropping the CommentState details.
 */
package app.composer;

import callback.ClickHandler;

import com.twitter.sdk.android.tweetcomposer.ComposerView;

import core.CommentState;

public final class ComposerSuccessHandler
        extends ClickHandler {

    public final com.twitter.sdk.android.tweetcomposer.a_2 composer;

    public ComposerSuccessHandler(com.twitter.sdk.android.tweetcomposer.a_2 composer) {
        this.composer = composer;
    }

    @Override
    public final void onFailure(CommentState failure) {
        ComposerView.b(null);
    }

    @Override
    public final void onSuccess(responses.Response result) {
        // The cast throws ClassCastException if the data is anything other than ProfileData.
        ComposerView.b((models.ProfileData) result.data);
    }

}
