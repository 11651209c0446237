/*
 * Holds one locally stored publish draft as a Room entity and Serializable value: ids, status and
 * type codes, edit text, the source video's name, path, length and size, temporary video and cover
 * paths, upload byte counters, two error texts, and tag and topic lists. The constructor rejects
 * null for every non-null string before storing anything. After that, setters can change only
 * status, the temporary paths, the upload and cover byte counts, the error texts and the video
 * dimensions. Equality and hashing read every field, so a draft changed by a setter no longer
 * equals or hashes like a copy taken before the change, which matters if it sits in a hash-based
 * set or map.
 */
package publish2;

import am.OutlineHelpers;

import android.support.v4.media.d_2;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTopicModel;

/**
 * Room stores one row per draftId, and reads the tags and topics columns back through the two
 * listed converters.
 */
@Entity
@TypeConverters({TagConverter.class, TopicConverter.class})
public final class PublishDraftLocal implements Serializable {
    // Primary key of the row; the constructor refuses null here, so every stored draft has an id.
    @PrimaryKey
    @NotNull
    private String draftId;//草稿id
    @NotNull
    private String groupId;
    // Mutable through setStatus with no range check; this class gives the codes no meaning.
    private int status;
    private int publishType;
    private int sourceType;
    private boolean isTransCode;

    private long createTime;
    @NotNull
    private String editContent;

    @NotNull
    private String fileName;
    @NotNull
    private String filePath;
    private long duration;
    private long videoWidth;
    private long videoHeight;
    @NotNull
    private String tmpVideoPath;
    @NotNull
    private String tmpCoverPath;
    private long videoFileSize;
    private long coverFileSize;
    // The upload counters and cover size can be rewritten by setters at any time; nothing here
    // checks that uploaded amounts stay within totalUploadSize or the file sizes.
    private long totalUploadSize;
    private long uploadedVideoSize;
    private long uploadedCoverSize;
    // Both error texts must stay non-null; their setters check this too, so a null fails at the
    // call rather than later.
    @NotNull
    private String error;
    @NotNull
    private String showError;
    // Unlike the string fields, both lists may be null: the constructor does not check them, and
    // equals and hashCode handle null.
    private List<PublishTagModel> tags;
    private List<PublishTopicModel> topics;

    public PublishDraftLocal(
            @NotNull String draftId,
            @NotNull String groupId,
            int status,
            int publishType,
            int sourceType,
            boolean isTransCode,
            long createTime,
            @NotNull String editContent,
            @NotNull String fileName,
            @NotNull String filePath,
            long duration,
            long videoWidth,
            long videoHeight,
            @NotNull String tmpVideoPath,
            @NotNull String tmpCoverPath,
            long videoFileSize,
            long coverFileSize,
            long totalUploadSize,
            long uploadedVideoSize,
            long uploadedCoverSize,
            @NotNull String error,
            @NotNull String showError,
            List<PublishTagModel> tags,
            List<PublishTopicModel> topics) {
        // Every non-null string is checked before any field is assigned, so a null argument throws
        // with that parameter's name and no half-built draft is returned.
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(editContent, "editContent");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(tmpVideoPath, "tmpVideoPath");
        Intrinsics.checkNotNullParameter(tmpCoverPath, "tmpCoverPath");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(showError, "showError");
        this.draftId = draftId;
        this.groupId = groupId;
        this.status = status;
        this.publishType = publishType;
        this.sourceType = sourceType;
        this.isTransCode = isTransCode;
        this.createTime = createTime;
        this.editContent = editContent;
        this.fileName = fileName;
        this.filePath = filePath;
        this.duration = duration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.tmpVideoPath = tmpVideoPath;
        this.tmpCoverPath = tmpCoverPath;
        this.videoFileSize = videoFileSize;
        this.coverFileSize = coverFileSize;
        this.totalUploadSize = totalUploadSize;
        this.uploadedVideoSize = uploadedVideoSize;
        this.uploadedCoverSize = uploadedCoverSize;
        this.error = error;
        this.showError = showError;
        // The lists are stored by reference, so later changes to the caller's list show up in this
        // draft, including in equals and hashCode.
        this.tags = tags;
        this.topics = topics;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme: each field's hash is added to the running result, which
        // is then multiplied by 31, in the same field order that equals uses; int overflow wraps
        // silently.
        int result = draftId.hashCode() * 31;
        result = a_2.a(groupId, result, 31);
        // Int fields are added as they are; starting from a running value of 0 with status 1,
        // publishType 2 and sourceType 3, this gives ((1*31+2)*31+3)*31 = 31806.
        result = (((result + status) * 31 + publishType) * 31 + sourceType) * 31;
        // The flag adds 1 for true and 0 for false.
        result = (result + (isTransCode ? 1 : 0)) * 31;
        // Each long is folded into an int by XORing its high and low 32 bits, the same as
        // Long.hashCode; for createTime 2^32+5 the shift gives 1, the XOR gives 2^32+4, and the
        // cast keeps 4.
        result = (result + (int) (createTime ^ (createTime >>> 32))) * 31;
        result = a_2.a(editContent, result, 31);
        result = a_2.a(fileName, result, 31);
        result = a_2.a(filePath, result, 31);
        result = (result + (int) (duration ^ (duration >>> 32))) * 31;
        result = (result + (int) (videoWidth ^ (videoWidth >>> 32))) * 31;
        result = (result + (int) (videoHeight ^ (videoHeight >>> 32))) * 31;
        result = a_2.a(tmpVideoPath, result, 31);
        result = a_2.a(tmpCoverPath, result, 31);
        result = (result + (int) (videoFileSize ^ (videoFileSize >>> 32))) * 31;
        result = (result + (int) (coverFileSize ^ (coverFileSize >>> 32))) * 31;
        result = (result + (int) (totalUploadSize ^ (totalUploadSize >>> 32))) * 31;
        result = (result + (int) (uploadedVideoSize ^ (uploadedVideoSize >>> 32))) * 31;
        result = (result + (int) (uploadedCoverSize ^ (uploadedCoverSize >>> 32))) * 31;
        result = a_2.a(error, result, 31);
        result = a_2.a(showError, result, 31);
        // A null list adds 0, matching equals, which treats two null lists as equal.
        result = (result + (tags == null ? 0 : tags.hashCode())) * 31;
        // The last field is added without a further multiply by 31.
        return result + (topics == null ? 0 : topics.hashCode());
    }

    @Override
    public final String toString() {
        // Each call ends with the label of the value appended next, for example ", status=" here
        // for the status passed on the next line. A new field therefore needs its label and its
        // value placed in step with this chain.
        StringBuilder builder = OutlineHelpers.startToString("PublishDraftLocal(draftId=", draftId, ", groupId=", groupId, ", status=");
        a_2.n(builder, status, ", publishType=", publishType, ", sourceType=");
        builder.append(sourceType);
        builder.append(", isTransCode=").append(isTransCode);
        builder.append(", createTime=").append(createTime);
        builder.append(", editContent=").append(editContent);
        l_2.s(builder, ", fileName=", fileName, ", filePath=", filePath);
        d_2.q(builder, ", duration=", duration, ", videoWidth=");
        builder.append(videoWidth);
        d_2.q(builder, ", videoHeight=", videoHeight, ", tmpVideoPath=");
        l_2.s(builder, tmpVideoPath, ", tmpCoverPath=", tmpCoverPath, ", videoFileSize=");
        builder.append(videoFileSize);
        d_2.q(builder, ", coverFileSize=", coverFileSize, ", totalUploadSize=");
        builder.append(totalUploadSize);
        d_2.q(builder, ", uploadedVideoSize=", uploadedVideoSize, ", uploadedCoverSize=");
        builder.append(uploadedCoverSize);
        builder.append(", error=").append(error);
        builder.append(", showError=").append(showError);
        builder.append(", tags=").append(tags);
        builder.append(", topics=").append(topics);
        // Closes the parenthesis opened by the "PublishDraftLocal(" prefix.
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and since the class is final, no subclass
        // instance can match.
        if (!(o instanceof PublishDraftLocal)) {
            return false;
        }
        PublishDraftLocal other = (PublishDraftLocal) o;
        // Strings and lists compare by content through Intrinsics.areEqual, which treats two nulls
        // as equal. Numbers and the flag compare with ==. Checks run in field order and stop at
        // the first mismatch.
        return Intrinsics.areEqual(draftId, other.draftId)
                && Intrinsics.areEqual(groupId, other.groupId)
                && status == other.status
                && publishType == other.publishType
                && sourceType == other.sourceType
                && isTransCode == other.isTransCode
                && createTime == other.createTime
                && Intrinsics.areEqual(editContent, other.editContent)
                && Intrinsics.areEqual(fileName, other.fileName)
                && Intrinsics.areEqual(filePath, other.filePath)
                && duration == other.duration
                && videoWidth == other.videoWidth
                && videoHeight == other.videoHeight
                && Intrinsics.areEqual(tmpVideoPath, other.tmpVideoPath)
                && Intrinsics.areEqual(tmpCoverPath, other.tmpCoverPath)
                && videoFileSize == other.videoFileSize
                && coverFileSize == other.coverFileSize
                && totalUploadSize == other.totalUploadSize
                && uploadedVideoSize == other.uploadedVideoSize
                && uploadedCoverSize == other.uploadedCoverSize
                && Intrinsics.areEqual(error, other.error)
                && Intrinsics.areEqual(showError, other.showError)
                && Intrinsics.areEqual(tags, other.tags)
                && Intrinsics.areEqual(topics, other.topics);
    }

    @NotNull
    public final String getDraftId() {
        return this.draftId;
    }

    @NotNull
    public final String getGroupId() {
        return this.groupId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getPublishType() {
        return this.publishType;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final boolean isTransCode() {
        return this.isTransCode;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final String getEditContent() {
        return this.editContent;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getVideoWidth() {
        return this.videoWidth;
    }

    public final long getVideoHeight() {
        return this.videoHeight;
    }

    @NotNull
    public final String getTmpVideoPath() {
        return this.tmpVideoPath;
    }

    @NotNull
    public final String getTmpCoverPath() {
        return this.tmpCoverPath;
    }

    public final long getVideoFileSize() {
        return this.videoFileSize;
    }

    public final long getCoverFileSize() {
        return this.coverFileSize;
    }

    public final long getTotalUploadSize() {
        return this.totalUploadSize;
    }

    public final long getUploadedVideoSize() {
        return this.uploadedVideoSize;
    }

    public final long getUploadedCoverSize() {
        return this.uploadedCoverSize;
    }

    @NotNull
    public final String getError() {
        return this.error;
    }

    @NotNull
    public final String getShowError() {
        return this.showError;
    }

    // Returns the stored list itself, which may be null; changing it changes this draft.
    public final List<PublishTagModel> getTags() {
        return this.tags;
    }

    public final List<PublishTopicModel> getTopics() {
        return this.topics;
    }

    // Accepts any int; changing status also changes equals and hashCode results.
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTmpVideoPath(@NotNull String tmpVideoPath) {
        // A null fails here, and the failure names the parameter "<set-?>", not tmpVideoPath.
        Intrinsics.checkNotNullParameter(tmpVideoPath, "<set-?>");
        this.tmpVideoPath = tmpVideoPath;
    }

    public final void setTmpCoverPath(@NotNull String tmpCoverPath) {
        Intrinsics.checkNotNullParameter(tmpCoverPath, "<set-?>");
        this.tmpCoverPath = tmpCoverPath;
    }

    public final void setTotalUploadSize(long totalUploadSize) {
        this.totalUploadSize = totalUploadSize;
    }

    public final void setUploadedVideoSize(long uploadedVideoSize) {
        this.uploadedVideoSize = uploadedVideoSize;
    }

    public final void setUploadedCoverSize(long uploadedCoverSize) {
        this.uploadedCoverSize = uploadedCoverSize;
    }

    public final void setError(@NotNull String error) {
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }

    public final void setShowError(@NotNull String showError) {
        Intrinsics.checkNotNullParameter(showError, "<set-?>");
        this.showError = showError;
    }

    public final void setVideoWidth(long videoWidth) {
        this.videoWidth = videoWidth;
    }

    public final void setVideoHeight(long videoHeight) {
        this.videoHeight = videoHeight;
    }

    public final void setCoverFileSize(long coverFileSize) {
        this.coverFileSize = coverFileSize;
    }
}
