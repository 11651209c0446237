/*
 * Stores survey tasks and their stages in the task_info and task_stage tables and reads them back
 * through Room's statement and query classes. Inserts go through two EntityInsertionAdapter
 * instances: each builds an INSERT OR REPLACE statement from a column array, and its values array
 * must list the entity fields in that same order. bindAll turns each value into a typed binding.
 * Updates and deletes run through update or updateIn, each inside its own transaction. Reads go
 * through query and become key arrays, an id list or a task-to-stages map, with a missing or null
 * column read as null or zero.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.entity.StageEntity;
import app.entity.TaskEntity;

/**
 * TaskDao on the SDK's Room database (AppDatabase_Impl.getDao()): the statements TaskDao declares,
 * run as Room runs them (named parameters bound in order, list parameters expanded), and the two
 * entities written to / read from task_info and task_stage by their column names.
 */
public final class RoomRecordDao implements TaskDao {

    /**
     * Position i here is bound from position i of the values array in the task adapter's bind, so
     * both must change together; flag, clicked, uid and last_time, which the queries filter on,
     * are not written, so an inserted row gets whatever the table's schema gives those columns.
     */
    private static final String[] INFO_COLUMNS = {"task_id", "bundle_id", "offer_id", "app_id", "app_name", "icon",
            "theme", "title", "brief", "description", "category", "click_id", "landing_page", "tracking_url", "slides",
            "completed_at", "expired_at", "promotion", "tags", "layout", "videos", "impress_link", "pending",
            "sequence", "created_at", "extra", "level", "hidden", "lookback", "remark", "task_completed",
            "task_threshold", "prop"};
    /**
     * Matched index by index with the stage adapter's values array; stage_index is filled from the
     * entity's position field, and stage_flag, uid and stage_last_time are not written here.
     */
    private static final String[] STAGE_COLUMNS = {"task_id", "offer_id", "bundle_id", "display_name", "stage_name",
            "stage_id", "brief", "sign", "cash", "coin", "type", "issue", "state", "prop", "created_at", "sort_order",
            "stage_index", "extra_data", "started_at", "expired_at"};

    private final RoomDatabase db;
    private final EntityInsertionAdapter<TaskEntity> infoAdapter;
    private final EntityInsertionAdapter<StageEntity> stageAdapter;

    public RoomRecordDao(RoomDatabase db) {
        this.db = db;
        this.infoAdapter = new EntityInsertionAdapter<TaskEntity>(db) {
            @Override
            protected String createQuery() {
                // Yields INSERT OR REPLACE INTO `task_info` with the 33 quoted column names and 33
                // placeholders, so a row that breaks a uniqueness constraint of the table replaces
                // the old row instead of failing.
                return insertSql("task_info", INFO_COLUMNS);
            }

            @Override
            protected void bind(SupportSQLiteStatement st, TaskEntity e) {
                // The slides and tags lists are stored as JSON array text, and a null list as
                // NULL; fromJson turns that text back into a list when rows are read.
                Object[] values = {e.id, e.bundleId, e.offerId, e.appId, e.appName, e.icon, e.theme, e.title, e.brief,
                        e.description, e.category, e.clickId, e.landingPage, e.trackingUrl, toJson(e.slides),
                        e.completedAt, e.expiredAt, e.promotion, toJson(e.tags), e.layout, e.videos, e.impressLink,
                        e.pending, e.sequence, e.createdAt, e.extra, e.level, e.hidden, e.lookback, e.remark,
                        e.taskCompleted, e.taskThreshold, e.prop};
                bindAll(st, values);
            }
        };
        this.stageAdapter = new EntityInsertionAdapter<StageEntity>(db) {
            @Override
            protected String createQuery() {
                return insertSql("task_stage", STAGE_COLUMNS);
            }

            @Override
            protected void bind(SupportSQLiteStatement st, StageEntity e) {
                Object[] values = {e.taskId, e.offerId, e.bundleId, e.displayName, e.stageName, e.stageId, e.brief,
                        e.sign, e.cash, e.coin, e.type, e.issue, e.state, e.prop, e.createdAt, e.sortOrder, e.position,
                        e.extraData, e.startedAt, e.expiredAt};
                bindAll(st, values);
            }
        };
    }

    @Override
    public Long insertStageRecord(StageEntity record) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; on success the new row id is boxed into the returned Long.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = stageAdapter.insertAndReturnId(record);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Long insertInfoRecord(TaskEntity record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = infoAdapter.insertAndReturnId(record);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void resetInfoFlags(String uid) {
        // Clears flag on every task_info row of the user, which puts the rows back into the state
        // the pending and stale queries look for.
        update("UPDATE task_info SET flag = ? WHERE (task_info.uid = ?)", 0, uid);
    }

    @Override
    public void deleteInfoByTaskId(String taskId, String uid) {
        update("DELETE FROM task_info WHERE task_id = ? AND uid = ?", taskId, uid);
    }

    @Override
    public LinkedHashMap findAllTasksWithStages() {
        // AND binds tighter than OR in SQL, so this matches tasks whose flag is 0 with any stage
        // flag, plus clicked tasks whose stage flag is 0; a task with flag 0 and a stage with
        // stage_flag 1 is still returned, and no uid is filtered.
        return queryTasksWithStages("SELECT * FROM task_info JOIN task_stage ON task_info.task_id = task_stage.task_id WHERE task_info.flag = ? OR task_info.clicked = 1 AND task_stage.stage_flag = ? ORDER BY task_stage.stage_index",
                0, 0);
    }

    @Override
    public void resetStageFlags(String uid) {
        update("UPDATE task_stage SET stage_flag = ? WHERE (task_stage.uid = ?)", 0, uid);
    }

    @Override
    public void markInfosFlaggedByOfferIds(String uid, ArrayList offerIds) {
        // For ids ["a","b"] the statement becomes UPDATE task_info SET flag=1 WHERE offer_id in
        // (?,?) AND uid = ?, bound to a, b and the uid.
        updateIn("UPDATE task_info SET flag=1 WHERE offer_id in (", ") AND uid = ?", offerIds, uid);
    }

    @Override
    public void markStagesFlaggedByOfferIds(String uid, ArrayList offerIds) {
        updateIn("UPDATE task_stage SET stage_flag=1 WHERE offer_id in (", ") AND uid = ?", offerIds, uid);
    }

    @Override
    public void markStagesFinished(String uid) {
        // Flags only the user's unflagged stages whose state is 'done'; stages in any other state
        // keep stage_flag 0.
        update("UPDATE task_stage SET stage_flag=1 WHERE state='done' AND stage_flag=0  AND uid = ?", uid);
    }

    @Override
    public void deleteInfosByOfferIds(String uid, ArrayList offerIds) {
        // Only rows still at flag 0 among the given offers are removed, so rows flagged earlier
        // survive.
        updateIn("DELETE FROM task_info WHERE flag = 0 AND offer_id IN (", ") AND uid = ?", offerIds, uid);
    }

    @Override
    public void deleteStagesByOfferIds(String uid, ArrayList offerIds) {
        updateIn("DELETE FROM task_stage WHERE stage_flag = 0 AND offer_id IN (", ") AND uid = ?", offerIds, uid);
    }

    @Override
    public LinkedHashMap findTasksWithStages(int flag, String uid) {
        // Here the parentheses keep the OR inside, so the stage flag test applies to both cases;
        // the one flag argument is bound twice and the uid twice, once for each table.
        return queryTasksWithStages("SELECT * FROM task_info JOIN task_stage ON task_info.task_id = task_stage.task_id WHERE ((task_info.flag = ? OR task_info.clicked = 1) AND task_stage.stage_flag = ? AND task_info.uid = ? AND task_stage.uid = ?)ORDER BY task_stage.stage_index",
                flag, flag, uid, uid);
    }

    @Override
    public ArrayList findStaleInfos(long msec, String uid) {
        // Arguments follow the placeholder order, uid then msec; last_time < msec picks rows last
        // touched before that time.
        return queryKeys("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=0 AND uid = ? AND last_time < ?", uid, msec);
    }

    @Override
    public ArrayList findPendingInfos(String uid) {
        return queryKeys("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=0 AND uid = ?", uid);
    }

    @Override
    public ArrayList findStaleClickedInfos(long msec, String uid) {
        // Here msec comes before uid because its placeholder comes first.
        return queryKeys("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=1 AND last_time < ? AND uid = ?", msec, uid);
    }

    @Override
    public ArrayList findStaleDoneStages(long msec, String uid) {
        return queryKeys("SELECT offer_id, bundle_id, uid FROM task_stage WHERE stage_flag = 0 AND state='done' AND stage_last_time < ? AND uid = ?", msec, uid);
    }

    @Override
    public ArrayList findActiveOfferIds(String uid) {
        // The join is on offer_id and yields one row per matching stage, so an offer with two
        // qualifying stages appears twice in the list.
        Cursor cursor = query("SELECT t.offer_id FROM task_info t JOIN task_stage s ON t.offer_id=s.offer_id WHERE t.flag=0 and s.stage_flag=0 AND s.state!='' AND s.state!='get' AND t.uid = s.uid AND t.uid = ?", uid);
        ArrayList<String> ids = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /** Rows of offer_id, bundle_id, uid, each as a String[3]. */
    private ArrayList queryKeys(String sql, Object... args) {
        Cursor cursor = query(sql, args);
        ArrayList<String[]> keys = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                keys.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    /** Each task_info row once (by task_id), with its task_stage rows in the order of the query. */
    private LinkedHashMap queryTasksWithStages(String sql, Object... args) {
        // Rows are grouped by the task_id text rather than by TaskEntity, so a task's entity is
        // built only from its first row and later rows only add stages; rows
        // (t1,s1),(t1,s2),(t2,s3) give {t1:[s1,s2], t2:[s3]}, with tasks in the order they first
        // appear.
        Cursor cursor = query(sql, args);
        LinkedHashMap<TaskEntity, List<StageEntity>> result = new LinkedHashMap<>();
        LinkedHashMap<String, List<StageEntity>> byTask = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String taskId = string(cursor, "task_id");
                List<StageEntity> stages = byTask.get(taskId);
                if (stages == null) {
                    stages = new ArrayList<>();
                    byTask.put(taskId, stages);
                    result.put(readTask(cursor), stages);
                }
                stages.add(readStage(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * brief, prop, created_at and expired_at are in both tables and are read through joinedIndex's
     * first match, the task_info copy, since SELECT * on the join lists task_info's columns first;
     * other columns use the plain name lookup.
     */
    private static TaskEntity readTask(Cursor c) {
        TaskEntity e = new TaskEntity();
        e.id = string(c, "task_id");
        e.bundleId = string(c, "bundle_id");
        e.offerId = string(c, "offer_id");
        e.appId = string(c, "app_id");
        e.appName = string(c, "app_name");
        e.icon = string(c, "icon");
        e.theme = string(c, "theme");
        e.title = string(c, "title");
        e.brief = joinedString(c, "brief", false);
        e.description = string(c, "description");
        e.category = (int) number(c, "category");
        e.clickId = string(c, "click_id");
        e.landingPage = string(c, "landing_page");
        e.trackingUrl = string(c, "tracking_url");
        e.slides = fromJson(string(c, "slides"));
        e.completedAt = number(c, "completed_at");
        e.expiredAt = joinedNumber(c, "expired_at", false);
        // promotion stays null when the column is NULL, while completed_at and the other plain
        // number reads fall back to 0.
        e.promotion = isNull(c, "promotion") ? null : c.getFloat(c.getColumnIndex("promotion"));
        e.tags = fromJson(string(c, "tags"));
        e.layout = string(c, "layout");
        e.videos = (int) number(c, "videos");
        e.impressLink = string(c, "impress_link");
        e.pending = (int) number(c, "pending");
        e.sequence = (int) number(c, "sequence");
        e.createdAt = joinedNumber(c, "created_at", false);
        e.extra = string(c, "extra");
        e.level = isNull(c, "level") ? null : (int) number(c, "level");
        // Any non-zero stored value reads as true: 2 gives true and 0 gives false.
        e.hidden = isNull(c, "hidden") ? null : number(c, "hidden") != 0;
        e.lookback = isNull(c, "lookback") ? null : number(c, "lookback");
        e.remark = string(c, "remark");
        e.taskCompleted = isNull(c, "task_completed") ? null : (int) number(c, "task_completed");
        e.taskThreshold = isNull(c, "task_threshold") ? null : (int) number(c, "task_threshold");
        e.prop = joinedString(c, "prop", false);
        return e;
    }

    private static StageEntity readStage(Cursor c) {
        StageEntity e = new StageEntity();
        e.taskId = string(c, "task_id");
        e.offerId = string(c, "offer_id");
        e.bundleId = string(c, "bundle_id");
        e.displayName = string(c, "display_name");
        e.stageName = string(c, "stage_name");
        e.stageId = string(c, "stage_id");
        // The stage takes the last column of each shared name, which is the task_stage copy.
        e.brief = joinedString(c, "brief", true);
        e.sign = string(c, "sign");
        // A NULL or missing cash or coin reads as 0f, unlike the task's promotion, which stays
        // null.
        e.cash = isNull(c, "cash") ? 0f : c.getFloat(c.getColumnIndex("cash"));
        e.coin = isNull(c, "coin") ? 0f : c.getFloat(c.getColumnIndex("coin"));
        e.type = (int) number(c, "type");
        e.issue = (int) number(c, "issue");
        e.state = string(c, "state");
        e.prop = joinedString(c, "prop", true);
        e.createdAt = joinedNumber(c, "created_at", true);
        e.sortOrder = isNull(c, "sort_order") ? null : (int) number(c, "sort_order");
        e.position = (int) number(c, "stage_index");
        e.extraData = string(c, "extra_data");
        e.startedAt = number(c, "started_at");
        e.expiredAt = joinedNumber(c, "expired_at", true);
        return e;
    }

    /**
     * A column the query does not return (index -1) counts as null, so the readers return null or
     * zero instead of failing.
     */
    private static boolean isNull(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index);
    }

    private static String string(Cursor c, String column) {
        return isNull(c, column) ? null : c.getString(c.getColumnIndex(column));
    }

    private static long number(Cursor c, String column) {
        return isNull(c, column) ? 0L : c.getLong(c.getColumnIndex(column));
    }

    /** Index of the first (task_info) or last (task_stage) column of that name in a joined row. */
    private static int joinedIndex(Cursor c, String column, boolean last) {
        String[] names = c.getColumnNames();
        int found = -1;
        // With last false the loop stops at the first match; with last true it keeps overwriting
        // found. For names [task_id, brief, …, task_id, brief], brief gives 1 or the later index,
        // and an absent name gives -1.
        for (int i = 0; i < names.length; i++) {
            if (column.equals(names[i])) {
                found = i;
                if (!last) {
                    break;
                }
            }
        }
        return found;
    }

    private static String joinedString(Cursor c, String column, boolean last) {
        int index = joinedIndex(c, column, last);
        return index < 0 || c.isNull(index) ? null : c.getString(index);
    }

    private static long joinedNumber(Cursor c, String column, boolean last) {
        int index = joinedIndex(c, column, last);
        return index < 0 || c.isNull(index) ? 0L : c.getLong(index);
    }

    private static String toJson(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    /**
     * Text that is not a JSON array gives null, the same as a NULL column, rather than an empty
     * list.
     */
    private static List<String> fromJson(String json) {
        if (json == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return list;
    }

    /**
     * For table t and columns {a, b} this builds INSERT OR REPLACE INTO `t` (`a`,`b`) VALUES
     * (?,?), one placeholder per column.
     */
    private static String insertSql(String table, String[] columns) {
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `").append(table).append("` (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "`" : ",`").append(columns[i]).append('`');
        }
        sql.append(") VALUES (");
        StringUtil.appendPlaceholders(sql, columns.length);
        return sql.append(')').toString();
    }

    private static void bindAll(SupportSQLiteStatement st, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            // SQLite parameters are numbered from 1.
            int index = i + 1;
            if (v == null) {
                st.bindNull(index);
            } else if (v instanceof String) {
                st.bindString(index, (String) v);
            } else if (v instanceof Float || v instanceof Double) {
                st.bindDouble(index, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                st.bindLong(index, ((Number) v).longValue());
            } else if (v instanceof Boolean) {
                // Booleans are stored as 1 or 0, which readTask reads back through its non-zero
                // test.
                st.bindLong(index, ((Boolean) v) ? 1L : 0L);
            } else {
                st.bindString(index, v.toString());
            }
        }
    }

    private void update(String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        // A new shared statement is made on each call, so its SQL is compiled each time; the
        // release in the finally hands the statement back even when the update throws.
        SharedSQLiteStatement shared = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
        SupportSQLiteStatement st = shared.acquire();
        bindAll(st, args);
        // The arguments are bound before the transaction begins and only the execution runs inside
        // it; an exception skips setTransactionSuccessful, so the change is rolled back.
        db.beginTransaction();
        try {
            st.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(st);
        }
    }

    /** A statement with one list parameter: head + one placeholder per list item + tail. */
    private void updateIn(String head, String tail, ArrayList items, String uid) {
        db.assertNotSuspendingTransaction();
        StringBuilder sql = new StringBuilder(head);
        // A null list is treated as empty: no placeholders go inside the parentheses and only the
        // uid is bound.
        int size = items == null ? 0 : items.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(tail);
        SupportSQLiteStatement st = db.compileStatement(sql.toString());
        Object[] args = new Object[size + 1];
        for (int i = 0; i < size; i++) {
            args[i] = items.get(i);
        }
        // uid goes last because the tail holds the statement's final placeholder.
        args[size] = uid;
        bindAll(st, args);
        db.beginTransaction();
        try {
            st.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Unlike bindAll, this binds any Number, Float included, as a long and everything else as
     * text; the caller owns the returned cursor and must close it, as each reader here does in a
     * finally block.
     */
    private Cursor query(String sql, Object... args) {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            if (v == null) {
                q.bindNull(i + 1);
            } else if (v instanceof Number) {
                q.bindLong(i + 1, ((Number) v).longValue());
            } else {
                q.bindString(i + 1, v.toString());
            }
        }
        db.assertNotSuspendingTransaction();
        return db.query(q, null);
    }
}
