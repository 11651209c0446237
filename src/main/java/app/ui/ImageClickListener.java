/*
 * Swaps the image of one ImageView to a fixed drawable on every click, whichever view was clicked.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import albevo.tick.kypolaris.R;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public ImageClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The same resource is set each time, so repeated clicks leave the image unchanged after
        // the first.
        this.imageView.setImageResource(R.drawable.sj_8yrw_lxe8);
    }
}
