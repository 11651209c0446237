package app.ui;

import android.content.Context;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The row of an offer's tags (TaskEarnItemView's llTagLayout, filled by FeedListAdapter with one
 * TextView a tag): the tags sit side by side and wrap to a new line when the row is full.
 */
public final class TagLayout extends FlexboxLayout {

    public TagLayout(Context context) {
        super(context);
        setFlexWrap(FlexWrap.WRAP);
    }
}
