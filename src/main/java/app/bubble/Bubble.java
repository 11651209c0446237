/*
 * Common contract for progress bubbles: counts, per-step duration, reward, id and a step method
 * advance().
 */
package app.bubble;

public interface Bubble {
    // 是否完成
    boolean isCompleted();

    int getTotalCount();

    int getUnitDuration();

    int getReward();

    boolean advance();

    int getCurrentCount();

    String getId();
}
