/*
 * Intents for the launch screen; LaunchViewModel.handleIntent reacts to the AgreementAccepted
 * singleton by starting data preparation.
 */
package launch;

import dialog.MVIIntent;

public abstract class LaunchIntent implements MVIIntent {

    public static final class AgreementAccepted extends LaunchIntent {
        public static final LaunchIntent.AgreementAccepted INSTANCE = new LaunchIntent.AgreementAccepted();
    }
}
