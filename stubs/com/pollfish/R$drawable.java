// Stand-in for the drawables of the Pollfish survey SDK (com.pollfish), which no registry serves: its indicator
// image is a plain framework drawable.
package com.pollfish;

public final class R$drawable {
    public static final int pollfish_indicator = android.R.drawable.presence_online;

    private R$drawable() {}
}
