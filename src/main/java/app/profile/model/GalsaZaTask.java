/*
 * Describes one reward task as an immutable value: display data, a reward count, progress state
 * and five ad configuration strings. The constructor rejects any null string with an exception
 * naming the argument, but takes the ints and the boolean as given, with no check that progress
 * stays within maxProgress or that completed agrees with it. copyWithProgress rebuilds a task with
 * only progress changed. equals and hashCode cover all thirteen fields, so a copy with new
 * progress is unequal to the original.
 */
package app.profile.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Represents a reward task related to "my roses".
 */
public final class GalsaZaTask {
    /**
     * The type of the task.
     */
    @NonNull public final String type;
    /**
     * Drawable resource ID for the task icon, compared and hashed as a plain int.
     */
    @DrawableRes public final int icon;
    /**
     * title and description are required text, and both take part in equality and hashing.
     */
    @NonNull public final String title;
    @NonNull public final String description;

    /**
     * The number of roses that can be earned by completing this task.
     */
    public final int rosesCount;

    /**
     * Current progress towards completing the task.
     */
    public final int progress;

    /**
     * The progress value at which the task is complete.
     */
    public final int maxProgress;

    /**
     * Whether the task has been fully completed.
     */
    public final boolean completed;

    /**
     * Ad configuration used for the task.
     */
    @NonNull public final String adUnitId;
    /**
     * adGroupId, adScene, adTaskType and adTid are further required ad strings; each one counts in
     * equals and hashCode.
     */
    @NonNull public final String adGroupId;
    @NonNull public final String adScene;
    @NonNull public final String adTaskType;
    @NonNull public final String adTid;

    /**
     * All thirteen values are positional, and several String parameters sit next to each other, so
     * swapping two adjacent strings compiles and passes the null checks.
     */
    public GalsaZaTask(
            @NonNull String type,
            @DrawableRes int icon,
            @NonNull String title,
            @NonNull String description,
            int rosesCount,
            int progress,
            int maxProgress,
            boolean completed,
            @NonNull String adUnitId,
            @NonNull String adGroupId,
            @NonNull String adScene,
            @NonNull String adTaskType,
            @NonNull String adTid) {

        // Only the String arguments are checked. icon, rosesCount, progress, maxProgress and
        // completed accept any value, including negatives.
        if (type == null) {
            throw new NullPointerException("type");
        }
        if (title == null) {
            throw new NullPointerException("title");
        }
        if (description == null) {
            throw new NullPointerException("description");
        }
        if (adUnitId == null) {
            throw new NullPointerException("adUnitId");
        }
        if (adGroupId == null) {
            throw new NullPointerException("adGroupId");
        }
        if (adScene == null) {
            throw new NullPointerException("adScene");
        }
        if (adTaskType == null) {
            throw new NullPointerException("adTaskType");
        }
        if (adTid == null) {
            throw new NullPointerException("adTid");
        }

        this.type = type;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.rosesCount = rosesCount;
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.completed = completed;
        this.adUnitId = adUnitId;
        this.adGroupId = adGroupId;
        this.adScene = adScene;
        this.adTaskType = adTaskType;
        this.adTid = adTid;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and icon, rosesCount,
        // progress and maxProgress are added directly as ints.
        int result = (type.hashCode() * 31 + icon) * 31;
        result = (result + title.hashCode()) * 31;
        result = ((((result + description.hashCode()) * 31 + rosesCount) * 31 + progress) * 31
                + maxProgress) * 31;
        // completed contributes 1 or 0 and is then multiplied by 31 five more times, so two tasks
        // that differ only in completion hash 31^5 apart, with int wrap-around.
        int completedHash = completed ? 1 : 0;
        result = (result + completedHash) * 31;
        result = (result + adUnitId.hashCode()) * 31;
        result = (result + adGroupId.hashCode()) * 31;
        result = (result + adScene.hashCode()) * 31;
        result = (result + adTaskType.hashCode()) * 31;
        return adTid.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "GalsaZaTask(type=" + type + ", icon=" + icon + ", title=" + title
                + ", description=" + description + ", rosesCount=" + rosesCount
                + ", progress=" + progress + ", maxProgress=" + maxProgress
                + ", completed=" + completed + ", adUnitId=" + adUnitId
                + ", adGroupId=" + adGroupId + ", adScene=" + adScene
                + ", adTaskType=" + adTaskType + ", adTid=" + adTid + ")";
    }

    // Copies the task with a new progress value.
    public static GalsaZaTask copyWithProgress(GalsaZaTask task, int progress) {
        // Every field except progress comes from task, and completed is copied unchanged whatever
        // the new progress is. For example, a task at progress 2 of 5 with completed false, copied
        // with progress 5, still has completed false.
        return new GalsaZaTask(task.type, task.icon, task.title, task.description, task.rosesCount,
                progress, task.maxProgress, task.completed, task.adUnitId, task.adGroupId,
                task.adScene, task.adTaskType, task.adTid);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GalsaZaTask)) {
            return false;
        }
        GalsaZaTask other = (GalsaZaTask) o;
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (rosesCount != other.rosesCount) {
            return false;
        }
        // A task and its copyWithProgress result differ here unless the new progress equals the
        // old one.
        if (progress != other.progress) {
            return false;
        }
        if (maxProgress != other.maxProgress) {
            return false;
        }
        if (completed != other.completed) {
            return false;
        }
        if (!Objects.equals(adUnitId, other.adUnitId)) {
            return false;
        }
        if (!Objects.equals(adGroupId, other.adGroupId)) {
            return false;
        }
        if (!Objects.equals(adScene, other.adScene)) {
            return false;
        }
        if (!Objects.equals(adTaskType, other.adTaskType)) {
            return false;
        }
        return Objects.equals(adTid, other.adTid);
    }

}
