/*
 * Serializable block of the user's task info: a coin value held as a String, plus a button text
 * and link, with value equality over all three.
 */
package app.task.model;

import java.io.Serializable;
import text.Strings;

public final class TaskUserInfo implements Serializable {

    private String buttonLink;

    private String buttonText;

    /**
     * Kept as a String, so equality compares the text, not a number; for example, "10" and "010"
     * differ.
     */
    private String coin;

    /**
     * coin's hash times 31 and buttonText go through a helper with 31, then buttonLink's hash is
     * added. coin and buttonLink are dereferenced directly, so both must be non-null.
     */
    @Override
    public final int hashCode() {
        return this.buttonLink.hashCode() + androidx.constraintlayout.core.a_2.a(this.buttonText, this.coin.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String coin = this.coin;
        String buttonText = this.buttonText;
        return android.support.v4.media.a_2.g(Strings.builderOf("TaskUserInfo(coin=", coin, ", buttonText=", buttonText, ", buttonLink="), this.buttonLink, ")");
    }

    public final String getButtonLink() {
        return this.buttonLink;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getCoin() {
        return this.coin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskUserInfo)) {
            return false;
        }
        TaskUserInfo taskUserInfo = (TaskUserInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coin, taskUserInfo.coin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonText, taskUserInfo.buttonText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonLink, taskUserInfo.buttonLink)) {
            return false;
        }
        return true;
    }
}
