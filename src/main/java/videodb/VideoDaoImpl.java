/*
 * Implements the video DAO on a Room database: insert, channel query and channel delete each wrap
 * their work in a Callable and hand it to CoroutinesRoom.execute, which suspends the caller while
 * the database work runs and resumes it with the result. One insertion adapter and one compiled
 * delete statement are created in the constructor and reused by every call, while each query
 * acquires its own pooled RoomSQLiteQuery. Writes pass true to run inside a transaction; the read
 * passes false plus a cancellation signal so cancelling the coroutine can stop the query.
 */
package videodb;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class VideoDaoImpl implements VideoDao {
    public final RoomDatabase database;
    /**
     * Shared by every insertAll call; the adapter compiles its INSERT once and rebinds it for each
     * row.
     */
    public final VideoInsertionAdapter insertAdapter;
    /**
     * Used by DeleteByChannelCallable, which acquires and releases it around each delete.
     */
    public final DeleteByChannelStatement deleteByChannelStatement;

    public static final class VideoInsertionAdapter extends EntityInsertionAdapter {
        public VideoInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // OR REPLACE means a row whose code matches an existing primary key overwrites that
            // row instead of failing.
            return "INSERT OR REPLACE INTO `video` (`code`,`channel`,`publisherUid`,`publisherName`,`publisherAvatar`,`isFollowed`,`type`,`isValid`,`ab`,`pvId`,`shareInfo`,`description`,`likes`,`title`,`comments`,`isLiked`,`url`,`cover`,`width`,`height`,`duration`,`topicId`,`topicName`,`newStandardUrl`,`downloadUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            VideoEntity videoEntity = (VideoEntity) entity;
            String code = videoEntity.code;
            // Null strings bind SQL NULL explicitly, because bindString does not accept null.
            if (code == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, code);
            }
            String channel = videoEntity.channel;
            if (channel == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, channel);
            }
            String publisherUid = videoEntity.publisherUid;
            if (publisherUid == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, publisherUid);
            }
            String publisherName = videoEntity.publisherName;
            if (publisherName == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, publisherName);
            }
            String publisherAvatar = videoEntity.publisherAvatar;
            if (publisherAvatar == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, publisherAvatar);
            }
            // The int fields widen to long for bindLong and need no null branch.
            statement.bindLong(6, (long) videoEntity.isFollowed);
            statement.bindLong(7, (long) videoEntity.type);
            statement.bindLong(8, (long) videoEntity.isValid);
            // The entity field abTest goes to the column named ab.
            String abTest = videoEntity.abTest;
            if (abTest == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, abTest);
            }
            String pvId = videoEntity.pvId;
            if (pvId == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, pvId);
            }
            String shareInfo = videoEntity.shareInfo;
            if (shareInfo == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, shareInfo);
            }
            String description = videoEntity.description;
            if (description == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, description);
            }
            String likes = videoEntity.likes;
            if (likes == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, likes);
            }
            String title = videoEntity.title;
            if (title == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, title);
            }
            String comments = videoEntity.comments;
            if (comments == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, comments);
            }
            statement.bindLong(16, (long) videoEntity.isLiked);
            String url = videoEntity.url;
            if (url == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, url);
            }
            String cover = videoEntity.cover;
            if (cover == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, cover);
            }
            String width = videoEntity.width;
            if (width == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, width);
            }
            String height = videoEntity.height;
            if (height == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, height);
            }
            String duration = videoEntity.duration;
            if (duration == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, duration);
            }
            String topicId = videoEntity.topicId;
            if (topicId == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, topicId);
            }
            String topicName = videoEntity.topicName;
            if (topicName == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, topicName);
            }
            String newStandardUrl = videoEntity.newStandardUrl;
            if (newStandardUrl == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, newStandardUrl);
            }
            String downloadUrl = videoEntity.downloadUrl;
            if (downloadUrl == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, downloadUrl);
            }
        }
    }

    /**
     * Compiled once and shared; callers acquire it, bind the channel at index 1 and release it.
     */
    public static final class DeleteByChannelStatement extends SharedSQLiteStatement {
        public DeleteByChannelStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM video WHERE channel=?";
        }
    }

    public static final class DeleteByCodeStatement extends SharedSQLiteStatement {
        public DeleteByCodeStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM video WHERE code=?";
        }
    }

    /**
     * Creates the shared statements up front so later calls only bind and run them.
     */
    public VideoDaoImpl(RoomDatabase string) {
        this.database = string;
        this.insertAdapter = new VideoInsertionAdapter(string);
        this.deleteByChannelStatement = new DeleteByChannelStatement(string);
        new DeleteByCodeStatement(string);
    }

    @Override
    public final Object insertAll(ArrayList videos, Continuation continuation) {
        // true asks CoroutinesRoom to run the callable in a transaction; InsertAllCallable also
        // opens its own, which nests inside it.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, videos), continuation);
    }

    @Override
    public final Object getByChannel(String channel, int count, Continuation continuation) {
        // Acquires a pooled query with two arguments; QueryCallable releases it after reading.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE channel=? LIMIT ?", 2);
        // A null channel binds NULL, which matches no row, so the result is an empty list.
        if (channel == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channel);
        }
        // Binds the limit: for example, a count of 20 returns at most 20 of that channel's rows,
        // in no guaranteed order, since the SQL has no ORDER BY.
        query.bindLong(2, (long) count);
        // Lets coroutine cancellation interrupt the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read without a transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new QueryCallable(this, query), continuation);
    }

    @Override
    public final Object deleteByChannel(String channel, Continuation continuation) {
        // Uses the same transaction flag as insertAll; the callable binds the channel and runs the
        // shared delete.
        DeleteByChannelCallable deleteByChannelCallable = new DeleteByChannelCallable(this, channel);
        RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, true, deleteByChannelCallable, continuation);
    }
}
