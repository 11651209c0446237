/*
 * Serializable model of a popup window: a window type string plus optional incentive-reward,
 * topic-reward and publish-layer content. The two reward fields share the
 * ContentIncentiveRewardModule type and are told apart only by field. All fields are read through
 * getters, with no setters. equals compares the four fields in order with null-aware equality.
 * hashCode folds them together with a multiplier of 31 and counts a null module as 0.
 */
package calvivel;

import java.io.Serializable;

public final class WindowModel implements Serializable {

    private String windowType;

    private ContentIncentiveRewardModule contentIncentiveRewardModule;

    /**
     * Same type as contentIncentiveRewardModule; which reward it holds is known only from this
     * field.
     */
    private ContentIncentiveRewardModule contentTopicRewardModule;

    private BottomTipModule contentPublishLayer;

    @Override
    public boolean equals(Object obj) {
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentIncentiveRewardModule, windowModel.contentIncentiveRewardModule)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentTopicRewardModule, windowModel.contentTopicRewardModule)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contentPublishLayer, windowModel.contentPublishLayer);
    }

    public final ContentIncentiveRewardModule getContentIncentiveRewardModule() {
        return this.contentIncentiveRewardModule;
    }

    public final BottomTipModule getContentPublishLayer() {
        return this.contentPublishLayer;
    }

    public final ContentIncentiveRewardModule getContentTopicRewardModule() {
        return this.contentTopicRewardModule;
    }

    public final String getWindowType() {
        return this.windowType;
    }

    public int hashCode() {
        // windowType's hashCode is called directly, so hashing needs a non-null windowType. With
        // hash h and all three modules null, the result is h·31·31·31 = h·29791.
        int iHashCode = this.windowType.hashCode() * 31;
        ContentIncentiveRewardModule contentIncentiveRewardModule = this.contentIncentiveRewardModule;
        int iHashCode2 = (iHashCode + (contentIncentiveRewardModule == null ? 0 : contentIncentiveRewardModule.hashCode())) * 31;
        ContentIncentiveRewardModule contentIncentiveRewardModule2 = this.contentTopicRewardModule;
        int iHashCode3 = (iHashCode2 + (contentIncentiveRewardModule2 == null ? 0 : contentIncentiveRewardModule2.hashCode())) * 31;
        BottomTipModule bottomTipModule = this.contentPublishLayer;
        return iHashCode3 + (bottomTipModule != null ? bottomTipModule.hashCode() : 0);
    }

    public String toString() {
        return "WindowModel(windowType=" + this.windowType + ", contentIncentiveRewardModule=" + this.contentIncentiveRewardModule + ", contentTopicRewardModule=" + this.contentTopicRewardModule + ", contentPublishLayer=" + this.contentPublishLayer + ")";
    }

}
