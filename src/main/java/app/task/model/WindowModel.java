/*
 * Serializable window descriptor: a windowType string plus an optional CoinBattleModule, compared
 * and hashed on both.
 */
package app.task.model;

import java.io.Serializable;

public final class WindowModel implements Serializable {

    private CoinBattleModule coinBattle;

    private String windowType;

    public final CoinBattleModule getCoinBattle() {
        return this.coinBattle;
    }

    public final String getWindowType() {
        return this.windowType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowModel)) {
            return false;
        }
        WindowModel windowModel = (WindowModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.windowType, windowModel.windowType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coinBattle, windowModel.coinBattle)) {
            return false;
        }
        return true;
    }

    /**
     * windowType must be non-null, while a null coinBattle adds 0. For example, windowType "a"
     * (hash 97) with no coinBattle gives 97 * 31 = 3007.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.windowType.hashCode() * 31;
        CoinBattleModule coinBattleModule = this.coinBattle;
        return hashCode + (coinBattleModule == null ? 0 : coinBattleModule.hashCode());
    }

    /**
     * String concatenation prints "null" for an absent coinBattle, and otherwise the module's own
     * toString, which includes its buttons.
     */
    @Override
    public final String toString() {
        return "WindowModel(windowType=" + this.windowType + ", coinBattle=" + this.coinBattle + ")";
    }
}
