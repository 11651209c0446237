// Stand-in for the resources of the adjoe protection SDK (io.adjoe.protection), which no registry serves: its
// back-chevron image is a plain framework drawable.
package io.adjoe.protection;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int single_chevron_left_black = android.R.drawable.ic_media_previous;

        private drawable() {}
    }
}
