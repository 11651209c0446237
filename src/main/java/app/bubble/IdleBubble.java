/*
 * A singleton placeholder bubble with id "idle": zero counts, duration and reward, never
 * completed, and advance() always returns false without change.
 */
package app.bubble;

public final class IdleBubble implements Bubble {

    public static final IdleBubble INSTANCE = new IdleBubble();

    @Override
    public boolean isCompleted() {
        // Unlike NoDataBubble, this one reports not completed.
        return false;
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
        return "idle";
    }

    @Override
    public String toString() {
        return "IdleBubble";
    }
}
