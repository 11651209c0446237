/*
 * Handles the composer text field's editor action by reading the text of the ComposerView's b
 * field and passing it to the view's g callbacks, cast to b_2.
 */
package app.composer;

import android.view.KeyEvent;
import android.widget.TextView;

import com.twitter.sdk.android.tweetcomposer.ComposerView;

public final class ComposerSubmitListener
        implements TextView.OnEditorActionListener {

    public final ComposerView composerView;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        ComposerView view = this.composerView;
        com.twitter.sdk.android.tweetcomposer.a_2.a_3 callbacks = view.g;
        String text = view.b.getText().toString();
        ((com.twitter.sdk.android.tweetcomposer.a_2.b_2) callbacks).a(text);
        // Returning true marks the action as consumed, so TextView skips its default handling,
        // such as moving focus.
        return true;
    }

    public ComposerSubmitListener(ComposerView composerView) {
        this.composerView = composerView;
    }

}
