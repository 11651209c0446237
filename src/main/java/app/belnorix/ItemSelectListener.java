/*
 * Callback contract that receives a row position and its TaskDailyModel item when a selection is
 * reported.
 */
package app.belnorix;

import app.task.model.TaskDailyModel;

public interface ItemSelectListener {
    void onItemSelected(int position, TaskDailyModel item);
}
