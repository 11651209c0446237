/*
 * Holds 37 values as one Serializable object: nullable Boolean flags, String labels, two Integer
 * counts, the primitive sectionMode, two lists and several nested objects such as LoginConfig,
 * QuitWindowConfig and RedDot. Callers read it only through getters, which return each stored
 * field as it is, with no copying and no default put in for null. equals, hashCode and toString
 * all visit the fields in one shared order, which differs from the declaration order. That order
 * starts with sectionMode and taskTabTip and ends with bt_sdk_ab, so equal objects hash alike and
 * print alike. A field added later must be placed in all three methods, in the same position, to
 * keep that agreement.
 */
package app.config3;

import app.content.model.ChannelData;
import java.io.Serializable;
import java.util.List;

public final class InitData implements Serializable {
    /**
     * Every boxed Boolean field here can hold null as well as true or false, and its getter passes
     * null through unchanged, so a caller that unboxes the result in an if or with ! gets a
     * NullPointerException unless it checks for null first.
     */
    private Boolean bt_sdk_ab;
    /**
     * Compared by content and order through List.equals, and hashed through List.hashCode with no
     * null guard, so this list must be non-null before the object is hashed.
     */
    private List<ChannelData> channel;
    private Boolean click_name_jump_ab;
    private Boolean contentIncentiveEnable;
    private Boolean contentPostGuideEnable;
    private DownloadInfo downloadInfo;
    private Boolean enableVideoPreload;
    private Boolean hitRisk;
    /**
     * Boxed, like newTopicHome, so it may be null, unlike the primitive sectionMode, which reads 0
     * when never assigned.
     */
    private Integer homeFeedCardNum;
    private HomeFloatOpPosition homeFloatOpPosition;
    private HomeInformationAdInfo homeInformationAdInfo;
    private String homeInformationFlowAb;
    private Boolean homePagerEnableV1;
    private String home_feed_card_ab;
    private LoginConfig loginConfig;
    private Boolean newProfile;
    private Integer newTopicHome;
    private Boolean new_guide_ab;
    private Boolean new_search_v1_ab;
    private Boolean push_ad_ab;
    private QuitWindowConfig quitWindowConfig;
    private Boolean quit_window_ab;
    /**
     * One of the five reference fields that hashCode dereferences without a null check; the others
     * are channel, loginConfig, section and homeInformationAdInfo.
     */
    private RedDot redDot;
    private String reward_module_ab;
    private String reward_trigger_ab;
    private String rose_reward_v1_ab;
    /**
     * Like channel, hashed with no null guard and compared element by element in order.
     */
    private List<BottomTab> section;
    /**
     * A primitive int, so it is never null; equals compares it with != rather than through
     * areEqual.
     */
    private int sectionMode;
    private Boolean showCheckIn;
    private Boolean showFaqs;
    private Boolean show_reward_page_ab;
    private String show_rose_v1_ab;
    private Boolean tabRemoteIcon;
    private String taskTabTip;
    private Boolean taskTabTipEnable;
    private Boolean video_download_ab;
    private Boolean video_load_cartoon_ab;

    /**
     * Returns the stored list reference, not a copy, and returns null when the field is null.
     */
    public final List<BottomTab> getSection() {
        return section;
    }

    public final int getSectionMode() {
        return sectionMode;
    }

    public final Boolean getShowCheckIn() {
        return showCheckIn;
    }

    public final Boolean getShowFaqs() {
        return showFaqs;
    }

    /**
     * Getters for the underscore-named fields use camel-case names; this one reads
     * show_reward_page_ab, and getBtSdkAb below reads bt_sdk_ab.
     */
    public final Boolean getShowRewardPageAb() {
        return show_reward_page_ab;
    }

    public final String getShowRoseV1Ab() {
        return show_rose_v1_ab;
    }

    public final Boolean getTabRemoteIcon() {
        return tabRemoteIcon;
    }

    public final String getTaskTabTip() {
        return taskTabTip;
    }

    public final Boolean getTaskTabTipEnable() {
        return taskTabTipEnable;
    }

    public final Boolean getVideoDownloadAb() {
        return video_download_ab;
    }

    public final Boolean getVideoLoadCartoonAb() {
        return video_load_cartoon_ab;
    }

    public final Boolean getBtSdkAb() {
        return bt_sdk_ab;
    }

    public final List<ChannelData> getChannel() {
        return channel;
    }

    public final Boolean getClickNameJumpAb() {
        return click_name_jump_ab;
    }

    public final Boolean getContentIncentiveEnable() {
        return contentIncentiveEnable;
    }

    public final Boolean getContentPostGuideEnable() {
        return contentPostGuideEnable;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public final Boolean getEnableVideoPreload() {
        return enableVideoPreload;
    }

    public final Boolean getHitRisk() {
        return hitRisk;
    }

    /**
     * Returns the boxed value, so null and 0 remain distinct for the caller even though hashCode
     * gives both the same term.
     */
    public final Integer getHomeFeedCardNum() {
        return homeFeedCardNum;
    }

    public final HomeFloatOpPosition getHomeFloatOpPosition() {
        return homeFloatOpPosition;
    }

    public final HomeInformationAdInfo getHomeInformationAdInfo() {
        return homeInformationAdInfo;
    }

    public final Boolean getHomePagerEnableV1() {
        return homePagerEnableV1;
    }

    public final String getHomeFeedCardAb() {
        return home_feed_card_ab;
    }

    public final LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public final Boolean getNewProfile() {
        return newProfile;
    }

    public final Integer getNewTopicHome() {
        return newTopicHome;
    }

    public final Boolean getNewGuideAb() {
        return new_guide_ab;
    }

    public final Boolean getNewSearchV1Ab() {
        return new_search_v1_ab;
    }

    public final Boolean getPushAdAb() {
        return push_ad_ab;
    }

    public final QuitWindowConfig getQuitWindowConfig() {
        return quitWindowConfig;
    }

    public final Boolean getQuitWindowAb() {
        return quit_window_ab;
    }

    public final RedDot getRedDot() {
        return redDot;
    }

    public final String getRewardModuleAb() {
        return reward_module_ab;
    }

    public final String getRewardTriggerAb() {
        return reward_trigger_ab;
    }

    public final String getRoseRewardV1Ab() {
        return rose_reward_v1_ab;
    }

    /**
     * Folds each field in the shared order as h = (h + fieldHash) * 31, with a null nullable field
     * adding 0; int arithmetic wraps silently on overflow, which only scrambles the hash and does
     * not break the equals contract.
     */
    @Override
    public final int hashCode() {
        // The starting value comes from a helper call given taskTabTip, sectionMode * 31 and 31,
        // which places sectionMode and taskTabTip first, matching equals.
        int hashCode = androidx.constraintlayout.core.a_2.a(this.taskTabTip, this.sectionMode * 31, 31);
        // redDot, channel, loginConfig, section and homeInformationAdInfo are hashed without the
        // null guard the other fields get, so if any of them is null, hashCode throws
        // NullPointerException, for example when the object is added to a HashSet or used as a
        // HashMap key.
        hashCode = (this.redDot.hashCode() + hashCode) * 31;
        // A Boolean adds Boolean.hashCode, 1231 for true and 1237 for false, and null adds 0, so
        // all three states differ; with h = 5 and showCheckIn true this step gives (5 + 1231) * 31
        // = 38316.
        hashCode = (hashCode + (this.showCheckIn == null ? 0 : this.showCheckIn.hashCode())) * 31;
        hashCode = (hashCode + (this.showFaqs == null ? 0 : this.showFaqs.hashCode())) * 31;
        hashCode = (hashCode + (this.taskTabTipEnable == null ? 0 : this.taskTabTipEnable.hashCode())) * 31;
        hashCode = (hashCode + (this.enableVideoPreload == null ? 0 : this.enableVideoPreload.hashCode())) * 31;
        hashCode = (hashCode + (this.reward_trigger_ab == null ? 0 : this.reward_trigger_ab.hashCode())) * 31;
        // List.hashCode depends on element order, so the same channels in a different order give a
        // different hash; List.equals also treats them as unequal, so the two methods stay
        // consistent.
        hashCode = (this.channel.hashCode() + hashCode) * 31;
        hashCode = (this.loginConfig.hashCode() + hashCode) * 31;
        hashCode = (hashCode + (this.contentIncentiveEnable == null ? 0 : this.contentIncentiveEnable.hashCode())) * 31;
        hashCode = (hashCode + (this.contentPostGuideEnable == null ? 0 : this.contentPostGuideEnable.hashCode())) * 31;
        hashCode = (hashCode + (this.show_reward_page_ab == null ? 0 : this.show_reward_page_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.quit_window_ab == null ? 0 : this.quit_window_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.quitWindowConfig == null ? 0 : this.quitWindowConfig.hashCode())) * 31;
        hashCode = (hashCode + (this.homeFloatOpPosition == null ? 0 : this.homeFloatOpPosition.hashCode())) * 31;
        hashCode = (hashCode + (this.push_ad_ab == null ? 0 : this.push_ad_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.new_search_v1_ab == null ? 0 : this.new_search_v1_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.reward_module_ab == null ? 0 : this.reward_module_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.hitRisk == null ? 0 : this.hitRisk.hashCode())) * 31;
        hashCode = (hashCode + (this.newProfile == null ? 0 : this.newProfile.hashCode())) * 31;
        hashCode = (hashCode + (this.video_download_ab == null ? 0 : this.video_download_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.new_guide_ab == null ? 0 : this.new_guide_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.click_name_jump_ab == null ? 0 : this.click_name_jump_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.video_load_cartoon_ab == null ? 0 : this.video_load_cartoon_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.show_rose_v1_ab == null ? 0 : this.show_rose_v1_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.rose_reward_v1_ab == null ? 0 : this.rose_reward_v1_ab.hashCode())) * 31;
        hashCode = (hashCode + (this.downloadInfo == null ? 0 : this.downloadInfo.hashCode())) * 31;
        hashCode = (this.section.hashCode() + hashCode) * 31;
        hashCode = (hashCode + (this.home_feed_card_ab == null ? 0 : this.home_feed_card_ab.hashCode())) * 31;
        // Integer.hashCode is the value itself, so homeFeedCardNum 3 adds 3 while both 0 and null
        // add 0; such objects collide in the hash, but equals still tells them apart.
        hashCode = (hashCode + (this.homeFeedCardNum == null ? 0 : this.homeFeedCardNum.hashCode())) * 31;
        hashCode = (this.homeInformationAdInfo.hashCode() + hashCode) * 31;
        hashCode = (hashCode + (this.homeInformationFlowAb == null ? 0 : this.homeInformationFlowAb.hashCode())) * 31;
        hashCode = (hashCode + (this.newTopicHome == null ? 0 : this.newTopicHome.hashCode())) * 31;
        hashCode = (hashCode + (this.homePagerEnableV1 == null ? 0 : this.homePagerEnableV1.hashCode())) * 31;
        hashCode = ((hashCode + (this.tabRemoteIcon == null ? 0 : this.tabRemoteIcon.hashCode()))) * 31;
        // The last field is added without a trailing multiply by 31, so the shared order ends
        // here.
        return hashCode + (this.bt_sdk_ab == null ? 0 : this.bt_sdk_ab.hashCode());
    }

    /**
     * Two objects are equal only when all 37 fields match. The checks run in the same order as
     * hashCode, and the method returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut; it skips all field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(other instanceof InitData)) {
            return false;
        }

        InitData data = (InitData) other;
        // The cheap primitive comparison runs before any call to an object's equals.
        if (this.sectionMode != data.sectionMode) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskTabTip, data.taskTabTip)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.redDot, data.redDot)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.showCheckIn, data.showCheckIn)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.showFaqs, data.showFaqs)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskTabTipEnable, data.taskTabTipEnable)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.enableVideoPreload, data.enableVideoPreload)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reward_trigger_ab, data.reward_trigger_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.channel, data.channel)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.loginConfig, data.loginConfig)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentIncentiveEnable, data.contentIncentiveEnable)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentPostGuideEnable, data.contentPostGuideEnable)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.show_reward_page_ab, data.show_reward_page_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quit_window_ab, data.quit_window_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quitWindowConfig, data.quitWindowConfig)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.homeFloatOpPosition, data.homeFloatOpPosition)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.push_ad_ab, data.push_ad_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.new_search_v1_ab, data.new_search_v1_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reward_module_ab, data.reward_module_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hitRisk, data.hitRisk)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newProfile, data.newProfile)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.video_download_ab, data.video_download_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.new_guide_ab, data.new_guide_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.click_name_jump_ab, data.click_name_jump_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.video_load_cartoon_ab, data.video_load_cartoon_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.show_rose_v1_ab, data.show_rose_v1_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rose_reward_v1_ab, data.rose_reward_v1_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.downloadInfo, data.downloadInfo)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.section, data.section)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.home_feed_card_ab, data.home_feed_card_ab)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.homeFeedCardNum, data.homeFeedCardNum)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.homeInformationAdInfo, data.homeInformationAdInfo)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.homeInformationFlowAb, data.homeInformationFlowAb)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newTopicHome, data.newTopicHome)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.homePagerEnableV1, data.homePagerEnableV1)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabRemoteIcon, data.tabRemoteIcon)) {
            return false;
        } else {
            // The result of the final comparison is returned directly, so a match on bt_sdk_ab is
            // the only path to true after the identity check.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.bt_sdk_ab, data.bt_sdk_ab);
        }
    }

    /**
     * Produces text of the form InitData(sectionMode=0, taskTabTip=null, redDot=..., ...) covering
     * all fields in the shared order, with labels that keep the declared field names, underscores
     * included.
     */
    @Override
    public final String toString() {
        // Every field reference is read into a local before any appending starts, so the text is
        // built from the references as they stood when toString began.
        int sectionMode = this.sectionMode;
        String taskTabTip = this.taskTabTip;
        RedDot redDot = this.redDot;
        Boolean showCheckIn = this.showCheckIn;
        Boolean showFaqs = this.showFaqs;
        Boolean taskTabTipEnable = this.taskTabTipEnable;
        Boolean enableVideoPreload = this.enableVideoPreload;
        String rewardTriggerAb = this.reward_trigger_ab;
        List<ChannelData> channel = this.channel;
        LoginConfig loginConfig = this.loginConfig;
        Boolean contentIncentiveEnable = this.contentIncentiveEnable;
        Boolean contentPostGuideEnable = this.contentPostGuideEnable;
        Boolean showRewardPageAb = this.show_reward_page_ab;
        Boolean quitWindowAb = this.quit_window_ab;
        QuitWindowConfig quitWindowConfig = this.quitWindowConfig;
        HomeFloatOpPosition homeFloatOpPosition = this.homeFloatOpPosition;
        Boolean pushAdAb = this.push_ad_ab;
        Boolean newSearchV1Ab = this.new_search_v1_ab;
        String rewardModuleAb = this.reward_module_ab;
        Boolean hitRisk = this.hitRisk;
        Boolean newProfile = this.newProfile;
        Boolean videoDownloadAb = this.video_download_ab;
        Boolean newGuideAb = this.new_guide_ab;
        Boolean clickNameJumpAb = this.click_name_jump_ab;
        Boolean videoLoadCartoonAb = this.video_load_cartoon_ab;
        String showRoseV1Ab = this.show_rose_v1_ab;
        String roseRewardV1Ab = this.rose_reward_v1_ab;
        DownloadInfo downloadInfo = this.downloadInfo;
        List<BottomTab> section = this.section;
        String homeFeedCardAb = this.home_feed_card_ab;
        Integer homeFeedCardNum = this.homeFeedCardNum;
        HomeInformationAdInfo homeInformationAdInfo = this.homeInformationAdInfo;
        String homeInformationFlowAb = this.homeInformationFlowAb;
        Integer newTopicHome = this.newTopicHome;
        Boolean homePagerEnableV1 = this.homePagerEnableV1;
        Boolean tabRemoteIcon = this.tabRemoteIcon;
        Boolean btSdkAb = this.bt_sdk_ab;
        // StringBuilder.append writes the four characters null for a null value, so unset flags
        // appear as showFaqs=null. Nested objects print through their own toString, for example
        // loginConfig=LoginConfig(register=..., login=Login(mobile=1, ...)).
        StringBuilder sb = new StringBuilder("InitData(sectionMode=");
        sb.append(sectionMode);
        sb.append(", taskTabTip=");
        sb.append(taskTabTip);
        sb.append(", redDot=");
        sb.append(redDot);
        sb.append(", showCheckIn=");
        sb.append(showCheckIn);
        sb.append(", showFaqs=");
        sb.append(showFaqs);
        sb.append(", taskTabTipEnable=");
        sb.append(taskTabTipEnable);
        sb.append(", enableVideoPreload=");
        sb.append(enableVideoPreload);
        sb.append(", reward_trigger_ab=");
        sb.append(rewardTriggerAb);
        sb.append(", channel=");
        sb.append(channel);
        sb.append(", loginConfig=");
        sb.append(loginConfig);
        sb.append(", contentIncentiveEnable=");
        sb.append(contentIncentiveEnable);
        sb.append(", contentPostGuideEnable=");
        sb.append(contentPostGuideEnable);
        sb.append(", show_reward_page_ab=");
        sb.append(showRewardPageAb);
        sb.append(", quit_window_ab=");
        sb.append(quitWindowAb);
        sb.append(", quitWindowConfig=");
        sb.append(quitWindowConfig);
        sb.append(", homeFloatOpPosition=");
        sb.append(homeFloatOpPosition);
        sb.append(", push_ad_ab=");
        sb.append(pushAdAb);
        sb.append(", new_search_v1_ab=");
        sb.append(newSearchV1Ab);
        sb.append(", reward_module_ab=");
        sb.append(rewardModuleAb);
        sb.append(", hitRisk=");
        sb.append(hitRisk);
        sb.append(", newProfile=");
        sb.append(newProfile);
        sb.append(", video_download_ab=");
        sb.append(videoDownloadAb);
        sb.append(", new_guide_ab=");
        sb.append(newGuideAb);
        sb.append(", click_name_jump_ab=");
        sb.append(clickNameJumpAb);
        sb.append(", video_load_cartoon_ab=");
        sb.append(videoLoadCartoonAb);
        sb.append(", show_rose_v1_ab=");
        sb.append(showRoseV1Ab);
        sb.append(", rose_reward_v1_ab=");
        sb.append(roseRewardV1Ab);
        sb.append(", downloadInfo=");
        sb.append(downloadInfo);
        sb.append(", section=");
        sb.append(section);
        sb.append(", home_feed_card_ab=");
        sb.append(homeFeedCardAb);
        sb.append(", homeFeedCardNum=");
        sb.append(homeFeedCardNum);
        sb.append(", homeInformationAdInfo=");
        sb.append(homeInformationAdInfo);
        sb.append(", homeInformationFlowAb=");
        sb.append(homeInformationFlowAb);
        sb.append(", newTopicHome=");
        sb.append(newTopicHome);
        sb.append(", homePagerEnableV1=");
        sb.append(homePagerEnableV1);
        sb.append(", tabRemoteIcon=");
        sb.append(tabRemoteIcon);
        sb.append(", bt_sdk_ab=");
        sb.append(btSdkAb);
        sb.append(")");
        return sb.toString();
    }
}
