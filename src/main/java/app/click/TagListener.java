/*
 * Callbacks from the tag row: AddClickListener calls onClearClick, and each chip calls onTagClick
 * with its model.
 */
package app.click;

import app.publish.model.PublishTagModel;

public interface TagListener {
    void onClearClick();

    void onTagClick(PublishTagModel publishTagModel);
}
