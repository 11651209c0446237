/*
 * A singleton bubble with id "no data" for when nothing is available: every count and the reward
 * are zero, and advance() always returns false.
 */
package app.bubble;

public final class NoDataBubble implements Bubble {

    public static final NoDataBubble INSTANCE = new NoDataBubble();

    @Override
    public boolean isCompleted() {
        // Reports completed, which sets it apart from IdleBubble.
        return true;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public int getUnitDuration() {
        return 0;
    }

    @Override
    public int getReward() {
        return 0;
    }

    @Override
    public boolean advance() {
        return false;
    }

    @Override
    public int getCurrentCount() {
        return 0;
    }

    @Override
    public String getId() {
        return "no data";
    }

    @Override
    public String toString() {
        return "NoDataBubble";
    }
}
