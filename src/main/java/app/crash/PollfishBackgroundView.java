/*
 * A view that fills its parent and is painted in the configuration's videoColor, falling back to
 * white.
 */
package app.crash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class PollfishBackgroundView extends View implements LoadingComponent {

    public final PanelController session;

    public PollfishBackgroundView(Context context, PanelController session) {
        super(context);
        this.session = session;
        // MATCH_PARENT in both directions makes the view cover its whole container.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PollfishConfiguration configuration = session.getConfiguration();
        if (configuration != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as "not-a-color", and the catch then paints white; a null configuration also
                // gets white.
                setBackgroundColor(Color.parseColor(configuration.videoColor));
            } catch (IllegalArgumentException e) {
                setBackgroundColor(Color.WHITE);
            }
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }
}
