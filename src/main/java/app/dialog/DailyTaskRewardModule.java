/*
 * Carries the content of a daily task reward prompt: normal and doubled titles, descriptions,
 * reward amounts and close delays, plus two button lists and two optional ad groups. All fields
 * are final and are set once by the constructor, which requires only buttons to be non-null.
 * Equality, hashing and toString cover all twelve fields in declaration order. They tolerate nulls
 * everywhere except buttons, so two instances built from the same values compare and hash alike.
 */
package app.dialog;

import androidx.appcompat.widget.l_2;

import text.Strings;

import com.albevo.music.modules.task.provider.IKeep;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DailyTaskRewardModule implements IKeep, Serializable {
    /**
     * Required list. The constructor rejects null, so equals and hashCode use it without null
     * checks.
     */
    private final List<RewardModuleButton> buttons;
    private final Integer closeTimeSec;
    private final String desc;
    /**
     * Nullable. It is null whenever the default-arguments constructor is called with mask bit 1024
     * set.
     */
    private final AdConfigGroup doubleVideoGroup;
    /**
     * Amounts are kept as strings, so equality is plain string equality: "10" and "10.0" differ.
     */
    private final String doubleVideoRewardAmount;
    /**
     * Nullable like doubleVideoGroup, and forced to null by mask bit 2048.
     */
    private final AdConfigGroup informationFlowAdGroup;
    private final Integer doubleCloseTimeSec;
    private final String doubleDesc;
    private final String doubleTitle;
    /**
     * Optional second button list. Null and an empty list are not equal, and they hash differently
     * (0 versus 1 before the multiply).
     */
    private final List<RewardModuleButton> opButtons;
    private final String rewardAmount;
    private final String title;

    /**
     * Stores every argument as given: list, num and num2 become opButtons, closeTimeSec and
     * doubleCloseTimeSec. Only buttons is checked, and a null there throws at once. Both lists are
     * kept by reference.
     */
    public DailyTaskRewardModule(String title, String desc, String doubleTitle, String doubleDesc, List<RewardModuleButton> buttons, List<RewardModuleButton> list, Integer num, Integer num2, String rewardAmount, String doubleVideoRewardAmount, AdConfigGroup doubleVideoGroup, AdConfigGroup informationFlowAdGroup) {
        Intrinsics.checkNotNullParameter(buttons, "buttons");

        this.title = title;
        this.desc = desc;
        this.doubleTitle = doubleTitle;
        this.doubleDesc = doubleDesc;
        this.buttons = buttons;
        this.opButtons = list;
        this.closeTimeSec = num;
        this.doubleCloseTimeSec = num2;
        this.rewardAmount = rewardAmount;
        this.doubleVideoRewardAmount = doubleVideoRewardAmount;
        this.doubleVideoGroup = doubleVideoGroup;
        this.informationFlowAdGroup = informationFlowAdGroup;
    }

    // Default-arguments constructor: the mask bits leave the two ad groups null.
    public DailyTaskRewardModule(String title, String desc, String doubleTitle, String doubleDesc, List buttons, List opButtons, Integer closeTimeSec, Integer doubleCloseTimeSec, String rewardAmount, String doubleVideoRewardAmount, AdConfigGroup doubleVideoGroup, AdConfigGroup informationFlowAdGroup, int mask, DefaultConstructorMarker marker) {
        // Bit 1024 stands for the eleventh parameter (doubleVideoGroup) and bit 2048 for the
        // twelfth (informationFlowAdGroup); other mask bits have no effect here. Example: mask
        // 3072 nulls both groups, while mask 1024 keeps the passed informationFlowAdGroup.
        this(title, desc, doubleTitle, doubleDesc, buttons, opButtons, closeTimeSec, doubleCloseTimeSec, rewardAmount, doubleVideoRewardAmount, (mask & 1024) != 0 ? null : doubleVideoGroup, (mask & 2048) != 0 ? null : informationFlowAdGroup);
    }

    /**
     * Returns the stored list itself, so any change made through it is seen by equals and
     * hashCode.
     */
    public final List<RewardModuleButton> getButtons() {
        return buttons;
    }

    public final Integer getCloseTimeSec() {
        return closeTimeSec;
    }

    public final String getDesc() {
        return desc;
    }

    public final Integer getDoubleCloseTimeSec() {
        return doubleCloseTimeSec;
    }

    /**
     * Compares all twelve fields in declaration order with null-tolerant Intrinsics.areEqual. The
     * lists compare element by element through RewardModuleButton.equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DailyTaskRewardModule)) {
            return false;
        }

        DailyTaskRewardModule dailyTaskRewardModule = (DailyTaskRewardModule) other;

        if (!Intrinsics.areEqual(title, dailyTaskRewardModule.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(desc, dailyTaskRewardModule.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(doubleTitle, dailyTaskRewardModule.doubleTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(doubleDesc, dailyTaskRewardModule.doubleDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttons, dailyTaskRewardModule.buttons)) {
            return false;
        }
        if (!Intrinsics.areEqual(opButtons, dailyTaskRewardModule.opButtons)) {
            return false;
        }
        if (!Intrinsics.areEqual(closeTimeSec, dailyTaskRewardModule.closeTimeSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(doubleCloseTimeSec, dailyTaskRewardModule.doubleCloseTimeSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(rewardAmount, dailyTaskRewardModule.rewardAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(doubleVideoRewardAmount, dailyTaskRewardModule.doubleVideoRewardAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(doubleVideoGroup, dailyTaskRewardModule.doubleVideoGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(informationFlowAdGroup, dailyTaskRewardModule.informationFlowAdGroup)) {
            return false;
        }
        return true;
    }

    public final String getDoubleDesc() {
        return doubleDesc;
    }

    public final String getDoubleTitle() {
        return doubleTitle;
    }

    public final AdConfigGroup getDoubleVideoGroup() {
        return doubleVideoGroup;
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, using 0 for a null field,
     * and adds the last field's hash without multiplying. Overflow wraps silently. Example: with
     * every nullable field null and buttons empty (hash 1), h is 31 after buttons, then 961,
     * 29791, 923521, 28629151 and 887503681, and the next step, 27512614111, wraps to 1742810335.
     */
    public final int hashCode() {
        String str = title;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = desc;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = doubleTitle;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = doubleDesc;
        // buttons is hashed without a null check because the constructor guarantees it is
        // non-null.
        int hashCode4 = (buttons.hashCode() + ((hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31)) * 31;
        List<RewardModuleButton> list = opButtons;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        Integer num = closeTimeSec;
        int hashCode6 = (hashCode5 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = doubleCloseTimeSec;
        int hashCode7 = (hashCode6 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str5 = rewardAmount;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = doubleVideoRewardAmount;
        int hashCode9 = (hashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        AdConfigGroup adConfigGroup = doubleVideoGroup;
        int hashCode10 = (hashCode9 + (adConfigGroup == null ? 0 : adConfigGroup.hashCode())) * 31;
        AdConfigGroup adConfigGroup2 = informationFlowAdGroup;
        if (adConfigGroup2 != null) {
            i = adConfigGroup2.hashCode();
        }
        return hashCode10 + i;
    }

    public final String getDoubleVideoRewardAmount() {
        return doubleVideoRewardAmount;
    }

    public final AdConfigGroup getInformationFlowAdGroup() {
        return informationFlowAdGroup;
    }

    public final List<RewardModuleButton> getOpButtons() {
        return opButtons;
    }

    public final String getRewardAmount() {
        return rewardAmount;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Prints the fields in declaration order. Lists and ad groups print through their own
     * toString, so nested AdConfigGroup and AdConfig text appears inline.
     */
    public final String toString() {
        String str = title;
        String str2 = desc;
        String str3 = doubleTitle;
        String str4 = doubleDesc;
        List<RewardModuleButton> list = buttons;
        List<RewardModuleButton> list2 = opButtons;
        Integer num = closeTimeSec;
        Integer num2 = doubleCloseTimeSec;
        String str5 = rewardAmount;
        String str6 = doubleVideoRewardAmount;
        AdConfigGroup adConfigGroup = doubleVideoGroup;
        AdConfigGroup adConfigGroup2 = informationFlowAdGroup;

        StringBuilder sb = Strings.builderOf("DailyTaskRewardModule(title=", str, ", desc=", str2, ", doubleTitle=");
        l_2.s(sb, str3, ", doubleDesc=", str4, ", buttons=");
        sb.append(list);
        sb.append(", opButtons=");
        sb.append(list2);
        sb.append(", closeTimeSec=");
        sb.append(num);
        sb.append(", doubleCloseTimeSec=");
        sb.append(num2);
        sb.append(", rewardAmount=");
        l_2.s(sb, str5, ", doubleVideoRewardAmount=", str6, ", doubleVideoGroup=");
        sb.append(adConfigGroup);
        sb.append(", informationFlowAdGroup=");
        sb.append(adConfigGroup2);
        sb.append(")");
        return sb.toString();
    }
}
