package app.dispatch

import android.app.Activity
import com.chartboost.sdk.ads.Ad
import inference.ModelRunner
import java.util.Locale
import app.model.Offer
import org.json.JSONObject
import prediction.ClickPredictor
import prediction.FeatureExtractor
import prediction.PathLabels
import app.model2.RewardAmount
import safety.CrashGuard
import sdk.Sdk
import app.ui.AdDialog
import app.ui.DialogController
import app.ui.MessageRouter

/**
 * The action code picks the branch, and each branch casts the four slots to its own types. Wrong
 * types fail with ClassCastException only when run.
 */
class DispatchTask(private val action: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val sink = first as EventReporter.ResultReporter
                val offer = second as Offer
                val name = third as String
                val reward = fourth as RewardAmount
                sink.listener.onUpdate(offer, name, reward)
            }
            1 -> com.applovin.exoplayer2.h.q_2.a_2.e(first as com.applovin.exoplayer2.h.q_2.a_2, second as com.applovin.exoplayer2.h.q_2, third as com.applovin.exoplayer2.h.j_2, fourth as com.applovin.exoplayer2.h.m_2)
            2 -> com.chartboost.sdk.impl.a_2.a(first as Ad, second as com.chartboost.sdk.impl.a_2, third as String, fourth as String)
            3 -> {
                val viewData = first as JSONObject
                val buttonText = third as String
                val predictor = second as ClickPredictor
                val pathId = fourth as String
                if (!CrashGuard.isDisabled(ClickPredictor::class.java)) {
                    // The inner try swallows ordinary exceptions; only other throwables, such as
                    // errors, reach the guard.
                    try {
                        try {
                            val appName = (com.facebook.internal.m0_2.l(Sdk.getContext()) as String).lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extract(appName, viewData)
                            val text = FeatureExtractor.buildText(buttonText, predictor.screenName, appName)
                            if (features != null) {
                                val labels = ModelRunner.predict(ModelRunner.Task.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(text))
                                if (labels != null) {
                                    // Only one feature row and one text were passed, so only the
                                    // first label applies.
                                    val label = labels[0]
                                    // Every label is stored for the path, including "other"; only
                                    // the rest are saved as results.
                                    PathLabels.put(pathId, label)
                                    if (label != "other") {
                                        ClickPredictor.Results.save(label, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(ClickPredictor::class.java, t)
                    }
                }
            }
            else -> {
                val router = first as MessageRouter
                val activity = fourth as Activity
                val text = third as String
                val offer = second as Offer
                val dialog = AdDialog(activity, text, false, 0, DialogController(router, activity, offer))
                router.notifier = dialog
                dialog.show()
            }
        }
    }

    /**
     * The offer goes into the second slot and the activity into the fourth, which is how the last
     * branch reads them.
     */
    constructor(router: MessageRouter, activity: Activity, text: String, offer: Offer) : this(4, router, offer, text, activity)

    /**
     * The predictor goes into the second slot and the button text into the third, matching action
     * 3.
     */
    constructor(viewData: JSONObject, buttonText: String, predictor: ClickPredictor, pathId: String) : this(3, viewData, predictor, buttonText, pathId)
}
