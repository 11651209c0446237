/*
 * Handles a tap on one grid item. It looks up the tapped item by the adapter position fixed at
 * construction. It then queues one tracking task per target held by the EventReporter2 singleton
 * on WorkExecutors, and reports an analytics event with the 1-based position and two of the item's
 * amounts.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.HomeData;
import app.context.WorkExecutors;
import tracking.EventTracker;
import app.crypto.AppUtils;

public final class OfferItemClickListener implements View.OnClickListener {

    public final AreaAdapter holder;
    public final int position;

    public OfferItemClickListener(AreaAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    //点击事件
    @Override
    public final void onClick(View v) {
        // The position is fixed when the listener is built, so the adapter's items must still hold
        // that entry when the tap arrives.
        HomeData.KingKongItem item = (HomeData.KingKongItem) this.holder.items.get(this.position);

        //为每个目标提交点击上报任务
        EventReporter2 reporter = EventReporter2.getInstance();
        for (String target : (ArrayList<String>) reporter.events) {
            WorkExecutors.execute(EventReporter2.newTask(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    new AdTrackingParams(reporter, target, item)));
        }

        //上报点击事件
        JSONObject jsonObject = new JSONObject();
        try {
            // Position is sent 1-based, so the first item, at position 0, reports 1.
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.position + 1);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), item.unLotteryCouponCount);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), item.taskAmount);
            analytics.AppUtils.reportEvent(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    item.kingKongArea,
                    jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
