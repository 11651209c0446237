/*
 * Styles the privacy policy link. When invoked with a TextBuilder, it passes that builder to
 * AppUtils.clickable with true, a color read through the application context, and a
 * PrivacyPolicyClickHandler for the same activity. It then returns Unit.
 */
package launch;


import com.albevo.music.launch.LaunchActivity;
import com.albevo.tick.R;

import app.flow.AppContext;
import cache.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import spans.TextBuilder;

public final class PrivacyPolicySpanBuilder extends Lambda implements Function1 {
    public final LaunchActivity activity;

    public PrivacyPolicySpanBuilder(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        AppUtils.clickable(textBuilder, true, AppContext.appContext.getColor(R.color.music_guidelines_FF5480B1), new PrivacyPolicyClickHandler(this.activity));
        return Unit.INSTANCE;
    }
}
