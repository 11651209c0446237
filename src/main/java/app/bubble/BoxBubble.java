/*
 * A reward-box progress bubble whose count is kept across instances in the TreasureTab persistent
 * store. The constructor takes the passed values, then replaces currentCount with the saved count
 * when the stored record matches the current uid, date and id. Each advance() adds one to the
 * count, at most unitDuration times per instance and never past totalCount. It writes the new
 * count back under a per-user key, so a later instance resumes from it.
 */
package app.bubble;

import app.persist.PersistentManager;
import app.persistent.datastore.AbsDataStorePersistent;
import app.treasure3.TreasureTab;

import cache.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 宝箱泡泡
 */
public final class BoxBubble implements Bubble {

    public final String id;
    public final int reward;
    public final int unitDuration;
    public final boolean completed;
    public int currentCount;
    public final int totalCount;
    public boolean enabled;

    public final String date;
    public boolean showOpenIt;
    /**
     * Steps taken by this instance. It is not persisted, so every new BoxBubble can advance up to
     * unitDuration more times.
     */
    public int sessionCount = 0;

    public BoxBubble(String id, int reward, int unitDuration, boolean completed, int currentCount, int totalCount, boolean enabled, String date, boolean showOpenIt) {
        this.id = id;
        this.reward = reward;
        this.unitDuration = unitDuration;
        this.completed = completed;
        this.currentCount = currentCount;
        this.totalCount = totalCount;
        this.enabled = enabled;
        this.date = date;
        this.showOpenIt = showOpenIt;

        // 恢复本地保存的进度，格式：uid_date_id_currentCount
        String progress = PersistentManager.InstanceHolder.instance.getPersistent(TreasureTab.class).getString("boxBubbleProgress_" + AppUtils.getUid(), "");
        // The saved value is uid_date_id_count. Splitting with limit -1 keeps empty segments, so
        // an empty part still counts as one of the four. uid, date and id must hold no underscore,
        // because each one adds a segment and makes the constructor throw. A non-numeric count
        // makes parseInt throw NumberFormatException.
        if (!progress.isEmpty()) {
            List<String> segments = Arrays.asList(progress.split("_", -1));
            if (segments.size() != 4) {
                throw new IllegalStateException("box bubble progress string mast be uid_id_currentCount");
            }
            // A record for another user, day or bubble is ignored, and the passed currentCount
            // stays.
            if (Objects.equals(AppUtils.getUid(), segments.get(0))
                    && Objects.equals(date, segments.get(1))
                    && Objects.equals(id, segments.get(2))) {
                this.currentCount = Integer.parseInt(segments.get(3));
            }
        }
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
        // Example with unitDuration 3, totalCount 10 and saved count 8: the first call gives 9 and
        // returns false, the second gives 10 and returns true. Later calls return true with no
        // change and no write.
        if (sessionCount < unitDuration) {
            if (currentCount < totalCount) {
                sessionCount = sessionCount + 1;
                currentCount = currentCount + 1;
                AbsDataStorePersistent persistent = PersistentManager.InstanceHolder.instance.getPersistent(TreasureTab.class);
                String value = AppUtils.getUid() + "_" + date + "_" + id + "_" + currentCount;
                persistent.putString("boxBubbleProgress_" + AppUtils.getUid(), value);
                return currentCount >= totalCount;
            }
        }
        return currentCount >= totalCount;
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
    public String toString() {
        return "BoxBubble(id=" + id + ", reward=" + reward + ", unitDuration=" + unitDuration + ", completed=" + completed + ", currentCount=" + currentCount + ", totalCount=" + totalCount + ", enabled=" + enabled + ", date=" + date + ", showOpenIt=" + showOpenIt + ")";
    }

    @Override
    public int hashCode() {
        // The hash covers currentCount and enabled, which can change, so it changes after
        // advance(). id and date must be non-null here, while equals compares them with
        // Objects.equals.
        int result = id.hashCode();
        result = 31 * result + reward;
        result = 31 * result + unitDuration;
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + currentCount;
        result = 31 * result + totalCount;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + date.hashCode();
        result = 31 * result + (showOpenIt ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoxBubble)) return false;

        BoxBubble that = (BoxBubble) other;

        return Objects.equals(id, that.id)
                && reward == that.reward
                && unitDuration == that.unitDuration
                && completed == that.completed
                && currentCount == that.currentCount
                && totalCount == that.totalCount
                && enabled == that.enabled
                && Objects.equals(date, that.date)
                && showOpenIt == that.showOpenIt;
    }
}
