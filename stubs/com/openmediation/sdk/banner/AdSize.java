// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.banner;

/** Banner sizes. */
public enum AdSize {
    BANNER(320, 50),
    LEADERBOARD(728, 90),
    MEDIUM_RECTANGLE(300, 250),
    SMART(-1, -1);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
