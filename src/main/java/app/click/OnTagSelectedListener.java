/*
 * The callback the tag dialog notifies after a tag has been picked.
 */
package app.click;

import app.publish.model.PublishTagModel;

public interface OnTagSelectedListener {
    void onTagSelected(PublishTagModel publishTagModel);
}
