/*
 * Converts a task-list response into a flat display list: a balance row built from roseCoinCnt
 * comes first, then one task row per entry of the task list in server order. A non-zero code
 * instead yields a failure with a BusinessException. Every nullable field of a task falls back to
 * a default, so a task with no content or ad info still produces a row.
 */
package app.mapper;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import kotlin.Result;

import com.albevo.music.modules.rose.impl.R$drawable;

import app.profile.model.GalsaZaBalance;
import app.profile.model.GalsaZaItem;
import app.profile.model.GalsaZaTask;

import reward.data.AdInfoEntity;
import reward.data.MyRoseEntity;

import java.util.ArrayList;
import java.util.Collection;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiResponse;

public final class TaskListMapper implements Function1 {
    public TaskListMapper() {
    }

    public final Object map(ApiResponse<MyRoseEntity> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        if (apiResponse.getCode() != 0) {
            return ResultKt.createFailure(new BusinessException(apiResponse.getCode(), apiResponse.getMessage()));
        }
        ArrayList arrayList = new ArrayList();
        GalsaZaBalance b = new GalsaZaBalance(apiResponse.getData().getRoseCoinCnt());
        arrayList.add(new GalsaZaItem(b, (GalsaZaTask) null, 2));
        // The task list is iterated without a null check, so it must be non-null on a zero code.
        Iterable<MyRoseEntity.Task2> tasks = (Iterable<MyRoseEntity.Task2>) apiResponse.getData().getTaskList();
        Collection mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tasks, 10));
        for (MyRoseEntity.Task2 task : tasks) {
            int video = 0;
            // video counts fall back to the share counts
            MyRoseEntity.Content content = task.getContent();
            Integer watchVideoCount;
            // Example: a null watchVideoCnt with shareCnt 3 gives 3; with both null, or no content
            // at all, the value becomes 0 below.
            if (content == null || (watchVideoCount = content.getWatchVideoCnt()) == null) {
                MyRoseEntity.Content shareContent = task.getContent();
                watchVideoCount = shareContent != null ? shareContent.getShareCnt() : null;
            }
            if (watchVideoCount == null) {
                watchVideoCount = 0;
            }
            MyRoseEntity.Content totalContent = task.getContent();
            Integer totalVideo;
            // Totals follow the same chain, totalVideoCnt then totalShareCnt, and stay at video's
            // initial 0 when both are missing.
            if (totalContent == null || (totalVideo = totalContent.getTotalVideoCnt()) == null) {
                MyRoseEntity.Content shareContent = task.getContent();
                totalVideo = shareContent != null ? shareContent.getTotalShareCnt() : null;
            }
            if (totalVideo != null) {
                video = totalVideo;
            }
            String code = task.getTaskType();
            String str = task.getTaskType();
            // watch_video and share_invite_link each pick their own icon; any other type,
            // including null, gets the exchange icon.
            int icon = Intrinsics.areEqual(str, "watch_video") ? R$drawable.music_rose_task_ad : Intrinsics.areEqual(str, "share_invite_link") ? R$drawable.music_rose_task_invite : R$drawable.music_rose_task_exchange;
            String title = task.getTitle();
            String desc = task.getSubTitle();
            // A null roseCoin counts as 0 coins.
            int rose = task.getRoseCoin() != null ? task.getRoseCoin().intValue() : 0;
            AdInfoEntity adInfo = task.getAdInfo();
            String reward_scene;
            // Each ad field below becomes an empty string when adInfo, its paramExt or the field
            // itself is null, so the task row never receives a null ad value.
            if (adInfo == null || (reward_scene = adInfo.getScene()) == null) {
                reward_scene = "";
            }
            AdInfoEntity adInfo2 = task.getAdInfo();
            String unit_id;
            if (adInfo2 == null || (unit_id = adInfo2.getAdId()) == null) {
                unit_id = "";
            }
            AdInfoEntity adInfo3 = task.getAdInfo();
            String plac_id;
            if (adInfo3 == null || (plac_id = adInfo3.getAdGroupId()) == null) {
                plac_id = "";
            }
            AdInfoEntity adInfo4 = task.getAdInfo();
            AdInfoEntity.ParamExt paramExt;
            String task_type;
            if (adInfo4 == null || (paramExt = adInfo4.getParamExt()) == null || (task_type = paramExt.getTaskType()) == null) {
                task_type = "";
            }
            AdInfoEntity adInfo5 = task.getAdInfo();
            AdInfoEntity.ParamExt paramExt2;
            String task_data;
            if (adInfo5 == null || (paramExt2 = adInfo5.getParamExt()) == null || (task_data = paramExt2.getTid()) == null) {
                task_data = "";
            }
            GalsaZaTask taskItem = new GalsaZaTask(code, icon, title, desc, rose, watchVideoCount, video, false, unit_id, plac_id, reward_scene, task_type, task_data);
            mapped.add(new GalsaZaItem((GalsaZaBalance) null, taskItem, 1));
        }
        arrayList.addAll(mapped);
        // The plain list is returned on success. A Kotlin Result holds a success value as itself,
        // while failures use createFailure's wrapper.
        return arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        return JavaBridges.boxResult(map((ApiResponse) obj));
    }
}
