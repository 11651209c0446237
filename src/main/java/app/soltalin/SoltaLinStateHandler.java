/*
 * Handles one RewardInfo result for the reward float view inside a coroutine scope. An all-zero
 * result counts as a failed send: NextCircleJob retries until maxPokeSteps is reached, and then
 * the poke state is reset and restarted. Any other result may first open the task reward dialog
 * with SoltaLinCallbacks and log it, and then applies its status. Status 0 hides the view. Status
 * 2 shows the closed pin with empty coin text and a hidden balance layout. Any other status loads
 * the new coin amount and interval. The scope is cancelled once the result is handled, except when
 * a retry is launched.
 */
package app.soltalin;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.modules.reward.impl.R$drawable;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import json.JsonBuilder;
import kotlin.Unit;
import app.ads9.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.RewardDialogHost;
import app.persist.PersistentManager;
import app.reward.RewardSceneName;
import app.reward.widget.CircleProgressView;
import app.reward2.RewardInfo;
import app.reward2.TaskCompleteInfo;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ImageViewExtKt;
import cache.AppUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SoltaLinStateHandler extends Lambda implements Function2 {
    public final RewardBalanceFloatView view;

    @Override
    public final Object invoke(Object result, Object signer) {
        try {
            RewardInfo rewardInfo = (RewardInfo) result;
            CoroutineScope scope = (CoroutineScope) signer;
            Intrinsics.checkNotNullParameter(rewardInfo, "it");
            Intrinsics.checkNotNullParameter(scope, "scope");
            // An all-zero reward means the request failed; retry until the limit is reached.
            if (rewardInfo.getLevel() == 0 && rewardInfo.getDuration() == 0 && rewardInfo.getCoin() == 0) {
                // The count goes up before the comparison; with maxPokeSteps 3, the first two
                // failures retry and the third resets.
                int count = view.pokeCount;
                view.pokeCount = ++count;
                if (count >= view.maxPokeSteps) {
                    view.pokeProgress = 0;
                    view.pokeCount = 0;
                    view.completed = false;
                    view.poking = false;
                    // Restarts with zero progress and a zero count, with completed and poking both
                    // cleared.
                    view.startPokeReward();
                    AppUtils.cancel(scope);
                } else {
                    String message = "send failed, retry : " + count;
                    Intrinsics.checkNotNullParameter(message, "message");
                    Log.e("SoltaLinView", message);
                    NextCircleJob job = new NextCircleJob(view);
                    // The retry runs in this same scope, which is why the scope is not cancelled
                    // on this path.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (jobScope, continuation) -> job.run(continuation));
                }
            } else {
                boolean hadPending = view.pendingPoke;
                int level = rewardInfo.getLevel();
                TaskCompleteInfo taskInfo = rewardInfo.getTaskCompleteInfo();
                if (taskInfo != null) {
                    RewardDialogHost config = view.rewardConfig;
                    if (config != null) {
                        FragmentManager fm = view.fragmentManager;
                        // Throws if no FragmentManager is set when a dialog has to be shown.
                        Intrinsics.checkNotNull(fm);
                        config.showDialog(fm,
                                taskInfo.getTaskId(),
                                taskInfo.getDailyTaskRewardModule(),
                                "home",
                                android.support.v4.media.session.b_2.h("home;challenge;;", level - 1, ";"),
                                "home;challenge;congr;double;",
                                android.support.v4.media.session.b_2.h("home;challenge;;", level - 1, ";"),
                                new SoltaLinCallbacks(view)
                        );
                    }

                    LinkedHashMap sp = AnalyticsTracker.superProperties;
                    JSONObject o = JsonBuilder.jsonOf(
                            "element_name", "challengeShow",
                            "page_title", "home"
                    );
                    // The logged remarks are the level minus one; for example, level 3 logs "2".
                    o.put("remarks", String.valueOf(level - 1));
                    AnalyticsTracker.queue.track("element_click", o);
                }

                switch (rewardInfo.getStatus()) {
                    case 0:
                        view.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Progress is reset to zero before the pin image switches to its closed
                        // drawable.
                        view.getPinController().setProgress(0.0F);
                        ImageViewExtKt.setBackgroundResourceExt(view.getPinImage(), R$drawable.music_reward_pin_view_closed);
                        view.getCoinText().setText("");
                        view.getBalanceLayout().setVisibility(View.INVISIBLE);
                        break;
                    default:
                        ImageViewExtKt.setBackgroundResourceExt(view.getPinImage(), R$drawable.music_reward_pin_view_closed);
                        view.pokeProgress = 0;
                        view.completed = false;
                        view.rewardAmount = rewardInfo.getCoin();
                        // The duration arrives in seconds; 30 becomes 30000 ms, and this value
                        // also becomes the progress view's max.
                        view.pokeIntervalMs = rewardInfo.getDuration() * 1000;
                        CircleProgressView progress = view.getPinController();
                        progress.max = view.pokeIntervalMs;
                        AdManager manager = view.tracker;
                        if (manager != null) {
                            // The tracker is released before the next round.
                            manager.release();
                        }

                        if (view.pendingPoke) {
                            // A new round starts only when a poke is pending, and pendingHeight
                            // counts these rounds.
                            view.startPokeReward();
                            view.pendingHeight++;
                            // Every "rollCoinNum" rounds, the wealth popup is shown.
                            PersistentManager prefs = PersistentManager.InstanceHolder.instance;
                            // The value is checked to be above zero first, because the modulo
                            // below would throw ArithmeticException on zero. With the default of
                            // 5, rounds 5, 10 and 15 register the forwarder.
                            if (prefs.getPersistent(RewardSceneName.class).getInt("rollCoinNum", 5) > 0) {
                                if (view.pendingHeight % prefs.getPersistent(RewardSceneName.class).getInt("rollCoinNum", 5) == 0) {
                                    if (view.tracker != null) {
                                        view.tracker.observeUser(new RewardEventForwarder(view));
                                    }
                                }
                            }
                        }
                        break;
                }

                // Reached for every status, after the UI update.
                AppUtils.cancel(scope);
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows unchanged, including the checked JSONException from put.
            throw sneakyThrow(throwable);
        }
    }

    public SoltaLinStateHandler(RewardBalanceFloatView view) {
        super(2);
        this.view = view;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
