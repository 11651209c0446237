package albevo.tick.kypolaris.comm.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.TaskDao;
import app.database.RecordDao;

/**
 * The embedded SDK's Room database (task_info, task_stage). Its open helper is the hand-written
 * AppDatabase_Impl (schema version 6), which Room finds by name, so this class carries no
 * {@code @Database} annotation that would make room-compiler write a second one. app.core.DatabaseProvider
 * builds the single instance with the migrations below.
 */
public abstract class AppDatabase extends RoomDatabase {

    // Room refuses an empty name, so the file name is a plain constant.
    public static final String DB_NAME = "kypolaris_task.db";

    public static volatile AppDatabase INSTANCE;

    // Versions 1, 2 and 4 all reach 5 by the same statement group.
    public static final Migration MIGRATION_1_5 = new Migration(1, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            RecordDao.applyStatements(database);
        }
    };

    public static final Migration MIGRATION_2_5 = new Migration(2, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            RecordDao.applyStatements(database);
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            RecordDao.applyStatements(database);
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            RecordDao.applyOtherStatements(database);
        }
    };

    public abstract TaskDao getDao();
}
