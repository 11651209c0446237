/*
 * Defines one row of the video table as an immutable object whose fields map one-to-one to
 * columns, with code as the primary key. The constructor rejects null for every text argument,
 * while the four int columns are primitives and cannot be null.
 */
package videodb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "video")
public final class VideoEntity {
    /**
     * Because code is the primary key, an insert that reuses a code replaces the earlier row under
     * the DAO's REPLACE strategy.
     */
    @PrimaryKey
    public final String code;
    /**
     * The DAO's channel query and channel delete both filter on this column.
     */
    @ColumnInfo(name = "channel")
    public final String channel;
    @ColumnInfo(name = "publisherUid")
    public final String publisherUid;
    @ColumnInfo(name = "publisherName")
    public final String publisherName;
    @ColumnInfo(name = "publisherAvatar")
    public final String publisherAvatar;
    /**
     * Stored as an integer column; the class places no range on the value.
     */
    @ColumnInfo(name = "isFollowed")
    public final int isFollowed;
    @ColumnInfo(name = "type")
    public final int type;
    @ColumnInfo(name = "isValid")
    public final int isValid;
    /**
     * The column name ab differs from the field name abTest; queries and bindings must use ab.
     */
    @ColumnInfo(name = "ab")
    public final String abTest;
    @ColumnInfo(name = "pvId")
    public final String pvId;
    @ColumnInfo(name = "shareInfo")
    public final String shareInfo;
    @ColumnInfo(name = "description")
    public final String description;
    /**
     * likes, comments, width, height and duration are text columns, not numbers, so they are
     * stored exactly as given and compare as strings.
     */
    @ColumnInfo(name = "likes")
    public final String likes;
    @ColumnInfo(name = "title")
    public final String title;
    @ColumnInfo(name = "comments")
    public final String comments;
    @ColumnInfo(name = "isLiked")
    public final int isLiked;
    @ColumnInfo(name = "url")
    public final String url;
    @ColumnInfo(name = "cover")
    public final String cover;
    @ColumnInfo(name = "width")
    public final String width;
    @ColumnInfo(name = "height")
    public final String height;
    @ColumnInfo(name = "duration")
    public final String duration;
    @ColumnInfo(name = "topicId")
    public final String topicId;
    @ColumnInfo(name = "topicName")
    public final String topicName;
    @ColumnInfo(name = "newStandardUrl")
    public final String newStandardUrl;
    @ColumnInfo(name = "downloadUrl")
    public final String downloadUrl;

    /**
     * Arguments run in the same order as the columns in the table's INSERT, and the DAO's row
     * reader relies on that order when it calls this constructor positionally.
     */
    public VideoEntity(String code, String channel, String publisherUid, String publisherName, String publisherAvatar, int isFollowed, int type, int isValid, String abTest, String pvId, String shareInfo, String description, String likes, String title, String comments, int isLiked, String url, String cover, String width, String height, String duration, String topicId, String topicName, String newStandardUrl, String downloadUrl) {
        // Each check throws before any field is set, so no partly built entity is ever returned.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(publisherUid, "publisherUid");
        Intrinsics.checkNotNullParameter(publisherName, "publisherName");
        Intrinsics.checkNotNullParameter(publisherAvatar, "publisherAvatar");
        // This check reports the parameter under the column name ab, not abTest.
        Intrinsics.checkNotNullParameter(abTest, "ab");
        Intrinsics.checkNotNullParameter(pvId, "pvId");
        Intrinsics.checkNotNullParameter(shareInfo, "shareInfo");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(likes, "likes");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(comments, "comments");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(newStandardUrl, "newStandardUrl");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        // The fields are final, so an entity cannot change after construction; updating a row
        // means inserting a new entity with the same code.
        this.code = code;
        this.channel = channel;
        this.publisherUid = publisherUid;
        this.publisherName = publisherName;
        this.publisherAvatar = publisherAvatar;
        this.isFollowed = isFollowed;
        this.type = type;
        this.isValid = isValid;
        this.abTest = abTest;
        this.pvId = pvId;
        this.shareInfo = shareInfo;
        this.description = description;
        this.likes = likes;
        this.title = title;
        this.comments = comments;
        this.isLiked = isLiked;
        this.url = url;
        this.cover = cover;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.topicId = topicId;
        this.topicName = topicName;
        this.newStandardUrl = newStandardUrl;
        this.downloadUrl = downloadUrl;
    }
}
