/*
 * Serializable record of one topic with five string fields: name, topicId, cover, desc and
 * coinNum, a count kept as text. hashCode treats only cover and desc as optional and maps a null
 * to 0, while name and coinNum are dereferenced and must be non-null. Every field has a getter and
 * takes part in equals and toString.
 */
package topic;

import am.OutlineHelpers;

import androidx.appcompat.widget.l_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TopicItemModel implements Serializable {
    private String coinNum;
    private String cover;
    private String desc;
    private String name;
    private String topicId;

    @Override
    public final int hashCode() {
        // The seed is the name hash times 31, with topicId mixed in after it.
        int partial = androidx.constraintlayout.core.a_2.a(this.topicId, this.name.hashCode() * 31, 31);
        String cover = this.cover;
        int descHash = 0;
        // A null cover contributes 0. For example, with cover null the partial value is just
        // multiplied by 31, with nothing added.
        int hashCode = (partial + (cover == null ? 0 : cover.hashCode())) * 31;
        String desc = this.desc;
        if (desc != null) {
            descHash = desc.hashCode();
        }
        // cover and desc sit at different positions in the fold, so swapping their values usually
        // changes the hash. coinNum is added last, without a multiplier.
        return this.coinNum.hashCode() + ((hashCode + descHash) * 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String topicId = this.topicId;
        String cover = this.cover;
        String desc = this.desc;
        String coinNum = this.coinNum;
        // The labels follow field order: name, topicId and cover here, desc on the next line, and
        // coinNum with the closing parenthesis last.
        StringBuilder startBuilder = OutlineHelpers.startToString("TopicItemModel(name=", name, ", topicId=", topicId, ", cover=");
        l_2.s(startBuilder, cover, ", desc=", desc, ", coinNum=");
        return android.support.v4.media.a_2.g(startBuilder, coinNum, ")");
    }

    public final String getCoinNum() {
        return this.coinNum;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicItemModel)) {
            return false;
        }
        TopicItemModel topicItemModel = (TopicItemModel) obj;
        // Fields are compared in the order name, topicId, cover, desc, coinNum with null-safe
        // areEqual. A null cover or desc equals only another null.
        if (!Intrinsics.areEqual(this.name, topicItemModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicId, topicItemModel.topicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, topicItemModel.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, topicItemModel.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coinNum, topicItemModel.coinNum)) {
            return false;
        }
        return true;
    }

    public final String getTopicId() {
        return this.topicId;
    }
}
