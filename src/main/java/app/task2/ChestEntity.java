/*
 * Describes one chest as Moshi reads it: string id, type and status, plus integer level, progress
 * values, duration and coin amounts. Three of the fields map from snake_case keys. equals,
 * hashCode and toString all take the fields in one order: id, type, level, status, taskValue,
 * targetValue, duration, coin, doubleCoin.
 */
package app.task2;

import am.OutlineHelpers;

import java.io.Serializable;

import com.squareup.moshi.Json;

public final class ChestEntity implements Serializable {
    private int coin;
    @Json(name = "double_coin")
    private int doubleCoin;
    private int duration;
    private String id;
    private int level;
    private String status;
    @Json(name = "target_value")
    private int targetValue;
    @Json(name = "task_value")
    private int taskValue;
    private String type;

    public int hashCode() {
        // id is dereferenced directly, so a null id throws NullPointerException. type and status
        // are not dereferenced here.
        int result = this.id.hashCode() * 31;
        int result2 = (androidx.constraintlayout.core.a_2.a(this.type, result, 31) + this.level) * 31;
        // Each int is added and the sum multiplied by 31 before the next field, and int overflow
        // simply wraps. Example for the last step, (prev*31 + coin)*31 + doubleCoin: with prev 0,
        // coin 5 and doubleCoin 10, the result is 5*31+10 = 165.
        return ((((androidx.constraintlayout.core.a_2.a(this.status, result2, 31) + this.taskValue) * 31 + this.targetValue) * 31 + this.duration) * 31 + this.coin) * 31 + this.doubleCoin;
    }

    public String toString() {
        String id = this.id;
        String type = this.type;
        int level = this.level;
        String status = this.status;
        int taskValue = this.taskValue;
        int targetValue = this.targetValue;
        int duration = this.duration;
        int coin = this.coin;
        int doubleCoin = this.doubleCoin;
        StringBuilder sb = OutlineHelpers.startToString("ChestEntity(id=", id, ", type=", type, ", level=");
        sb.append(level);
        sb.append(", status=");
        sb.append(status);
        sb.append(", taskValue=");
        androidx.constraintlayout.core.a_2.n(sb, taskValue, ", targetValue=", targetValue, ", duration=");
        androidx.constraintlayout.core.a_2.n(sb, duration, ", coin=", coin, ", doubleCoin=");
        return android.support.v4.media.session.b_2.j(sb, doubleCoin, ")");
    }

    public final int getCoin() {
        return this.coin;
    }

    public final int getDoubleCoin() {
        return this.doubleCoin;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChestEntity)) {
            return false;
        }
        ChestEntity that = (ChestEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        // Primitive fields compare with != directly. Reference fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.level != that.level) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (this.taskValue != that.taskValue) {
            return false;
        }
        if (this.targetValue != that.targetValue) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        if (this.coin != that.coin) {
            return false;
        }
        return this.doubleCoin == that.doubleCoin;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTargetValue() {
        return this.targetValue;
    }

    public final int getTaskValue() {
        return this.taskValue;
    }

    public final String getType() {
        return this.type;
    }
}
