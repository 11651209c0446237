/*
 * Room data access for two per-uid tables, task_info and task_stage, linked by task_id (and by
 * offer_id in the active-offer query). Rows carry a 0/1 mark (flag, stage_flag): the reset calls
 * set it to 0, the mark calls set it to 1 for listed offer ids, and the deletes remove only rows
 * still at 0.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.entity.StageEntity;
import app.entity.TaskEntity;

@Dao
public interface TaskDao {
    /**
     * REPLACE overwrites any row with a clashing key, and the returned Long is the inserted rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertStageRecord(StageEntity record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertInfoRecord(TaskEntity record);


    @Query("UPDATE task_info SET flag = 0 WHERE (task_info.uid = :uid)")
    void resetInfoFlags(String uid);

    @Query("DELETE FROM task_info WHERE task_id = :taskId AND uid = :uid")
    void deleteInfoByTaskId(String taskId, String uid);

    /**
     * AND binds tighter than OR, so this reads flag = 0 OR (clicked = 1 AND stage_flag = 0), with
     * no uid filter.
     */
    @Query("SELECT * FROM task_info JOIN task_stage ON task_info.task_id = task_stage.task_id WHERE task_info.flag = 0 OR task_info.clicked = 1 AND task_stage.stage_flag = 0 ORDER BY task_stage.stage_index")
    LinkedHashMap findAllTasksWithStages();

    @Query("UPDATE task_stage SET stage_flag = 0 WHERE (task_stage.uid = :uid)")
    void resetStageFlags(String uid);

    @Query("UPDATE task_info SET flag=1 WHERE offer_id in (:offerIds) AND uid = :uid")
    void markInfosFlaggedByOfferIds(String uid, ArrayList offerIds);

    @Query("UPDATE task_stage SET stage_flag=1 WHERE offer_id in (:offerIds) AND uid = :uid")
    void markStagesFlaggedByOfferIds(String uid, ArrayList offerIds);

    @Query("UPDATE task_stage SET stage_flag=1 WHERE state='done' AND stage_flag=0  AND uid = :uid")
    void markStagesFinished(String uid);

    /**
     * Rows set to flag 1 by markInfosFlaggedByOfferIds survive this delete even when their offer
     * id is listed.
     */
    @Query("DELETE FROM task_info WHERE flag = 0 AND offer_id IN (:offerIds) AND uid = :uid")
    void deleteInfosByOfferIds(String uid, ArrayList offerIds);

    @Query("DELETE FROM task_stage WHERE stage_flag = 0 AND offer_id IN (:offerIds) AND uid = :uid")
    void deleteStagesByOfferIds(String uid, ArrayList offerIds);

    /**
     * One flag value is applied to both tables, and clicked = 1 waives only the info-side test,
     * never stage_flag.
     */
    @Query("SELECT * FROM task_info JOIN task_stage ON task_info.task_id = task_stage.task_id WHERE ((task_info.flag = :flag OR task_info.clicked = 1) AND task_stage.stage_flag = :flag AND task_info.uid = :uid AND task_stage.uid = :uid)ORDER BY task_stage.stage_index")
    LinkedHashMap findTasksWithStages(int flag, String uid);

    /**
     * The cutoff is strict: with msec 1000, a row whose last_time is 1000 is not returned.
     */
    @Query("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=0 AND uid = :uid AND last_time < :msec")
    ArrayList findStaleInfos(long msec, String uid);

    @Query("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=0 AND uid = :uid")
    ArrayList findPendingInfos(String uid);

    @Query("SELECT offer_id, bundle_id, uid FROM task_info WHERE flag=0 and clicked=1 AND last_time < :msec AND uid = :uid")
    ArrayList findStaleClickedInfos(long msec, String uid);

    @Query("SELECT offer_id, bundle_id, uid FROM task_stage WHERE stage_flag = 0 AND state='done' AND stage_last_time < :msec AND uid = :uid")
    ArrayList findStaleDoneStages(long msec, String uid);

    /**
     * A stage counts as active only if its state is neither empty nor 'get', and both rows must
     * share the uid.
     */
    @Query("SELECT t.offer_id FROM task_info t JOIN task_stage s ON t.offer_id=s.offer_id WHERE t.flag=0 and s.stage_flag=0 AND s.state!='' AND s.state!='get' AND t.uid = s.uid AND t.uid = :uid")
    ArrayList findActiveOfferIds(String uid);
}
