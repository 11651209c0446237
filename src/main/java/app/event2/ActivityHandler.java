/*
 * Contract pairing an action on an AppCompatActivity with a predicate over the same activity.
 */
package app.event2;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityHandler {
    void perform(AppCompatActivity activity);

    boolean shouldHandle(AppCompatActivity activity);
}
