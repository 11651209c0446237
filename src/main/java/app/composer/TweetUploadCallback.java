/*
 * Relays a ClickHandler result to TweetUploadService. Failure goes to service.a with the
 * CommentState. Success calls service.b with the session, the text and the id of the returned
 * data. The constructor captures these values, so completion needs no other state.
 */
package app.composer;

import callback.ClickHandler;

import com.twitter.sdk.android.tweetcomposer.TweetUploadService;

import core.CommentState;
import core.HostViewModel;

import models.BaseAdapter;

public final class TweetUploadCallback extends ClickHandler {

    public final TweetUploadService service;

    public final HostViewModel session;
    public final String text;

    public TweetUploadCallback(TweetUploadService service, HostViewModel session, String text) {
        this.service = service;
        this.session = session;
        this.text = text;
    }

    @Override
    public final void onFailure(CommentState failure) {
        TweetUploadService service = this.service;

        service.a(failure);
    }

    @Override
    public final void onSuccess(responses.Response result) {
        TweetUploadService service = this.service;
        // result.data must be a BaseAdapter, or the cast throws ClassCastException before the
        // service is called.
        service.b(this.session, this.text, ((BaseAdapter)result.data).id);
    }

}
