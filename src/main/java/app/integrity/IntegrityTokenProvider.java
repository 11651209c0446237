/*
 * Contract for asking for an integrity token asynchronously, returning a Play services Task for
 * the result.
 */
package app.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityTokenProvider {

    Task requestToken(IntegrityTokenRequest request);
}
