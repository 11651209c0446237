/*
 * Two distinct MVI intent instances, success and failure, told apart only by reference because no
 * equals is defined.
 */
package details;

import dialog.MVIIntent;

public final class Dismissed implements MVIIntent {
    public static final Dismissed success;
    public static final Dismissed failure;

    static {
        success = new Dismissed();
        failure = new Dismissed();
    }
}
