/*
 * A coin bubble that counts finished units from a tick counter. remainingTicks holds all ticks so
 * far. Each advance() adds one tick, recomputes currentCount as remainingTicks / unitDuration and
 * returns true when that count changes. The mask constructors and copy() build variants in which
 * set bits pick a default or keep a field of an existing bubble.
 */
package app.bubble;

import java.util.Objects;

/**
 * 金币泡泡
 */
public final class CoinBubble implements Bubble {

    public final String id; // 泡泡 id
    public final int reward; // 完成一次奖励的币
    public final int unitDuration; // 每次需要的时长
    public final boolean withDurationTips;
    public final boolean forceCountTips;
    public final boolean completed;

    public int currentCount; // 当前累计次数
    public final int totalCount; // 总次数

    /**
     * Total ticks so far, seeded as unitDuration * currentCount so the next unit starts on a fresh
     * boundary. For example, unitDuration 4 and currentCount 2 give 8, and the count becomes 3 at
     * tick 12.
     */
    public int remainingTicks;

    public boolean dirty = false;

    public CoinBubble(String id, int reward, int unitDuration, boolean withDurationTips, boolean forceCountTips, boolean completed, int currentCount, int totalCount) {
        this.id = id;
        this.reward = reward;
        this.unitDuration = unitDuration;
        this.withDurationTips = withDurationTips;
        this.forceCountTips = forceCountTips;
        this.completed = completed;
        this.currentCount = currentCount;
        this.totalCount = totalCount;

        remainingTicks = unitDuration * currentCount;
    }

    // defaults 中置位的参数使用默认值
    public CoinBubble(String id, int unitDuration, int currentCount, int totalCount, int defaults) {
        this((defaults & 1) != 0 ? "" : id, (defaults & 2) != 0 ? 1 : 0, (defaults & 4) != 0 ? 4 : unitDuration, false, false, false,
                (defaults & 0x40) != 0 ? 0 : currentCount, (defaults & 0x80) != 0 ? 1 : totalCount);
    }

    /**
     * All bits set (255) gives an empty id, reward 1, unitDuration 4, currentCount 0 and
     * totalCount 1.
     */
    public CoinBubble() {
        this(null, 0, 0, 0, 255);
    }

    // defaults 中置位的字段沿用 bubble 的值
    public static CoinBubble copy(CoinBubble bubble, int reward, boolean withDurationTips, boolean forceCountTips, boolean completed, int currentCount, int defaults) {
        // id, unitDuration and totalCount have no parameter, so a clear bit 1, 4 or 0x80 gives
        // null or 0 for them. The constructor then derives remainingTicks from the chosen
        // unitDuration and currentCount.
        String newId = (defaults & 1) != 0 ? bubble.id : null;
        int newReward = (defaults & 2) != 0 ? bubble.reward : reward;
        int newUnitDuration = (defaults & 4) != 0 ? bubble.unitDuration : 0;
        boolean newWithDurationTips = (defaults & 8) != 0 ? bubble.withDurationTips : withDurationTips;
        boolean newForceCountTips = (defaults & 0x10) != 0 ? bubble.forceCountTips : forceCountTips;
        boolean newCompleted = (defaults & 0x20) != 0 ? bubble.completed : completed;
        int newCurrentCount = (defaults & 0x40) != 0 ? bubble.currentCount : currentCount;
        int newTotalCount = (defaults & 0x80) != 0 ? bubble.totalCount : 0;
        return new CoinBubble(newId, newReward, newUnitDuration, newWithDurationTips, newForceCountTips, newCompleted, newCurrentCount, newTotalCount);
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int getUnitDuration() {
        return unitDuration;
    }

    @Override
    public int getReward() {
        return reward;
    }

    @Override
    public boolean advance() {
        remainingTicks = remainingTicks + 1;
        // With unitDuration 4 from count 0, ticks 1 to 3 leave the count at 0 and return false,
        // and tick 4 gives 1 and returns true. With unitDuration 1 it always returns true, and
        // unitDuration 0 throws ArithmeticException. The count is not capped at totalCount.
        if (currentCount != remainingTicks / unitDuration || unitDuration == 1) {
            currentCount = remainingTicks / unitDuration;
            return true;
        }
        return false;
    }

    @Override
    public int getCurrentCount() {
        return currentCount;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoinBubble)) return false;

        CoinBubble that = (CoinBubble) other;

        return Objects.equals(id, that.id)
                && reward == that.reward
                && unitDuration == that.unitDuration
                && withDurationTips == that.withDurationTips
                && forceCountTips == that.forceCountTips
                && completed == that.completed
                && currentCount == that.currentCount
                && totalCount == that.totalCount;
    }

    @Override
    public int hashCode() {
        // id must be non-null here, while equals accepts a null id. remainingTicks and dirty take
        // no part in equality or the hash.
        int result = id.hashCode();
        result = 31 * result + reward;
        result = 31 * result + unitDuration;
        result = 31 * result + (withDurationTips ? 1 : 0);
        result = 31 * result + (forceCountTips ? 1 : 0);
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + currentCount;
        result = 31 * result + totalCount;
        return result;
    }

    @Override
    public String toString() {
        return "CoinBubble(" + "id=" + id + ", reward=" + reward + ", unitDuration=" + unitDuration + ", withDurationTips=" + withDurationTips + ", forceCountTips=" + forceCountTips + ", " + "completed=" + completed + ", currentCount=" + currentCount + ", totalCount=" + totalCount + ")";
    }
}
