/*
 * Serializable root model of a task page. It bundles a user-info wrapper, chests, quick games,
 * banners, a daily-task list, a BoxConfig sidebar chest and a WindowModel, each read through a
 * getter. equals, hashCode and toString visit the seven parts in one order, myInfo first and
 * windowModel last. They delegate to each part's own methods, so the whole page compares by value
 * through its nested wrappers.
 */
package app.task.model;

import java.io.Serializable;
import reward2.BoxConfig;

public final class TaskPageModel implements Serializable {

    private BannerModelWrap banner;

    private ChestModelWrap chest;

    /**
     * The only part that hashCode dereferences without a null check, so it must be present; every
     * other part adds 0 to the hash when null.
     */
    private TaskUserInfoWrap myInfo;

    private TaskQuicklyModelWrap quicklyGame;

    /**
     * BoxConfig comes from the reward2 package; this class relies only on its equals, hashCode and
     * toString.
     */
    private BoxConfig sidebarChestInfo;

    private TaskDailyModelWrap taskList;

    private WindowModel windowModel;

    public final BannerModelWrap getBanner() {
        return this.banner;
    }

    public final ChestModelWrap getChest() {
        return this.chest;
    }

    public final TaskUserInfoWrap getMyInfo() {
        return this.myInfo;
    }

    public final TaskQuicklyModelWrap getQuicklyGame() {
        return this.quicklyGame;
    }

    /**
     * Compares the seven parts in the same order as hashCode, each through null-safe areEqual.
     * That goes through each part's own equals, which reaches down into the wrapped lists and
     * models.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskPageModel)) {
            return false;
        }
        TaskPageModel taskPageModel = (TaskPageModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.myInfo, taskPageModel.myInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chest, taskPageModel.chest)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quicklyGame, taskPageModel.quicklyGame)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.banner, taskPageModel.banner)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskList, taskPageModel.taskList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sidebarChestInfo, taskPageModel.sidebarChestInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.windowModel, taskPageModel.windowModel)) {
            return false;
        }
        return true;
    }

    public final BoxConfig getSidebarChestInfo() {
        return this.sidebarChestInfo;
    }

    public final TaskDailyModelWrap getTaskList() {
        return this.taskList;
    }

    public final WindowModel getWindowModel() {
        return this.windowModel;
    }

    /**
     * Chains the seven part hashes with a multiplier of 31. For example, if only myInfo is present
     * and its hash is 1, the result is 1 * 31^6 = 887,503,681.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.myInfo.hashCode() * 31;
        ChestModelWrap chestModelWrap = this.chest;
        int withChest = (hashCode + (chestModelWrap == null ? 0 : chestModelWrap.hashCode())) * 31;
        TaskQuicklyModelWrap taskQuicklyModelWrap = this.quicklyGame;
        int withQuicklyGame = (withChest + (taskQuicklyModelWrap == null ? 0 : taskQuicklyModelWrap.hashCode())) * 31;
        BannerModelWrap bannerModelWrap = this.banner;
        int withBanner = (withQuicklyGame + (bannerModelWrap == null ? 0 : bannerModelWrap.hashCode())) * 31;
        TaskDailyModelWrap taskDailyModelWrap = this.taskList;
        int withTaskList = (withBanner + (taskDailyModelWrap == null ? 0 : taskDailyModelWrap.hashCode())) * 31;
        BoxConfig boxConfig = this.sidebarChestInfo;
        int withSidebarChestInfo = (withTaskList + (boxConfig == null ? 0 : boxConfig.hashCode())) * 31;
        WindowModel windowModel = this.windowModel;
        return withSidebarChestInfo + (windowModel != null ? windowModel.hashCode() : 0);
    }

    /**
     * The only setter here. windowModel feeds equals and hashCode, so changing it while the page
     * is in a hash-based set or is a map key leaves it filed under the old hash.
     */
    public final void setWindowModel(WindowModel windowModel) {
        this.windowModel = windowModel;
    }

    /**
     * Casting each part to Object selects StringBuilder.append(Object). That prints "null" for an
     * absent part and otherwise uses the part's own toString.
     */
    @Override
    public final String toString() {
        TaskUserInfoWrap taskUserInfoWrap = this.myInfo;
        ChestModelWrap chestModelWrap = this.chest;
        TaskQuicklyModelWrap taskQuicklyModelWrap = this.quicklyGame;
        BannerModelWrap bannerModelWrap = this.banner;
        TaskDailyModelWrap taskDailyModelWrap = this.taskList;
        BoxConfig boxConfig = this.sidebarChestInfo;
        WindowModel windowModel = this.windowModel;
        StringBuilder sb = new StringBuilder();
        sb.append("TaskPageModel(myInfo=");
        sb.append((Object) taskUserInfoWrap);
        sb.append(", chest=");
        sb.append((Object) chestModelWrap);
        sb.append(", quicklyGame=");
        sb.append((Object) taskQuicklyModelWrap);
        sb.append(", banner=");
        sb.append((Object) bannerModelWrap);
        sb.append(", taskList=");
        sb.append((Object) taskDailyModelWrap);
        sb.append(", sidebarChestInfo=");
        sb.append((Object) boxConfig);
        sb.append(", windowModel=");
        sb.append((Object) windowModel);
        sb.append(")");
        return sb.toString();
    }
}
