package app.crash;

import android.widget.ImageView;

import al.Unit;
import ll.Function0;
import app.crypto.Lambda;

public final class HideViewAction extends Lambda implements Function0 {

    public final ImageView view;

    public HideViewAction(ImageView imageView) {
        super(0);
        this.view = imageView;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE, so the image also gives up its layout space.
        this.view.setVisibility(8);
        return Unit.a;
    }
}
