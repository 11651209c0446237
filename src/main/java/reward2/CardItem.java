/*
 * Serializable, value-style model of one reward card: its id and CardType, coin amount, optional
 * countdown and day counters, a CardState, a tracking channel, round and times counters, an "open
 * all" tip and the times remaining in the current round. The full constructor checks the non-null
 * references, a second constructor fills defaults chosen by a bit mask, and the static copy builds
 * a new card that takes fields from an existing one bit by bit. equals, hashCode and toString span
 * all thirteen fields, and the CardState singletons survive serialization through readResolve.
 */
package reward2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CardItem implements Serializable {
    private final String id;
    private final CardType type;
    /**
     * coinAmount is the only non-final field; every other field is fixed at construction.
     */
    private int coinAmount;       // 金币数
    /**
     * These three counters are Integer and may be null: equals uses null-aware comparison, and
     * hashCode counts null as 0.
     */
    private final Integer countDown;     // 倒计时
    private final Integer currentDay;    // 当前天数
    private final Integer totalDay;      // 总天数
    private final CardState state;
    private final String trackChannel; // 埋点渠道
    private final int currentRounds;
    /**
     * The mask constructor defaults times to 1, while copy gives 0 when bit 512 is clear.
     */
    private final int times;
    private final int currentTimes;
    private final String openAllTips;  // 全开提示文案
    private final int currentRoundRemainTimes;

    /**
     * Set of card states: four singletons with no data, Serializable so that a card can be
     * serialized together with its state.
     */
    public interface CardState extends Serializable {
        final class Locked implements CardState {
            public static final Locked INSTANCE = new Locked();

            /**
             * Deserialization would otherwise create a second object. Returning INSTANCE keeps one
             * object per state, so identity comparison in CardItem.equals still matches after a
             * round trip.
             */
            private Object readResolve() {
                return INSTANCE;
            }
        }

        final class InProgress implements CardState {
            public static final InProgress INSTANCE = new InProgress();

            private Object readResolve() {
                return INSTANCE;
            }
        }

        final class Completed implements CardState {
            public static final Completed INSTANCE = new Completed();

            private Object readResolve() {
                return INSTANCE;
            }
        }

        final class Expired implements CardState {
            public static final Expired INSTANCE = new Expired();

            private Object readResolve() {
                return INSTANCE;
            }
        }
    }

    /**
     * Enum constants are unique, so equals compares type with != by reference.
     */
    public enum CardType {
        FREE,
        VIDEO,
        LOGIN1,
        LOGIN2
    }

    public CardItem(String id, CardType type, int coinAmount, Integer countDown, Integer currentDay,
                    Integer totalDay, CardState state, String trackChannel, int currentRounds,
                    int times, int currentTimes, String openAllTips, int currentRoundRemainTimes) {
        // The five reference parameters must be non-null; countDown, currentDay and totalDay may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(trackChannel, "trackChannel");
        Intrinsics.checkNotNullParameter(openAllTips, "openAllTips");
        this.id = id;
        this.type = type;
        this.coinAmount = coinAmount;
        this.countDown = countDown;
        this.currentDay = currentDay;
        this.totalDay = totalDay;
        this.state = state;
        this.trackChannel = trackChannel;
        this.currentRounds = currentRounds;
        this.times = times;
        this.currentTimes = currentTimes;
        this.openAllTips = openAllTips;
        this.currentRoundRemainTimes = currentRoundRemainTimes;
    }

    // A set bit in mask replaces the matching argument with its default value.
    public CardItem(String id, CardType type, int coinAmount, Integer countDown, Integer currentDay,
                    Integer totalDay, CardState state, String trackChannel, int currentRounds,
                    int times, int currentTimes, String openAllTips, int mask, int marker) {
        // Bits: 0x1 id, 0x2 type (FREE), 0x4 coin, 0x8 countDown, 0x10 currentDay, 0x20 totalDay,
        // 0x80 trackChannel, 0x100 currentRounds, 0x200 times (1), 0x400 currentTimes and 0x800
        // openAllTips. Strings default to "", numbers to 0 and counters to null. Bit 0x40 is not
        // tested, so state is always taken as passed and must be non-null, and
        // currentRoundRemainTimes is always 0. Example: mask 0x201 gives id "" and times 1, and
        // every other field comes from the arguments.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? CardType.FREE : type, (mask & 4) != 0 ? 0 : coinAmount,
                (mask & 8) != 0 ? null : countDown, (mask & 0x10) != 0 ? null : currentDay,
                (mask & 0x20) != 0 ? null : totalDay, state, (mask & 0x80) != 0 ? "" : trackChannel,
                (mask & 0x100) != 0 ? 0 : currentRounds, (mask & 0x200) != 0 ? 1 : times,
                (mask & 0x400) != 0 ? 0 : currentTimes, (mask & 0x800) != 0 ? "" : openAllTips, 0);
    }


    public final int getCoinAmount() {
        return this.coinAmount;
    }

    public final Integer getCountDown() {
        return this.countDown;
    }

    public final Integer getCurrentDay() {
        return this.currentDay;
    }

    public final int getCurrentRoundRemainTimes() {
        return this.currentRoundRemainTimes;
    }

    public final int getCurrentRounds() {
        return this.currentRounds;
    }

    public final int getCurrentTimes() {
        return this.currentTimes;
    }

    public final String getId() {
        return this.id;
    }


    public final String getOpenAllTips() {
        return this.openAllTips;
    }

    public final CardState getState() {
        return this.state;
    }


    public final Integer getTotalDay() {
        return this.totalDay;
    }

    public final String getTrackChannel() {
        return this.trackChannel;
    }

    public final CardType getType() {
        return this.type;
    }


    // A set bit in updateInfoMode takes that field from the given item instead of the argument.
    public static CardItem copy(
            final CardItem from,
            final Integer countDown,
            final Integer currentDay,
            final Integer newTotalDay,
            final CardState newState,
            final int newCurrentRounds,
            final int newCurrentTimes,
            final String newOpenAllTips,
            final int newRemainTimes,
            final int updateInfoMode
    ) {
        // id, type and coinAmount have no replacement argument: a clear bit gives null or 0, and a
        // null id or type then fails the check below, so bits 1 and 2 must be set.
        String id = (updateInfoMode & 1) != 0 ? from.getId() : null;
        CardType type = (updateInfoMode & 2) != 0 ? from.getType() : null;
        int currentCoin = (updateInfoMode & 4) != 0 ? from.getCoinAmount() : 0;

        // Bits 8, 16, 32 and 64 choose between from's value and the matching argument for
        // countDown, currentDay, totalDay and state.
        Integer newCountDown = (updateInfoMode & 8) != 0 ? from.countDown : countDown;
        Integer newCurrentDay = (updateInfoMode & 16) != 0 ? from.currentDay : currentDay;

        Integer totalDay = newTotalDay;
        if ((updateInfoMode & 32) != 0) {
            totalDay = from.getTotalDay();
        }

        CardState newState2 = newState;
        if ((updateInfoMode & 64) != 0) newState2 = from.getState();

        // trackChannel and times also have no argument. With bit 128 clear the channel is null and
        // fails the check below; with bit 512 clear, times becomes 0.
        String trackChannel = (updateInfoMode & 128) != 0 ? from.getTrackChannel() : null;
        // Bits 256, 1024, 2048 and 4096 take rounds, current times, tips and remaining times from
        // from instead of the arguments.
        int newRound = (updateInfoMode & 256) != 0 ? from.getCurrentRounds() : newCurrentRounds;
        int times = (updateInfoMode & 512) != 0 ? from.times : 0;
        int newTimesCount = (updateInfoMode & 1024) != 0 ? from.getCurrentTimes() : newCurrentTimes;
        String newTips = (updateInfoMode & 2048) != 0 ? from.getOpenAllTips() : newOpenAllTips;
        int newRemain = (updateInfoMode & 4096) != 0 ? from.getCurrentRoundRemainTimes() : newRemainTimes;

        // Each check throws on null before the card is built. Example: mode 8191 (bits 1 through
        // 4096 all set) copies every field of from and ignores the arguments, while mode 8127 does
        // the same except that state comes from newState.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(newState2, "state");
        Intrinsics.checkNotNullParameter(trackChannel, "trackChannel");
        Intrinsics.checkNotNullParameter(newTips, "openAllTips");
        CardItem nextCard = new CardItem(
                id,
                type,
                currentCoin,
                newCountDown,
                newCurrentDay,
                totalDay,
                newState2,
                trackChannel,
                newRound,
                times,
                newTimesCount,
                newTips,
                newRemain
        );

        return nextCard;
    }


    @Override
    public final boolean equals(Object obj) {
        // Compares all thirteen fields in declaration order and stops at the first difference;
        // CardState values compare by identity because the singletons don't override equals.
        if (this == obj) return true;

        if (obj instanceof CardItem) {
            CardItem rhs = (CardItem) obj;
            if (!Intrinsics.areEqual(this.id, rhs.id)) return false;
            if (this.type != rhs.type) return false;
            if (this.coinAmount != rhs.coinAmount) return false;
            if (!Intrinsics.areEqual(this.countDown, rhs.countDown)) return false;
            if (!Intrinsics.areEqual(this.currentDay, rhs.currentDay)) return false;
            if (!Intrinsics.areEqual(this.totalDay, rhs.totalDay)) return false;
            if (!Intrinsics.areEqual(this.state, rhs.state)) return false;
            if (!Intrinsics.areEqual(this.trackChannel, rhs.trackChannel)) return false;
            if (this.currentRounds != rhs.currentRounds) return false;
            if (this.times != rhs.times) return false;
            if (this.currentTimes != rhs.currentTimes) return false;
            if (!Intrinsics.areEqual(this.openAllTips, rhs.openAllTips)) return false;
            return this.currentRoundRemainTimes == rhs.currentRoundRemainTimes;
        }

        return false;
    }


    @Override
    public final int hashCode() {
        // Folds the first six fields as acc*31 + field, counting a null counter as 0, then
        // multiplies by 31 once more before handing the total to getI. Int overflow wraps
        // silently.
        int hashcodeAfterMult =
                (
                        (
                                (
                                        (
                                                (
                                                        (this.id.hashCode() * 31) + this.type.hashCode()
                                                ) * 31 + this.coinAmount
                                        ) * 31
                                                + (this.countDown == null ? 0 : this.countDown.hashCode())
                                ) * 31
                                        + (this.currentDay == null ? 0 : this.currentDay.hashCode())
                        ) * 31
                                + (this.totalDay == null ? 0 : this.totalDay.hashCode())
                ) * 31;
        // getI continues the same fold with the remaining seven fields, so the result equals one
        // unbroken 31-based chain over all thirteen fields, covering every field equals compares.
        return getI(this, hashcodeAfterMult);
    }

    private static int getI(CardItem item, int acc) {
        // The last field, currentRoundRemainTimes, is added without a further multiply by 31.
        return (((((((acc + item.state.hashCode()) * 31) + item.trackChannel.hashCode()) * 31
                + item.currentRounds) * 31 + item.times) * 31 + item.currentTimes) * 31
                + item.openAllTips.hashCode()) * 31
                + item.currentRoundRemainTimes;
    }


    @Override
    public final String toString() {
        return "CardItem(id=" + this.id + ", type=" + this.type + ", coinAmount=" +
                this.coinAmount + ", countDown=" + this.countDown + ", currentDay=" +
                this.currentDay + ", totalDay=" + this.totalDay + ", state=" + this.state +
                ", trackChannel=" + this.trackChannel + ", currentRounds=" + this.currentRounds +
                ", times=" + this.times + ", currentTimes=" + this.currentTimes +
                ", openAllTips=" + this.openAllTips + ", currentRoundRemainTimes=" +
                this.currentRoundRemainTimes + ")";
    }


}
