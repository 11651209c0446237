/*
 * One-method callback that hands a TaskQuicklyModel item to whoever implements it.
 */
package app.belnorix;

import app.task.model.TaskQuicklyModel;

public interface ItemAction {
    void onItemAction(TaskQuicklyModel item);
}
