/*
 * When its task starts, reports the offer's click id, offer id and target subtype through
 * ReportSender, then reads the reply. If a nested object in the reply holds a true flag, it totals
 * the coins of the offer's stages and scales the total by the offer's promotion factor. If the
 * result is positive, it shows a reward view over the current activity. onTaskFinish does nothing.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.AppState;
import app.crypto.ReportSender;
import app.model.Offer;
import app.model2.Stage;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import request.RequestFactory;
import net.report.CountedPayload;

public final class RewardChecker implements TaskCallback2 {
    public final Offer game;

    public RewardChecker(Offer game) {
        this.game = game;
    }

    @Override
    public final void onTaskStart() {
        RequestFactory requestFactory = new RequestFactory();
        CountedPayload countedPayload = new CountedPayload();
        countedPayload.content = this.game.getClickId();
        countedPayload.title = this.game.getOfferId();
        countedPayload.level = this.game.getTarget().subType;
        ReportSender.submit(requestFactory, countedPayload, new RequestCallback2() {
            @Override
            public final void onResponse(ResponseData responseData) {
                boolean z;
                try {
                    // An unsuccessful response returns without logging, and a body that fails to
                    // parse counts as a false flag, so neither case shows anything.
                    if (responseData.success) {
                        JSONObject optJSONObject = new JSONObject(responseData.body).optJSONObject(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        z = optJSONObject != null ? optJSONObject.optBoolean(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : false;
                    } else {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    z = false;
                }
                if (z) {
                    List<Stage> stages = RewardChecker.this.game.getStages();
                    String tag = AppUtils.logTag;
                    int i2 = 0;
                    if (stages != null && !stages.isEmpty()) {
                        for (Stage stage : stages) {
                            // Each running sum is truncated to int. For example, stage coins of 30
                            // and 50 total 80, and a promotion of 1.5 then gives 120. No stages or
                            // a zero promotion give 0, so nothing is shown.
                            i2 = (int) (stage.getCoin() + i2);
                        }
                    }
                    int promotion = (int) (RewardChecker.this.game.getPromotion() * (float) i2);
                    if (promotion > 0) {
                        Activity currentActivity = AppState.getCurrentActivity();
                        // The reward view is only shown on a live activity, because a window
                        // cannot be added to a finishing one.
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            AdIconFactory.createAdView(promotion, currentActivity).show();
                        }
                    }
                }
            }

            @Override
            public final void onError(String str) {
                Log.d(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + str);
            }
        });
    }

    @Override
    public final void onTaskFinish() {
    }
}
