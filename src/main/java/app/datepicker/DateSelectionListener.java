/*
 * Receives the confirmed date or the don't-show-again choice from the dialog.
 */
package app.datepicker;

import java.util.Date;

public interface DateSelectionListener {
    void onDateSelected(Date date);

    void onDontShowAgain();
}
