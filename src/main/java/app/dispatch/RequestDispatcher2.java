/*
 * Keeps one shared instance that matches channel progress reports against pending tasks and tells
 * registered event sinks about stage changes. pending is keyed by TaskKey and queue holds the
 * EventSinks; dispatchPending scans pending for keys whose id and channel match the report, looks
 * each one up in TaskRegistry, updates the matching stage through AppHelper, schedules runnables
 * for the sinks on ExecutorUtil, and at the end removes the keys it collected. getInstance creates
 * the shared instance on first use.
 */
package app.dispatch;

import app.ad.ChannelList;
import app.ads5.ActionRunnable;
import app.ads7.TaskRegistry;
import app.callback.EventSink;
import app.core.ExecutorUtil;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.Stage;
import app.model2.StageState;
import app.model2.TaskKey;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestDispatcher2 {
    /**
     * Registered EventSinks, read only through copies, so the scheduled runnables work on a copy
     * rather than the live list.
     */
    public SyncList queue = new SyncList(5);
    /**
     * Tasks waiting for channel reports, keyed by TaskKey; only the keys are read here.
     */
    public ConcurrentHashMap pending = new ConcurrentHashMap<>();
    public static RequestDispatcher2 instance;

    /**
     * Handles one ChannelInfo report against pending. A key with a different id or channel is left
     * untouched; an empty key, or one TaskRegistry has no offer for, is removed. For a matched
     * offer, only the first stage whose display name equals the report's stage name and whose
     * state differs from one decoded value is processed.
     */
    public final void dispatchPending(ChannelList.ChannelInfo info) {
        ConcurrentHashMap pending = this.pending;
        if (pending == null || pending.isEmpty()) {
            return;
        }

        // keys collected here are dropped from the pending map at the end
        ArrayList finished = new ArrayList<>();
        // Iterating a ConcurrentHashMap's key set while other threads change the map is allowed;
        // its iterator does not throw ConcurrentModificationException.
        Iterator keys = this.pending.keySet().iterator();

        while (keys.hasNext()) {
            TaskKey registryEntry = (TaskKey) keys.next();
            if (!EmptyUtils.isEmptyObject(registryEntry)) {
                if (!registryEntry.getId().equals(info.getCampaign())
                        || !registryEntry.getChannel().equals(info.getChannel())) {
                    continue;
                }

                Offer configObject = TaskRegistry.get(registryEntry);
                if (configObject != null) {
                    List<Stage> taskFiles = configObject.getStages();
                    ArrayList relatedKeys;
                    if (!EmptyUtils.isEmptyCollection(taskFiles)) {
                        relatedKeys = new ArrayList<>();
                        for (Stage stage : taskFiles) {
                            String stageName = stage.getDisplayName();
                            // Stages with no name, another name, or the excluded state are
                            // skipped.
                            if (stageName == null || !stageName.equals(info.getStageName())
                                    || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                                continue;
                            }

                            // The report's videos and status are stored on the offer and its task
                            // record before any sink is told.
                            configObject.setVideos(info.getVideos());
                            AppHelper.updateTaskField(TaskKey.fromTask(configObject), stageName, info.getStatus());
                            // Related tasks come from AppHelper.collectTasks with kind 2 when
                            // hasMatchingItem holds and kind 3 when isEligible holds; when both
                            // hold, the two lists are combined.
                            ArrayList relatedTasks = new ArrayList<>();
                            if (AppUtils.hasMatchingItem(configObject)) {
                                ArrayList tasks = AppHelper.collectTasks(TaskKey.fromTask(configObject), 2);
                                if (!EmptyUtils.isEmptyCollection(tasks)) {
                                    relatedTasks.addAll(tasks);
                                }
                            }

                            if (AppUtils.isEligible(configObject)) {
                                ArrayList tasks = AppHelper.collectTasks(TaskKey.fromTask(configObject), 3);
                                if (!EmptyUtils.isEmptyCollection(tasks)) {
                                    relatedTasks.addAll(tasks);
                                }
                            }

                            for (Offer relatedTask : (ArrayList<Offer>) relatedTasks) {
                                relatedKeys.add(TaskKey.fromTask(relatedTask));
                            }

                            // Sinks receive the related task list only when at least one related
                            // key exists.
                            if (!this.queue.isEmpty2() && !relatedKeys.isEmpty()) {
                                for (EventSink sink : (ArrayList<EventSink>) this.queue.copy()) {
                                    ExecutorUtil.execute(new ActionRunnable(sink, relatedTasks, stageName, 1));
                                }
                            }

                            if (!this.queue.isEmpty2()) {
                                ArrayList sinks = this.queue.copy();
                                // The normalized status picks a branch by hash code, confirmed
                                // with equals against a decoded string; any other status leaves
                                // branch at -1 and nothing more is sent.
                                String state = StageState.normalize(info.getStatus());
                                byte branch = -1;
                                switch (state.hashCode()) {
                                    case -1402931637:
                                        if (state.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                            branch = 1;
                                        }
                                        break;
                                    case 3089282:
                                        if (state.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                            branch = 0;
                                        }
                                        break;
                                }

                                switch (branch) {
                                    // Branch 0 runs a DispatchRunnable with mode 0 for each sink.
                                    case 0:
                                        for (EventSink sink : (ArrayList<EventSink>) sinks) {
                                            ExecutorUtil.execute(new DispatchRunnable(sink, configObject, stageName, 0));
                                        }
                                        break;
                                    case 1:
                                        // Branch 1 uses a labelled block to test whether the offer
                                        // has a stage with this name. It writes a debug log line
                                        // holding the offer summary and stage name, then passes
                                        // DeferredTask the flag 0 when such a stage exists and 1
                                        // when none does.
                                        boolean hasStage;
                                        stageLookup:
                                        {
                                            if (!EmptyUtils.isEmptyCharSequence(stageName)) {
                                                List<Stage> stages = configObject.getStages();
                                                if (stages != null && !stages.isEmpty()) {
                                                    for (Stage otherStage : stages) {
                                                        if (EmptyUtils.isEmptyCharSequence(otherStage.getDisplayName())
                                                                || !otherStage.getDisplayName().equals(stageName)) {
                                                            continue;
                                                        }
                                                        hasStage = true;
                                                        break stageLookup;
                                                    }
                                                }
                                            }

                                            hasStage = false;
                                        }

                                        if (hasStage) {
                                            StringBuilder builder = new StringBuilder();
                                            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                            AppUtils.appendAdSummary(configObject, builder);
                                            AppLogger.debug(builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                                    .append(stageName).toString(), false);

                                            for (EventSink sink : (ArrayList<EventSink>) sinks) {
                                                ExecutorUtil.execute(new DeferredTask(configObject, stageName, 0, sink));
                                            }
                                        } else {
                                            StringBuilder builder = new StringBuilder();
                                            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                            AppUtils.appendAdSummary(configObject, builder);
                                            AppLogger.debug(builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                                    .append(stageName).toString(), false);

                                            for (EventSink sink : (ArrayList<EventSink>) sinks) {
                                                ExecutorUtil.execute(new DeferredTask(configObject, stageName, 1, sink));
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Only the first matching stage is handled; the stage loop ends here.
                            break;
                        }
                    } else {
                        // With no stages, relatedKeys is null and the pending-value check below
                        // decides what is removed.
                        relatedKeys = null;
                    }

                    // When related keys exist, those are the keys removed; the matched key itself
                    // stays pending unless it is one of them.
                    if (!EmptyUtils.isEmptyCollection(relatedKeys)) {
                        finished.addAll(relatedKeys);
                        continue;
                    }

                    // When the offer's pending value is 3, keys of its kind-3 tasks are removed
                    // instead, skipping tasks with no key; the matched key stays.
                    if (3 == configObject.getPending()) {
                        for (Offer task : (ArrayList<Offer>) AppHelper.collectTasks(registryEntry, 3)) {
                            if (TaskKey.fromTask(task) == null) {
                                continue;
                            }
                            finished.add(TaskKey.fromTask(task));
                        }
                    }
                    continue;
                }
            }

            // Reached for an empty key or a key with no offer in TaskRegistry; such keys are
            // removed.
            finished.add(registryEntry);
        }

        // Removal waits until the scan ends, so keys of other tasks found while handling one entry
        // are dropped in the same pass.
        for (TaskKey key : (ArrayList<TaskKey>) finished) {
            this.pending.remove(key);
        }
    }

    /**
     * Creates the shared instance on the first call and checks again inside the lock on the class,
     * so a thread that waited for the lock does not create a second instance.
     */
    public static RequestDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (RequestDispatcher2.class) {
                if (instance == null) {
                    instance = new RequestDispatcher2();
                }
            }
        }

        return instance;
    }
}
