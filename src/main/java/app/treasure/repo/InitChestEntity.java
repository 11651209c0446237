/*
 * Carries the starting state of a chest: a primitive status and a nullable total day, current day
 * and countdown. Equality and hashing cover all four fields.
 */
package app.treasure.repo;

import java.io.Serializable;

public final class InitChestEntity implements Serializable {

    /**
     * Status is a primitive int, so it is never null and defaults to 0, which is why equals
     * compares it with != instead of areEqual.
     */
    private int status;
    private Integer totalDay;
    private Integer currentDay;
    private Integer countDown;

    public final Integer getCountDown() {
        return countDown;
    }

    public final Integer getCurrentDay() {
        return currentDay;
    }

    public final int getStatus() {
        return status;
    }

    public final Integer getTotalDay() {
        return totalDay;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitChestEntity)) {
            return false;
        }

        InitChestEntity that = (InitChestEntity) obj;

        if (this.status != that.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDay, that.totalDay)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentDay, that.currentDay)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countDown, that.countDown)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from status * 31 and folds each later field as h = (h + fieldHash) * 31, with null as
     * 0 and the last field added without the multiply. Example: status = 1 with the rest null
     * gives 31, then 961, then 29791, and the final null adds 0, so the result is 29791.
     */
    public int hashCode() {
        int hashCode = status * 31;
        Integer value = totalDay;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = currentDay;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = countDown;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        int status = this.status;
        Integer totalDay = this.totalDay;
        Integer currentDay = this.currentDay;
        Integer countDown = this.countDown;
        return "InitChestEntity(status=" + status + ", totalDay=" + totalDay + ", currentDay=" + currentDay + ", countDown=" + countDown + ")";
    }
}
