/*
 * Holds one chest's state as eleven nullable fields: identifiers, a status code, a countdown, day
 * and level progress, a round and a message. Seven fields are read through getters, while type,
 * tip_coin, currentLevel and targetLevel are used in this class only by equals, hashCode and
 * toString. Equality and hashing cover all eleven fields, so two instances match only when every
 * field matches, nulls included.
 */
package app.treasure.repo;

import java.io.Serializable;

public final class ChestEntity implements Serializable {

    private String id;
    private String type;
    /**
     * Status and the other Integer fields are boxed, so each can be null, and unboxing a null one
     * throws NullPointerException.
     */
    private Integer status;
    private Integer countDown;
    private String tip_coin;
    private Integer currentDay;
    private Integer totalDay;
    private Integer currentLevel;
    private Integer targetLevel;
    private Integer round;
    private String message;

    public final Integer getCountDown() {
        return countDown;
    }

    public final Integer getCurrentDay() {
        return currentDay;
    }

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getRound() {
        return round;
    }

    public final Integer getStatus() {
        return status;
    }

    public final Integer getTotalDay() {
        return totalDay;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left value.
     * The instanceof test also rejects null and any other type.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChestEntity)) {
            return false;
        } else {
            ChestEntity that = (ChestEntity) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countDown, that.countDown)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tip_coin, that.tip_coin)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentDay, that.currentDay)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDay, that.totalDay)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentLevel, that.currentLevel)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.targetLevel, that.targetLevel)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.round, that.round)) {
                return false;
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with null counting as 0
     * and the last field added without the multiply, so equal objects give equal hashes. Example:
     * with only round = 5 set, every earlier step adds 0, the round step gives (0 + 5) * 31 = 155,
     * and the null message adds 0, so the result is 155. Large values wrap around silently in int
     * arithmetic.
     */
    public int hashCode() {
        int head = (id == null ? 0 : id.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
        int hash = (head * 31 + (status == null ? 0 : status.hashCode())) * 31;
        Integer number = countDown;
        int next = (hash + (number == null ? 0 : number.hashCode())) * 31;
        String tipCoin = tip_coin;
        hash = (next + (tipCoin == null ? 0 : tipCoin.hashCode())) * 31;
        number = currentDay;
        next = (hash + (number == null ? 0 : number.hashCode())) * 31;
        number = totalDay;
        hash = (next + (number == null ? 0 : number.hashCode())) * 31;
        number = currentLevel;
        next = (hash + (number == null ? 0 : number.hashCode())) * 31;
        number = targetLevel;
        hash = (next + (number == null ? 0 : number.hashCode())) * 31;
        number = round;
        next = (hash + (number == null ? 0 : number.hashCode())) * 31;
        String text = message;
        return next + (text == null ? 0 : text.hashCode());
    }

    /**
     * Builds ChestEntity(id=..., ...) listing all eleven fields in declaration order, with null
     * fields printed as null.
     */
    public String toString() {
        String id = this.id;
        String type = this.type;
        Integer status = this.status;
        Integer countDown = this.countDown;
        String tipCoin = this.tip_coin;
        Integer currentDay = this.currentDay;
        Integer totalDay = this.totalDay;
        Integer currentLevel = this.currentLevel;
        Integer targetLevel = this.targetLevel;
        Integer round = this.round;
        String message = this.message;
        return "ChestEntity(id=" + id + ", type=" + type + ", status=" + status + ", countDown=" + countDown + ", tip_coin=" + tipCoin + ", currentDay=" + currentDay + ", totalDay=" + totalDay + ", currentLevel=" + currentLevel + ", targetLevel=" + targetLevel + ", round=" + round + ", message=" + message + ")";
    }
}
