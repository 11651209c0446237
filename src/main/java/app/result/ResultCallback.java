/*
 * Single callback that receives an Intent plus an untyped list of parameters.
 */
package app.result;

import android.content.Intent;

import java.util.ArrayList;

public interface ResultCallback {

    void onResult(Intent intent, ArrayList params);
}
