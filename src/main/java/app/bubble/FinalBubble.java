/*
 * A singleton end-marker bubble with id "final", zero counts and zero reward, whose advance()
 * never moves.
 */
package app.bubble;

public final class FinalBubble implements Bubble {

    public static final FinalBubble INSTANCE = new FinalBubble();

    public static final String ID = "final";

    /**
     * This field is static and mutable, so INSTANCE and every other FinalBubble share its value,
     * and isCompleted() reports whatever was last set.
     */
    public static boolean completed = true;

    @Override
    public String toString() {
        return "FinalBubble" + "(completed = " + completed + ")";
    }

    @Override
    public boolean isCompleted() {
        return completed;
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
        return ID;
    }
}
