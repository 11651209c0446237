/*
 * Serializable model of a whole topic page with four sections: a TopicListWrap, a TopRanksWrap, a
 * FeaturedVideosWrap and a DescDetail. Each section has a getter. equals, hashCode and toString
 * walk the sections in the order topicList, topRanks, featuredVideos, descDetail.
 */
package topic;

import app.content.model.DescDetail;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TopicPageModel implements Serializable {
    private DescDetail descDetail;
    private FeaturedVideosWrap featuredVideos;
    private TopRanksWrap topRanks;
    private TopicListWrap topicList;

    public final DescDetail getDescDetail() {
        return this.descDetail;
    }

    public final FeaturedVideosWrap getFeaturedVideos() {
        return this.featuredVideos;
    }

    public final TopRanksWrap getTopRanks() {
        return this.topRanks;
    }

    public final TopicListWrap getTopicList() {
        return this.topicList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicPageModel)) {
            return false;
        }
        TopicPageModel topicPageModel = (TopicPageModel) obj;
        // Each section is compared with null-safe areEqual, which in turn uses that section's own
        // equals. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.topicList, topicPageModel.topicList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topRanks, topicPageModel.topRanks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredVideos, topicPageModel.featuredVideos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descDetail, topicPageModel.descDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold is ((topicList*31 + topRanks)*31 + featuredVideos)*31 + descDetail. For
        // example, section hashes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810. All four sections
        // are dereferenced, so none may be null here.
        return this.descDetail.hashCode() + ((this.featuredVideos.hashCode() + ((this.topRanks.hashCode() + (this.topicList.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        TopicListWrap topicListWrap = this.topicList;
        TopRanksWrap topRanksWrap = this.topRanks;
        FeaturedVideosWrap featuredVideosWrap = this.featuredVideos;
        DescDetail descDetail = this.descDetail;
        return "TopicPageModel(topicList=" + topicListWrap + ", topRanks=" + topRanksWrap + ", featuredVideos=" + featuredVideosWrap + ", descDetail=" + descDetail + ")";
    }
}
