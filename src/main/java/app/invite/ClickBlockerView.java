package app.invite;

import android.content.Context;
import android.view.View;

/**
 * Blocks clicks by consuming them instead of passing them to views beneath.
 */
public final class ClickBlockerView extends View implements View.OnClickListener {

    public ClickBlockerView(Context context) {
        super(context, null);
        // Setting a listener also makes the view clickable.
        setOnClickListener(this);
    }

    // Consumes the click so nothing underneath receives it.
    @Override
    public void onClick(View v) {
    }
}
