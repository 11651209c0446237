/*
 * Runs a prepared video query and maps every result row to a VideoEntity, returning them as an
 * ArrayList. Column positions are looked up by name once before the row loop, so the SELECT may
 * return columns in any order as long as all twenty-five are present. The cursor is closed and the
 * pooled query released whether mapping succeeds or throws.
 */
package videodb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final VideoDaoImpl dao;
    /**
     * call() releases this query at the end, so each instance serves a single run.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = videoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl videoDaoImpl = this.dao;
        RoomDatabase roomDatabase = videoDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The false argument means the cursor is not copied, and null means no cancellation signal
        // is passed here.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        ArrayList arrayList;
        try {
            // Each lookup throws if its column is absent from the result, which fails the whole
            // call before any row is read.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int publisherUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherUid");
            int publisherNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherName");
            int publisherAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherAvatar");
            int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowed");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isValidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isValid");
            int abIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ab");
            int pvIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pvId");
            int shareInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareInfo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            int topicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicName");
            int newStandardUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newStandardUrl");
            int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            // Presized to the row count so the list does not grow inside the loop; with no rows an
            // empty list is returned.
            arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull before getString, so a SQL NULL maps to
                // Java null explicitly.
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String channel = cursor.isNull(channelIndex) ? null : cursor.getString(channelIndex);
                String publisherUid = cursor.isNull(publisherUidIndex) ? null : cursor.getString(publisherUidIndex);
                String publisherName = cursor.isNull(publisherNameIndex) ? null : cursor.getString(publisherNameIndex);
                String publisherAvatar = cursor.isNull(publisherAvatarIndex) ? null : cursor.getString(publisherAvatarIndex);
                // Integer columns are read with getInt and no null check, so each always yields a
                // primitive value.
                int isFollowed = cursor.getInt(isFollowedIndex);
                int type = cursor.getInt(typeIndex);
                int isValid = cursor.getInt(isValidIndex);
                // The ab column feeds the entity's abTest argument.
                String abTest = cursor.isNull(abIndex) ? null : cursor.getString(abIndex);
                String pvId = cursor.isNull(pvIdIndex) ? null : cursor.getString(pvIdIndex);
                String shareInfo = cursor.isNull(shareInfoIndex) ? null : cursor.getString(shareInfoIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String likes = cursor.isNull(likesIndex) ? null : cursor.getString(likesIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String comments = cursor.isNull(commentsIndex) ? null : cursor.getString(commentsIndex);
                int isLiked = cursor.getInt(isLikedIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                String topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                String newStandardUrl = cursor.isNull(newStandardUrlIndex) ? null : cursor.getString(newStandardUrlIndex);
                String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                // Arguments must follow the entity constructor's order position by position;
                // swapping two string columns here would still compile but put the values in the
                // wrong fields.
                arrayList.add(new VideoEntity(code, channel, publisherUid, publisherName, publisherAvatar, isFollowed, type, isValid, abTest, pvId, shareInfo, description, likes, title, comments, isLiked, url, cover, width, height, duration, topicId, topicName, newStandardUrl, downloadUrl));
            }
        } finally {
            // Closing the cursor and then releasing the query frees both even when a row fails to
            // map.
            cursor.close();
            roomSQLiteQuery.release();
        }
        return arrayList;
    }
}
