package styledview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain view of the shape-styled view family that the createView factories can build.
 */
public class StyledView extends View {
    public StyledView(Context context) {
        super(context);
    }

    public StyledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
