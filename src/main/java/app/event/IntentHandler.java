/*
 * Handles an Intent together with a RouteBuilder and returns an int result.
 */
package app.event;

import android.content.Intent;

import androidx.annotation.NonNull;

import mi.RouteBuilder;

public interface IntentHandler {
    int onIntent(@NonNull Intent intent, @NonNull RouteBuilder rb);
}
