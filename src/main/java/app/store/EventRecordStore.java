/*
 * Stores offers and their stages through TaskDao and rebuilds them on load. saveRecord flattens an
 * Offer into one TaskEntity row keyed by its TaskKey string, plus one StageEntity row per stage
 * that carries the same key and its list position. loadRecords reads every task together with its
 * stages and wraps each pair in a CachedEntry. Each entry is then turned back into an Offer
 * through convertToRecord. If the read throws IllegalStateException, the writable database is
 * passed to RecordDao.migrateRecords and that load returns null.
 */
package app.store;

import android.text.TextUtils;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.CachedEntry;
import app.crypto.AppUtils;
import app.data.TaskDao;
import app.entity.StageEntity;
import app.entity.TaskEntity;
import app.model.Offer;
import app.model2.LandpageParam;
import app.model2.Stage;
import app.model2.TaskKey;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.RecordDao;

public final class EventRecordStore {
    /**
     * Every read and write goes through this; when it is null, both loadRecords and saveRecord
     * return without doing anything.
     */
    public final TaskDao dao;
    /**
     * Used only to recover when the query in loadRecords fails.
     */
    public SupportSQLiteOpenHelper dbHelper;

    public EventRecordStore(SupportSQLiteOpenHelper sl, TaskDao dao) {
        this.dbHelper = sl;
        this.dao = dao;
    }

    /**
     * Copies the cached task and its stages into an Offer.Builder. The boxed level, taskCompleted
     * and taskThreshold fall back to 0 and hidden falls back to false, so a missing value is never
     * unboxed. Returns null only for a null entry.
     */
    public static Offer convertToRecord(CachedEntry te) {
        if (te == null) return null;

        Offer.Builder builder = new Offer.Builder();

        TaskEntity info = te.info;
        if (info != null) {
            builder.bundleId = info.bundleId;
            builder.offerId = info.offerId;
            builder.appId = info.appId;
            builder.appName = info.appName;
            builder.icon = info.icon;
            builder.theme = info.theme;
            builder.title = info.title;
            builder.brief = info.brief;
            builder.description = info.description;
            builder.category = info.category;
            builder.clickId = info.clickId;
            builder.landingPage = info.landingPage;
            builder.trackingUrl = info.trackingUrl;
            builder.slides = info.slides;
            builder.completedAt = info.completedAt;
            builder.expiredAt = info.expiredAt;
            builder.promotion = info.promotion;
            builder.tags = info.tags;
            builder.layout = info.layout;
            builder.videos = info.videos;
            builder.impressLink = info.impressLink;
            builder.pending = info.pending;
            builder.sequence = info.sequence;
            builder.createdAt = info.createdAt;
            builder.extra = info.extra;
            builder.level = info.level == null ? 0 : info.level;
            builder.hidden = info.hidden == null ? false : info.hidden;
            builder.lookback = info.lookback;
            builder.remark = info.remark;
            builder.taskCompleted = info.taskCompleted == null ? 0 : info.taskCompleted;
            builder.taskThreshold = info.taskThreshold == null ? 0 : info.taskThreshold;
            builder.prop = info.prop;
        }

        // A landing page that is not empty is also parsed into a LandpageParam target.
        if (!TextUtils.isEmpty(info.landingPage)) builder.target = LandpageParam.parse(info.landingPage);

        List<StageEntity> details = te.stages;
        ArrayList<Stage> stageList = null;
        // Stages keep the order of the stored list. Only the fields below are read back from each
        // row; displayName, position and bundleId written by saveRecord are not restored here.
        if (!EmptyUtils.isEmptyCollection(details)) {
            stageList = new ArrayList<>();
            for (StageEntity stageEntity : details) {
                Stage.StageParams params = new Stage.StageParams();
                params.stageName = stageEntity.stageName;
                params.stageId = stageEntity.stageId;
                params.brief = stageEntity.brief;
                params.sign = stageEntity.sign;
                params.cash = stageEntity.cash;
                params.coin = stageEntity.coin;
                params.type = stageEntity.type;
                params.issue = stageEntity.issue;
                params.state = stageEntity.state;
                params.prop = stageEntity.prop;
                params.sortOrder = stageEntity.sortOrder == null ? 0 : stageEntity.sortOrder;
                params.extraData = stageEntity.extraData;
                params.startedAt = stageEntity.startedAt;
                params.expiredAt = stageEntity.expiredAt;

                stageList.add(new Stage(params));
            }
        }

        // An empty or missing stage list leaves builder.stages unset rather than setting an empty
        // list.
        if (!EmptyUtils.isEmptyCollection(stageList)) builder.stages = stageList;

        return new Offer(builder);
    }

    /**
     * Returns null rather than an empty list when the dao is null, the query finds nothing, or the
     * query failed, so callers must check for null.
     */
    public final ArrayList loadRecords() {
        TaskDao taskDao = this.dao;

        if (taskDao == null) return null;
        List<CachedEntry> list = null;
        ArrayList<Offer> result = null;

        try {
            Map<TaskEntity, List<StageEntity>> stringListMap = taskDao.findAllTasksWithStages();
            // Each map entry pairs one task row with its stage rows.
            if (!EmptyUtils.isEmptyMap(stringListMap)) {
                list = new ArrayList<>();
                for (Map.Entry<TaskEntity, List<StageEntity>> entry : stringListMap.entrySet()) {
                    CachedEntry cached = new CachedEntry();
                    cached.info = entry.getKey();
                    cached.stages = entry.getValue();
                    list.add(cached);
                }
            }
        } catch (IllegalStateException e) {
            Log.e(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            if (this.dbHelper != null && this.dbHelper.getWritableDatabase() != null) {
                RecordDao.migrateRecords(this.dbHelper.getWritableDatabase());
            }
        }

        if (!EmptyUtils.isEmptyCollection(list)) {
            result = new ArrayList<>();
            for (CachedEntry te : list) {
                Offer Record = convertToRecord(te);
                // convertToRecord returns null only for a null entry, and such entries are
                // skipped.
                if (Record == null) continue;
                result.add(Record);
            }
        }
        return result;
    }

    public final void saveRecord(Offer offer) {

        TaskDao dao = this.dao;
        if (dao == null) return;

        ArrayList<StageEntity> arrayList = null;
        TaskEntity entry = new TaskEntity();

        // The row id is the string form of the offer's TaskKey; each stage row stores the same
        // string as taskId, which links the stages to this task.
        entry.id = TaskKey.fromTask(offer).toString();
        entry.bundleId = offer.getBundleId();
        entry.offerId = offer.getOfferId();
        entry.appId = offer.getAppId();
        entry.appName = offer.getAppName();
        entry.icon = offer.getIcon();
        entry.theme = offer.getTheme();
        entry.title = offer.getDisplayTitle();
        entry.brief = offer.getBrief();
        entry.description = offer.getDescription();
        entry.category = offer.getCategory();
        entry.clickId = offer.getClickId();
        entry.landingPage = offer.getLandingPage();
        entry.trackingUrl = offer.getTrackingUrl();
        entry.slides = offer.getSlides();
        entry.completedAt = offer.getCompletedAt();
        entry.expiredAt = offer.getExpiredAt();
        entry.promotion = offer.getPromotion();
        entry.tags = offer.getTags();
        entry.layout = offer.getLayout();
        entry.videos = offer.getVideos();
        entry.impressLink = offer.getImpressLink();
        entry.pending = offer.getPending();
        entry.sequence = offer.sequence;
        entry.createdAt = offer.createdAt;
        entry.extra = offer.extra;
        entry.level = offer.level;
        entry.hidden = offer.hidden;
        entry.lookback = offer.getLookback();
        entry.remark = offer.remark;
        entry.taskCompleted = offer.getTaskCompleted();
        entry.taskThreshold = offer.getTaskThreshold();
        entry.prop = offer.getProp();


        dao.insertInfoRecord(entry);

        // Stages are written only when the offer has stages and a non-empty key; otherwise only
        // the task row is saved.
        if (!EmptyUtils.isEmptyCollection(offer.getStages()) && !EmptyUtils.isEmptyObject(TaskKey.fromTask(offer))) {

            arrayList = new ArrayList<>();

            int i = 0;
            for (Stage stage : offer.getStages()) {
                StageEntity stageEntity = new StageEntity();
                stageEntity.taskId = TaskKey.fromTask(offer).toString();
                stageEntity.displayName = stage.getDisplayName();
                stageEntity.offerId = offer.getOfferId();
                stageEntity.stageName = stage.getStageName();
                stageEntity.stageId = stage.getStageId();
                stageEntity.brief = stage.getBrief();
                stageEntity.sign = stage.getSign();
                stageEntity.cash = stage.getCash();
                stageEntity.coin = stage.getCoin();
                stageEntity.type = stage.getType();
                stageEntity.issue = stage.getIssue();
                stageEntity.state = stage.getState();
                stageEntity.prop = stage.getProp();
                stageEntity.createdAt = offer.createdAt;
                stageEntity.sortOrder = stage.sortOrder;
                // Position is the stage's index in getStages, starting at 0 for the first; the
                // loop below sets it again to the same index before inserting.
                stageEntity.position = i;
                stageEntity.bundleId = offer.getBundleId();
                stageEntity.extraData = stage.extraData;
                stageEntity.startedAt = stage.getStartedAt();
                stageEntity.expiredAt = stage.getExpiredAt();
                arrayList.add(stageEntity);
                i++;
            }
        }

        // A null list covers both an offer with no stages and one with an empty key; in either
        // case the method ends after the task row.
        if (EmptyUtils.isEmptyCollection(arrayList)) return;

        // Stage rows are inserted one at a time in list order, each with its own dao call after
        // the task row.
        for (int i = 0; i < arrayList.size(); i++) {
            StageEntity stageEntity = arrayList.get(i);
            stageEntity.position = i;
            dao.insertStageRecord(stageEntity);
        }
    }
}
