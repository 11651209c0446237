// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

import android.app.Activity;

/** The activity that would host the offerwall; the stand-in's shows nothing. */
public class AdjoeActivity extends Activity {
    public static final int OPEN_INSTALLED_APPS = 1;
}
