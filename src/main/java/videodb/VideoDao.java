/*
 * Declares the video table's data access as suspending Room operations and builds the single
 * database that supplies it. Inserting replaces rows with the same primary key, reading returns up
 * to a given number of a channel's rows, and deleting removes all of a channel's rows.
 */
package videodb;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.flow.AppContext;

import com.albevo.music.modules.video.impl.repository.local.VideoRoom;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

@Dao
public interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(ArrayList videos, Continuation continuation);

    /**
     * A negative count removes the limit, since SQLite treats a negative LIMIT as none.
     */
    @Query(value = "SELECT * FROM video WHERE channel=:channel LIMIT :count")
    Object getByChannel(String channel, int count, Continuation continuation);

    @Query(value = "DELETE FROM video WHERE channel=:channel")
    Object deleteByChannel(String channel, Continuation continuation);

    final class Provider2 {
        /** Builds the video database on first use and returns its DAO. */
        public static synchronized VideoDao provideDao() {
            // The class-level lock makes concurrent first calls build the database only once.
            if (VideoRoom.instance == null) {
                Context context = AppContext.appContext;
                if (context != null) {
                    // The migrations move an existing file from version 1, 2 or 3 forward one step
                    // at a time.
                    RoomDatabase database = Room.databaseBuilder(context, VideoRoom.class, "videoRoom.db").addMigrations(VideoRoom.MIGRATION_1_2, VideoRoom.MIGRATION_2_3, VideoRoom.MIGRATION_3_4).build();
                    Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(\n       \u2026                ).build()");
                    VideoRoom.instance = (VideoRoom) database;
                } else {
                    // Throws when the application context has not been stored yet, so this must
                    // not run before that setup.
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            }
            VideoRoom videoRoom = VideoRoom.instance;
            if (videoRoom != null) {
                return videoRoom.videoDao();
            }
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
    }
}
