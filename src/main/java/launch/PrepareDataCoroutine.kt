/*
 * Runs launch-time account preparation as a cold flow that ends in a single Boolean result. The
 * flow reports step events and loads cached user info, then branches on the login state. A nonzero
 * state emits true at once. Otherwise it requests a visitor account from the server, stores it in
 * AppHelper and the account database, and emits true. Any exception upstream of the catch is
 * reported and turned into false. The collector reports the outcome and reduces the
 * LaunchViewModel state. The isTourist local is shared by the body, onCompletion, catch and the
 * collector, so every report can tell which path ran.
 */
package launch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import dialog.MviState
import kotlin.jvm.internal.Ref
import android.util.Log
import app.di.AppHelper
import app.braribex.bridge.PageEvent
import app.localdb.VisitorLocal
import app.persist.PersistentManager
import app.startup.StartupTimer
import app.tracking2.AnalyticsTracker
import com.albevo.music.foundation.account.db.AccountDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import settings.UserStateConfig
import user.model.VisitorModel

/**
 * Acts as a suspend lambda over a CoroutineScope; viewModel is the only state it keeps, and the
 * completion argument is ignored.
 */
class PrepareDataCoroutine(
    val viewModel: LaunchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body LaunchViewModel launches in its scope. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    /**
     * Suspends until the flow has been collected. The flow emits exactly one value, from the body
     * or from catch, so reduceState runs once per call.
     */
    suspend fun invokeSuspend(): Unit {
        // Set once a visitor account has to be requested from the server
        var isTourist = false
        flow<Boolean> {
            val event = PageEvent.AccountPrepareStep2Event.INSTANCE
            val properties: String? = null
            event.report(properties)
            AnalyticsTracker.superProperties

            AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                putOpt("element_name", "accountPrepareStep2")
            })
            AppHelper.loadCachedUserInfo()
            PageEvent.AccountPrepareStep3Event.INSTANCE.report(null)
            AnalyticsTracker.superProperties

            AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                putOpt("element_name", "accountPrepareStep3")
            })
            // A nonzero code takes the local-login path and skips the server request; the code is
            // echoed into the step-4 remarks, for example "local login:1".
            val code = AppHelper.getLoginState()
            if (code != 0) {
                // Only a flag of 0 is raised to 2; any other stored value is left as it is.
                if (PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java).getNeedTipSwipeFlag() == 0) {
                    PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java).setNeedTipSwipeFlag(2)
                }
                val reportTag = "local login: $code"
                PageEvent.AccountPrepareStep4Event.INSTANCE.report(reportTag)

                val message = "local login:$code"
                AnalyticsTracker.superProperties

                AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                    putOpt("element_name", "accountPrepareStep4")
                    putOpt("remarks", message)
                })

                // Returning right after the emit keeps the visitor-request steps below from
                // running on this path.
                emit(true)
                return@flow
            }

            PageEvent.AccountPrepareStep4Event.INSTANCE.report("request visitor start")

            AnalyticsTracker.superProperties

            AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                putOpt("element_name", "accountPrepareStep4")
                putOpt("remarks", "request visitor start")
            })
            // Set before the request, so a failure inside getVisitorAccount is still reported with
            // an "@true" suffix.
            isTourist = true

            val response = LaunchRepository.getVisitorAccount()
            PageEvent.AccountPrepareStep5Event.INSTANCE.report("request visitor end")

            AnalyticsTracker.queue.track(
                "element_click",
                JSONObject().apply {
                    putOpt("element_name", "accountPrepareStep5")
                    putOpt("remarks", "request visitor end")
                }
            )

            val usrInfo = VisitorModel(
                response.uid,
                response.accessToken,
                response.refreshToken,
                response.examinable
            )

            // Clears userInfo and puts the new visitor into cachedUserInfo, so later readers of
            // AppHelper see the visitor credentials.
            AppHelper.userInfo = null
            AppHelper.cachedUserInfo = usrInfo

            val userLocal =
                VisitorLocal(
                    usrInfo.uid,
                    usrInfo.accessToken,
                    usrInfo.refreshToken,
                    usrInfo.examinable,
                )
            // Persists the same uid, tokens and examinable flag locally; a failure here also ends
            // in catch with isTourist true.
            AccountDatabase.getInstance().accountDao().insertVisitor(userLocal)

            LaunchViewModel.trackElementClick("touristLogin")

            emit(true)
            return@flow
        }
            .onStart {
                // onStart sits upstream of flowOn, so these reports run on the IO dispatcher
                // before the body starts.
                PageEvent.AccountPrepareStep1Event.INSTANCE.report(null)
                AnalyticsTracker.superProperties

                AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                    putOpt("element_name", "accountPrepareStep1")
                })
                StartupTimer.VersionStateProbe.INSTANCE.log()
            }.onCompletion {
                // onCompletion runs on success and on failure alike, so the probe is enabled only
                // when the visitor path was entered.
                StartupTimer.UpdateStateProbe.enabled = isTourist

                StartupTimer.UpdateStateProbe.INSTANCE.log()
            }
            .flowOn(Dispatchers.IO)
            .catch { exception ->
                PageEvent.AccountPreparedErrorEvent.INSTANCE.report(LaunchViewModel.buildReportTag(
                    viewModel, exception.toString() + "@" + isTourist)
                )

                // This catch sits downstream of flowOn, so it runs in the collector's context. It
                // sees exceptions from the body, onStart and onCompletion, but not from collect.
                AnalyticsTracker.superProperties

                AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                    putOpt("element_name", "accountPreparedError")
                    putOpt("remarks", exception.toString() + "@" + isTourist)
                })
                Log.e("LaunchViewModel", "prepareData $exception--->More:", exception)
                // Emitting false turns a failure into an ordinary result, so the collector below
                // still updates the view model state.
                emit(false)
            }.collect { result ->
                val success = result
                // Example: a successful visitor login reports "200@true", while a local login
                // reports "200@false" and skips the touristLoginSuc event.
                if (success) {
                    PageEvent.AccountPreparedSuccessEvent.INSTANCE.report(LaunchViewModel.buildReportTag(
                        viewModel, "200" + "@" + isTourist)
                    )

                    AnalyticsTracker.superProperties

                    AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                        putOpt("element_name", "accountPreparedSuccess")
                        putOpt("remarks", "200" + "@" + isTourist)
                    })
                    if (isTourist) {
                        LaunchViewModel.trackElementClick("touristLoginSuc")
                    }
                } else if (isTourist) {

                    LaunchViewModel.trackElementClick("touristLoginFail")
                }
                // Wraps isTourist in a Ref.BooleanRef and casts the lambda to the MviState reducer
                // type that reduceState expects.
                viewModel.reduceState(
                    SetDataPreparedLambda(
                        success,
                        Ref.BooleanRef().also { it.element = isTourist }
                    ) as MviState.() -> MviState
                )
            }
    }

}
