/*
 * Callback contract for a tag being chosen or the tag selection being cleared.
 */
package app.click;

import app.publish.model.PublishTagModel;

public interface DialogManager {
    void onTagSelected(PublishTagModel publishTagModel);

    void onClearClick();
}
