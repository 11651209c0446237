/*
 * Tapping the rules icon opens the roses rules web page in WebActivity, started from the icon's
 * context. Repeated taps are limited through ThrottledClickListener with a value of 1000.
 */
package reward;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.albevo.music.foundation.web.WebActivity;

import app.ui.view.ThrottledClickListener;

public final class RosesRulesClickListener extends ThrottledClickListener {
    public final View icon;

    public RosesRulesClickListener(ImageView imageView) {
        super(1000);
        this.icon = imageView;
    }

    @Override
    public final void onClickThrottled(View view) {
        View imageView = (ImageView) this.icon;
        String url = "https://landing.app.example/roses-rules.html";
        int defaultValue = WebActivity.DEFAULT_VALUE;
        Context context = imageView.getContext();
        WebActivity.Launcher.start(context, url);
    }
}
