/*
 * Starts a search from the search field when the keyboard's search key is pressed. The listener
 * reads the input text from the activity's host binding and passes it, with the activity's history
 * mode, to the activity's search method.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.albevo.music.modules.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Other editor actions do not start a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // getText() goes through String.valueOf, so search always receives a String built from
            // the field's current contents.
            activity.search(String.valueOf(activity.getHostMainBinding().input.getText()), activity.getHistoryMode());
        }
        // Returning false reports the event as not consumed, so the widget's own handling of the
        // action still runs after the search starts.
        return false;
    }
}
