/*
 * Opens the terms of use page in the app's web screen when invoked, ignoring its argument and
 * returning Unit. TermsOfUseSpanBuilder passes it as the click action of a text span.
 */
package launch;

import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.launch.LaunchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsOfUseClickHandler extends Lambda implements Function1 {
    public final LaunchActivity activity;

    public TermsOfUseClickHandler(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        WebActivity.Launcher.start(this.activity, "https://landing.app.example/terms-of-use.html");
        return Unit.INSTANCE;
    }
}
