/*
 * Serializable record of one chest entry: string id, type, tip_coin and message, a primitive
 * status, and six nullable Integer counters for countdown, days, levels and round. Getters expose
 * every field. equals, hashCode and toString all walk the eleven fields in the same order, id
 * first and message last, so they stay consistent with each other.
 */
package app.task.model;

import java.io.Serializable;
import text.Strings;

public final class ChestModel implements Serializable {

    /**
     * Boxed Integer, like the other five counters, so it can be null; hashCode maps null to 0 and
     * equals compares it with null-safe areEqual.
     */
    private Integer countDown;

    private Integer currentDay;

    private Integer currentLevel;

    private String id;

    private String message;

    private Integer round;

    /**
     * Primitive int, so it defaults to 0 and equals compares it with != rather than areEqual.
     */
    private int status;

    private Integer targetLevel;

    private String tip_coin;

    private Integer totalDay;

    private String type;

    /**
     * id is dereferenced directly, so it must be non-null, and each nullable counter contributes 0
     * when null. Integer.hashCode is the value itself, so a null countDown and a countDown of 0
     * feed the same 0 into the running total. That collision is allowed, because equals still
     * tells the two apart. Each step multiplies the running value by 31 before the next field, and
     * int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int withStatus = (androidx.constraintlayout.core.a_2.a(this.type, hashCode, 31) + this.status) * 31;
        Integer countDown = this.countDown;
        int withCountDown = (withStatus + (countDown == null ? 0 : countDown.hashCode())) * 31;
        int withTipCoin = androidx.constraintlayout.core.a_2.a(this.tip_coin, withCountDown, 31);
        Integer currentDay = this.currentDay;
        int withCurrentDay = (withTipCoin + (currentDay == null ? 0 : currentDay.hashCode())) * 31;
        Integer totalDay = this.totalDay;
        int withTotalDay = (withCurrentDay + (totalDay == null ? 0 : totalDay.hashCode())) * 31;
        Integer currentLevel = this.currentLevel;
        int withCurrentLevel = (withTotalDay + (currentLevel == null ? 0 : currentLevel.hashCode())) * 31;
        Integer targetLevel = this.targetLevel;
        int withTargetLevel = (withCurrentLevel + (targetLevel == null ? 0 : targetLevel.hashCode())) * 31;
        Integer round = this.round;
        int withRound = (withTargetLevel + (round == null ? 0 : round.hashCode())) * 31;
        String message = this.message;
        // message is the only String field hashed with an explicit null check; it adds 0 when
        // absent.
        return withRound + (message != null ? message.hashCode() : 0);
    }

    /**
     * Copies each field to a local, then builds the text in the hash order. The message and the
     * closing parenthesis are passed with the builder to a helper call, whose value is returned.
     */
    @Override
    public final String toString() {
        String id = this.id;
        String type = this.type;
        int status = this.status;
        Integer countDown = this.countDown;
        String tipCoin = this.tip_coin;
        Integer currentDay = this.currentDay;
        Integer totalDay = this.totalDay;
        Integer currentLevel = this.currentLevel;
        Integer targetLevel = this.targetLevel;
        Integer round = this.round;
        String message = this.message;
        StringBuilder builder = Strings.builderOf("ChestModel(id=", id, ", type=", type, ", status=");
        builder.append(status);
        builder.append(", countDown=");
        builder.append(countDown);
        builder.append(", tip_coin=");
        builder.append(tipCoin);
        builder.append(", currentDay=");
        builder.append(currentDay);
        builder.append(", totalDay=");
        builder.append(totalDay);
        builder.append(", currentLevel=");
        builder.append(currentLevel);
        builder.append(", targetLevel=");
        builder.append(targetLevel);
        builder.append(", round=");
        builder.append(round);
        builder.append(", message=");
        return android.support.v4.media.a_2.g(builder, message, ")");
    }

    public final Integer getCountDown() {
        return this.countDown;
    }

    public final Integer getCurrentDay() {
        return this.currentDay;
    }

    public final Integer getCurrentLevel() {
        return this.currentLevel;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getRound() {
        return this.round;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Integer getTargetLevel() {
        return this.targetLevel;
    }

    public final String getTipCoin() {
        return this.tip_coin;
    }

    public final Integer getTotalDay() {
        return this.totalDay;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns at the first field that differs, checking all eleven fields in hashCode's order. A
     * null reference field equals null on the other side.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChestModel)) {
            return false;
        }
        ChestModel chestModel = (ChestModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, chestModel.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, chestModel.type)) {
            return false;
        }
        if (this.status != chestModel.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countDown, chestModel.countDown)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tip_coin, chestModel.tip_coin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentDay, chestModel.currentDay)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDay, chestModel.totalDay)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentLevel, chestModel.currentLevel)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.targetLevel, chestModel.targetLevel)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.round, chestModel.round)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, chestModel.message)) {
            return false;
        }
        return true;
    }
}
