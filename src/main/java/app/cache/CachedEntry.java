package app.cache;

import java.util.List;

import app.entity.StageEntity;
import app.entity.TaskEntity;

/**
 * A task_info row with its task_stage rows, as EventRecordStore reads them back before turning
 * them into an Offer.
 */
public class CachedEntry {
    public TaskEntity info;
    public List<StageEntity> stages;
}
