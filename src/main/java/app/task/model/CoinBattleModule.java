/*
 * Serializable content of a coin-battle window: a title, a description, an int autoClose and a
 * list of ButtonUI buttons, with value equality and hashing across all four.
 */
package app.task.model;

import java.io.Serializable;
import java.util.List;
import text.Strings;

public final class CoinBattleModule implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set; it is added raw into the hash and compared with
     * != in equals.
     */
    private int autoClose;

    private List<ButtonUI> buttons;

    private String desc;

    private String title;

    /**
     * title's hash times 31 and desc go through a helper, then autoClose is added and the total is
     * multiplied by 31 before the buttons list hash is added. That list hash calls
     * ButtonUI.hashCode on each element, so every button needs non-null text and link here.
     */
    @Override
    public final int hashCode() {
        int withAutoClose = androidx.constraintlayout.core.a_2.a(this.desc, this.title.hashCode() * 31, 31) + this.autoClose;
        return this.buttons.hashCode() + (withAutoClose * 31);
    }

    /**
     * Appending the buttons list prints each ButtonUI through its own toString.
     */
    @Override
    public final String toString() {
        String title = this.title;
        String desc = this.desc;
        int autoClose = this.autoClose;
        List<ButtonUI> buttons = this.buttons;
        StringBuilder builder = Strings.builderOf("CoinBattleModule(title=", title, ", desc=", desc, ", autoClose=");
        builder.append(autoClose);
        builder.append(", buttons=");
        builder.append(buttons);
        builder.append(")");
        return builder.toString();
    }

    public final List<ButtonUI> getButtons() {
        return this.buttons;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoinBattleModule)) {
            return false;
        }
        CoinBattleModule coinBattleModule = (CoinBattleModule) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, coinBattleModule.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, coinBattleModule.desc)) {
            return false;
        }
        if (this.autoClose != coinBattleModule.autoClose) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttons, coinBattleModule.buttons)) {
            return false;
        }
        return true;
    }
}
