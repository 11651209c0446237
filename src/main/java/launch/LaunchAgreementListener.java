/*
 * Callback for an agreement action, receiving the launch activity it happened on.
 */
package launch;

import com.albevo.music.launch.LaunchActivity;

public interface LaunchAgreementListener {

    void onAgreementAction(LaunchActivity activity);
}
