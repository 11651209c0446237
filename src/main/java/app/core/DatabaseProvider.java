/*
 * Lazily builds one shared Room database held in AppDatabase.INSTANCE, then wraps its open helper
 * and DAO in a new EventRecordStore on each call. The database is created under a class lock with
 * double-checked null tests, so concurrent first callers build it only once. Only the database is
 * shared; every caller gets its own store.
 */
package app.core;

import android.content.Context;

import androidx.room.Room;

import albevo.tick.kypolaris.comm.db.AppDatabase;

import app.crypto.AppUtils;
import app.store.EventRecordStore;

public final class DatabaseProvider {

    public static EventRecordStore getDatabase(Context context) throws Exception {
        if (AppDatabase.INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (AppDatabase.INSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity, and
                    // Room applies the four registered migrations when it opens an older on-disk
                    // schema.
                    AppDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class, AppDatabase.DB_NAME)
                            .addMigrations(AppDatabase.MIGRATION_1_5, AppDatabase.MIGRATION_2_5,
                                    AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
                            .build();
                }
            }
        }
        AppDatabase db = AppDatabase.INSTANCE;
        if (db == null) {
            throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        EventRecordStore store = new EventRecordStore(db.getOpenHelper(), db.getDao());
        return store;
    }
}
