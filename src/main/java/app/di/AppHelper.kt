/*
 * Gathers app-wide helpers around one object that launches routed activities, opens the
 * usage-access settings screen, and acts as a no-op media extractor output and a sorted-map
 * constructor. A companion object holds the signed-in account and visitor in memory, mirrors them
 * to the account database, and resolves the Application when it was never assigned. Task helpers
 * look up offers in TaskRegistry by a TaskKey id, match stages by display name, update pending
 * states, drop offers from Dispatcher and post results through reportTask. The rest are small
 * utilities: deep-link parsing, shared-flow creation, color and dimension conversion, stream
 * reading and collection-to-array copying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.context.WorkExecutors
import android.app.Activity
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads3.ConfigHost
import app.ads4.AdRegistry
import app.ads7.Dispatcher
import app.ads7.TaskRegistry
import app.bus.TaskEventBus
import app.callback.EventSink
import app.config2.LrReporter
import app.crypto.AppUtils
import app.dispatch.ActivityObserver
import app.dispatch.RequestDispatcher2
import app.dispatch.TaskWatcher
import com.google.gson.JsonSyntaxException
import app.event.IntentHandler
import app.event2.ActivityHandler
import com.albevo.music.foundation.http.BusinessException
import com.google.gson.internal.ObjectConstructor
import app.localdb.AccountLocal
import app.log.AppLogger
import app.log.JsonPayload
import app.model.Offer
import app.model2.Stage
import app.model2.StageState
import app.model2.TaskKey
import app.plugin.PluginManager
import app.tracking2.AnalyticsTracker
import app.util.EmptyUtils
import calvivel.ContentIncentiveRewardModule
import calvivel.DismissAction
import calvivel.ItemDescriptionGetter
import calvivel.RewardDialogFragment
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.albevo.music.foundation.account.db.AccountDatabase
import com.albevo.music.modules.login.LoginActivity
import http.tones.TickClients
import login.LoginResultCallback
import login.LoginResultFragment
import login.LoginResultListener
import repository.ApiResponse
import router.handler.ActivityLauncher
import mi.RouteBuilder
import user.model.AccountModel
import user.model.VisitorModel
import home.tab.HomeTabItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import retrofit2.Retrofit
import java.io.BufferedReader
import java.io.Serializable
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URI
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

/**
 * Serves as a router intent handler, a usage-permission activity handler, a Gson object
 * constructor, a discarding ExtractorOutput and an empty success listener at once.
 */
class AppHelper() : IntentHandler, ObjectConstructor<Any>, ActivityHandler, ExtractorOutput, OnSuccessListener<Void> {

	/**
	 * The variant argument is not stored, so this builds the same object as the no-argument
	 * constructor.
	 */
	constructor(variant: Int) : this()

	/**
	 * Returns an HTTP-like status: 200 when a start succeeded, 404 when no activity matched, 500
	 * when the launcher declined and the fallback found nothing, and 403 when a SecurityException
	 * stopped the start or nothing else set a status.
	 */
	fun startActivityCompat(context: Context, intent: Intent, request: RouteBuilder, requestCode: Int?, samePackage: Boolean): Int {
		// Both status holders start at 403, so a SecurityException, which is caught with no
		// assignment, leaves 403.
		var fallbackStatus = 403
		var status = 200
		var actionStatus = 403
		try {
			// A launcher stored on the request is tried first, and the direct start below runs
			// only if it is missing, returns false or throws.
			val launcher = request.get(null, ActivityLauncher::class.java, "com.sankuai.waimai.router.activity.start_activity_action") as ActivityLauncher?
			if (launcher != null && launcher.tryStartActivity()) {
				applyActivityAnimation(request)
				if (samePackage) {
					// Report code 1 marks a start limited to this app's own package and code 2 an
					// unrestricted start, and onIntent passes samePackage to match.
					request.report(1, "com.sankuai.waimai.router.activity.started_activity")
				} else {
					request.report(2, "com.sankuai.waimai.router.activity.started_activity")
				}
				actionStatus = 200
			} else {
				actionStatus = 500
			}
		} catch (unused: ActivityNotFoundException) {
			actionStatus = 404
		} catch (unused2: SecurityException) {
		}
		// Any result other than 200 from the launcher, including 500 for "declined", falls back to
		// starting the intent directly.
		if (actionStatus != 200) {
			try {
				val bundle = request.get(null, Bundle::class.java, "com.sankuai.waimai.router.activity.options") as Bundle?
				if (requestCode != null && context is Activity) {
					ActivityCompat.startActivityForResult(context, intent, requestCode, bundle)
				} else {
					ContextCompat.startActivity(context, intent, bundle)
				}
				// The transition override is applied only after a start succeeds, because
				// overridePendingTransition acts on the start that was just made.
				applyActivityAnimation(request)
				if (samePackage) {
					request.report(1, "com.sankuai.waimai.router.activity.started_activity")
				} else {
					request.report(2, "com.sankuai.waimai.router.activity.started_activity")
				}
				fallbackStatus = 200
			} catch (unused3: ActivityNotFoundException) {
				fallbackStatus = 404
			} catch (unused4: SecurityException) {
			}
			// The status becomes whatever the fallback produced; it stays 200 only when the first
			// attempt succeeded.
			status = fallbackStatus
		}
		return status
	}

	/**
	 * Applies a transition only when the request carries exactly two animation resource ids
	 * (enter, then exit) and its context is an Activity.
	 */
	fun applyActivityAnimation(request: RouteBuilder) {
		val context = request.context
		val intArray = request.get(null, IntArray::class.java, "com.sankuai.waimai.router.activity.animation") as IntArray?
		if (context is Activity && intArray != null && intArray.size == 2) {
			context.overridePendingTransition(intArray[0], intArray[1])
		}
	}

	/**
	 * Builds the intent from the request and starts it, first limited to this app's package and
	 * then, unless limited, with no package set.
	 */
	override fun onIntent(intent: Intent, request: RouteBuilder): Int {
        val context = request.context
        // The stored extras bundle is merged first, so request fields and URI query parameters put
        // later with the same key overwrite its values.
        val bundle = request.get(null, Bundle::class.java, "com.sankuai.waimai.router.activity.intent_extra") as Bundle?
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        for (entry in request.fields.entries) {
            val value = entry.value
            // Each field value is checked in turn against String, Serializable, Parcelable and
            // Boolean, and values of any other type are not added to the intent.
            if (value is String) {
                intent.putExtra(entry.key as String, value)
            } else if (value is Serializable) {
                intent.putExtra(entry.key as String, value)
            } else if (value is Parcelable) {
                intent.putExtra(entry.key as String, value)
            } else if (value is Boolean) {
                intent.putExtra(entry.key as String, value)
            }
        }
        try {
            val it = request.uri.queryParameterNames.iterator()
            while (it.hasNext()) {
                val next = it.next()
                intent.putExtra(next, request.uri.getQueryParameter(next))
            }
        } catch (unused: UnsupportedOperationException) {
            unused.printStackTrace()
        }
        val num = request.get(null, Int::class.javaObjectType, "com.sankuai.waimai.router.activity.flags") as Int?
        if (num != null) {
            // setFlags replaces every flag the intent already had instead of adding to them.
            intent.setFlags(num)
        }
        val requestCode = request.get(null, Int::class.javaObjectType, "com.sankuai.waimai.router.activity.request_code") as Int?
        val andSet = request.getBooleanAndSet("com.sankuai.waimai.router.activity.limit_package", false)
        intent.setPackage(context.packageName)
        val status = startActivityCompat(context, intent, request, requestCode, true)
        // When the limit-package flag is set, the result of the own-package attempt is final even
        // if it failed.
        if (andSet || status == 200) {
            return status
        }
        // The package is cleared so the second attempt can resolve the intent in any app, and it
        // is reported as a different-package start.
        intent.setPackage(null as String?)
        return startActivityCompat(context, intent, request, requestCode, false)
    }

	/**
	 * queryUsageStats gives an empty list when the app lacks usage access, so a non-empty result
	 * is taken as that access having been granted.
	 */
	override fun shouldHandle(context: AppCompatActivity): Boolean {
		val currentTimeMillis = System.currentTimeMillis()
		// The query covers everything from epoch 0 to now, so any recorded usage at all gives a
		// non-empty result.
		val it = (context.getSystemService("usagestats") as UsageStatsManager).queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0L, currentTimeMillis)
		return it != null && !it.isEmpty()
	}

	override fun perform(context: AppCompatActivity) {
		try {
			val sb = StringBuilder()
			sb.append("package:")
			sb.append(context.getPackageName())
			// The package: data URI can point the settings screen at this app, and some devices
			// reject it, which the catch handles.
			val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse(sb.toString()))
			context.startActivity(intent)
		} catch (unused: Exception) {
			// The retry drops the data URI and opens the general usage-access list.
			context.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
		}
	}

    override fun seekMap(seekMap: SeekMap) {
    }

    override fun endTracks() {
    }

    /**
     * Each call gives a new DummyTrackOutput, so every sample written to any track is discarded.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        return DummyTrackOutput()
    }

    override fun construct(): Any {
        // Each call makes a new empty TreeMap, so objects built through this constructor keep
        // their keys sorted and never share a map.
        return TreeMap<Any?, Any?>()
    }

    override fun onSuccess(p0: Void?) {
    }


	companion object {

		/**
		 * Holds the signed-in account; getLoginState checks it before the visitor.
		 */
		@JvmField
		var userInfo: AccountModel? = null//用户信息，请使用此对象

		/**
		 * Holds visitor credentials; replaceUserInfo clears it once a full account is set.
		 */
		@JvmField
		var cachedUserInfo: VisitorModel? = null

		/** The sign-in settings (the server client id for Google sign-in); null until the app sets them. */
		@JvmField
		var authConfig: app.signin.AuthConfig? = null

		/**
		 * Set by getApplication on first use if nothing set it earlier.
		 */
		lateinit var app: Application

		/**
		 * Kept as a weak reference, so the popup can be garbage collected while this field still
		 * points at it.
		 */
		var contextRef: WeakReference<calvivel.BottomTipPopup>? = null

		/**
		 * One shared instance made when the companion is first loaded.
		 */
		val instance = AppHelper()

		/**
		 * Shared zero-length result that collectionToArray returns for an empty collection.
		 */
		val EMPTY_ARRAY: Array<Any?> = arrayOf()

		/**
		 * A unique marker object that can stand for "no value" where null could be a real value.
		 */
		internal val NO_VALUE = Symbol("NO_VALUE")

		/**
		 * A zero-length array of continuations, shared rather than allocated each time.
		 */
		val EMPTY_RESUMES = arrayOfNulls<Continuation<Unit>?>(0)


		/**
		 * Returns the link of the first item whose link equals id, so a match returns a string
		 * equal to id and no match or an empty list returns null.
		 */
		fun findItemUrl(id: String, homeTabItems: List<HomeTabItem>): String? {
			val list1 = ArrayList<HomeTabItem>()
			val it = homeTabItems.iterator()
			while (it.hasNext()) {
				val item = it.next()
				if (item.link == id) {
					list1.add(item)
				}
			}
            val first = list1.getOrNull(0)
            return first?.link
        }

		@JvmStatic
		fun getApplication(): Application {
            // An Application assigned earlier is returned without any reflection.
            if (::app.isInitialized) {
                return app
            }
            // ActivityThread.currentApplication is tried first and
            // AppGlobals.getInitialApplication second, and if both fail an IllegalStateException
            // is thrown.
            val application = try {
                val cls = Class.forName("android.app.ActivityThread")
                val method = cls.getMethod("currentApplication")
                method.invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    val applicationMethod = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    applicationMethod.invoke(null) as Application
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    throw IllegalStateException("reflect Context error,高版本废弃反射后建议自己赋值")
                }
            }
            // Caching the result means later calls skip the reflection.
            app = application
            return application
        }

		@JvmStatic
		fun getRetrofitClient(): Retrofit = TickClients.tickApiLazy.value as Retrofit

		/** Logs a report payload under the app's log tag. */
		@JvmStatic
		fun logInfo(message: String) {
			// The final false argument is passed through to AppLogger.logDebug unchanged.
			AppLogger.logDebug(AppLogger.TAG, message, false)
		}

		//判断用户登录状态：0 表示未登录，1 表示已登录账号，2 表示仅有访客凭证
		@JvmStatic
		fun getLoginState(): Int {
            // A full account wins even when a visitor is also stored, and both the uid and the
            // access token must be non-empty for either state to count.
            val c1 = userInfo
            if (c1 != null && c1.uid.isNotEmpty() && c1.accessToken.isNotEmpty())
                return 1
            val c2 = cachedUserInfo
            if (c2 != null && c2.uid.isNotEmpty() && c2.accessToken.isNotEmpty()) {
                return 2
            }
            return 0
        }

		@JvmStatic
		fun isFeatureEnabled(paramInt: Int): Boolean {
            // The plugin is looked up by its decrypted name, and false is returned when it is not
            // installed.
            if (!PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())))
                return false
            PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost
            return ConfigHost.isEnabled(paramInt)
        }

		fun sleepQuietly(millis: Long) {
			try {
				// An interrupt ends the sleep early and is only printed, so the thread's
				// interrupted status stays cleared after this returns.
				Thread.sleep(millis)
			} catch (e: InterruptedException) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun saveUserInfo(userInfo: AccountModel) {
            // The in-memory copy is updated before the database write, so readers see the new
            // account even if the insert fails.
            this.userInfo = userInfo
            // The account's regSource is stored in the local field that loadCachedUserInfo reads
            // back as refererSite.
            val c3 = AccountLocal(
            userInfo.uid,
            userInfo.accessToken,
            userInfo.refreshToken,
            userInfo.avatar,
            userInfo.nickname,
            userInfo.regSource,
            userInfo.gender,
            userInfo.city,
            userInfo.mobile,
            userInfo.age,
            userInfo.birthday,
            userInfo.registerTime,
            userInfo.isOldUser,
            userInfo.examinable,
            userInfo.bio,
            userInfo.underReviewAvatar
            )
            AccountDatabase.getInstance().accountDao().insertAccount(c3)
        }

        @JvmStatic
        fun loadCachedUserInfo() {
            // Each record is restored only if present, so a missing row leaves the current
            // in-memory value unchanged instead of clearing it.
            val accountLocal = AccountDatabase.getInstance().accountDao().getAccount()
            if (accountLocal != null) {
                userInfo = AccountModel(
                    accountLocal.uid,
                    accountLocal.accessToken,
                    accountLocal.refreshToken,
                    accountLocal.avatar,
                    accountLocal.nickname,
                    accountLocal.refererSite,
                    accountLocal.gender,
                    accountLocal.city,
                    accountLocal.mobile,
                    accountLocal.age,
                    accountLocal.birthday,
                    accountLocal.registerTime,
                    accountLocal.isOldUser,
                    accountLocal.examinable,
                    accountLocal.bio,
                    accountLocal.underReviewAvatar
                )
            }
            val localVisitor = AccountDatabase.getInstance().accountDao().getVisitor()
            if (localVisitor != null) {
                // Only the uid, the tokens and the examinable flag are restored for a visitor.
                cachedUserInfo = VisitorModel(localVisitor.uid, localVisitor.accessToken, localVisitor.refreshToken, localVisitor.examinable)
            }
        }

		@JvmStatic
		fun replaceUserInfo(newUserInfo: AccountModel) {
			this.userInfo = newUserInfo
			// Only the in-memory visitor is cleared; this method does not touch any stored visitor
			// record.
			this.cachedUserInfo = null
			val c3 = AccountLocal(newUserInfo.uid, newUserInfo.accessToken, newUserInfo.refreshToken, newUserInfo.avatar, newUserInfo.nickname, newUserInfo.regSource, newUserInfo.gender, newUserInfo.city, newUserInfo.mobile, newUserInfo.age, newUserInfo.birthday, newUserInfo.registerTime, newUserInfo.isOldUser, newUserInfo.examinable, newUserInfo.bio, newUserInfo.underReviewAvatar)
			AccountDatabase.getInstance().accountDao().insertAccount(c3)
		}

		@JvmStatic
		fun notifyTaskListeners(homeTab: EventSink, taskKey: TaskKey, title: String, action: Int) {
			// Offers are listed by the key's id, and nothing happens if none are registered.
			val offers = TaskRegistry.listByName(taskKey.id)
			if (EmptyUtils.isEmptyCollection(offers)) {
				return
			}
            for (offer in offers) {
                if (offer != null && !EmptyUtils.isEmptyCollection(offer.stages)) {
                    // Every stage named title triggers onTitle, so an offer with two matching
                    // stages is reported to homeTab twice.
                    for (offerStage in offer.stages) {
                        if (title != offerStage.displayName) {
                            continue
                        }
                        homeTab.onTitle(title, offer)
                    }
                    // reportTask runs once for each offer that has stages, whether or not any
                    // stage matched the title.
                    reportTask(action, title, offer)
                }
            }
        }

		@JvmStatic
		fun notifyListenersWithTasks(stater: TaskWatcher?, data: ArrayList<Offer>?, title: String) {
			// A null list or a null watcher makes this a no-op.
			if (data == null || stater == null) {
				return
			}
			for (task in data) {
				if (task == null || EmptyUtils.isEmptyCollection(task.stages)) continue
				for (stage in task.stages) {
					if (title == stage.displayName) {
						stater.reportRetry(title, task)
					}
				}
				// Action code 3 is reported once for each offer that has stages, whether or not a
				// stage matched.
				reportTask(3, title, task)
			}
		}

		/** Runs a report task (EventReporter2.newTask) on the app's work pool. */
		@JvmStatic
		fun submit(task: Runnable) {
			// The task is handed to WorkExecutors, and this method does not wait for it to finish.
			WorkExecutors.execute(task)
		}

		@JvmStatic
		fun parseTaskFromJson(json: String?): Offer? {
			var rule: Offer? = null
			try {
				// Gson returns null for a null json string, so the caller gets null both for null
				// input and for malformed input.
				rule = Gson().fromJson(json, Offer::class.java)
			} catch (err: JsonSyntaxException) {
				AppLogger.debug(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + err.message, false)
				val stackTrace = "${Offer::class.java.simpleName}\n${err.message}"
				// A syntax error is also sent to LrReporter with the Offer class name and the
				// error message as its stack text.
				LrReporter.send(null, JsonPayload.buildSimplePayload(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stackTrace))
			}

            return rule
        }

		@JvmStatic
		fun syncAccountState() {
            if (!PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
                return
            }

            (PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost).getService()
            AdRegistry.getInstance()
        }

        /**
         * Follows the shared-flow rules: replay must be at least 0, and a non-SUSPEND overflow
         * strategy needs a positive replay because there is no extra buffer.
         */
        fun <T> createEventFlow(replay: Int = 0, bufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): MutableSharedFlow<T> {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(replay > 0 || bufferOverflow == BufferOverflow.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $bufferOverflow"
            }
            val capacity = replay + 0
            // With no extra buffer the capacity equals replay, for example replay 2 gives
            // bufferCapacity 2, and a negative sum from Int overflow is clamped to Int.MAX_VALUE.
            val bufferCapacity = if (capacity < 0) Int.MAX_VALUE else capacity
            return SharedFlowImpl(replay, bufferCapacity, bufferOverflow)
        }

        @JvmStatic
        fun requestLoginResult(fragment: Fragment, callback: LoginResultCallback) {
            // requireActivity throws if the fragment is not attached.
            val activity = fragment.requireActivity()
            val requestCode = LoginResultFragment.REQUEST_CODE
            val listener = LoginResultListener(callback)
            val fragmentManager = activity.fragmentManager
            // One headless result fragment is kept per activity under a fixed tag and reused, so
            // repeated calls do not add duplicates.
            var reportFragment = fragmentManager.findFragmentByTag("com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag")
            if (reportFragment == null) {
                reportFragment = LoginResultFragment()
                fragmentManager.beginTransaction()
                    .add(reportFragment, "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag")
                    .commit()
                // Pending transactions are run now so the new fragment is attached before it
                // starts the login activity.
                fragmentManager.executePendingTransactions()
            }
            val resultFragment = reportFragment as LoginResultFragment
            // Each call replaces the listener, so only the latest callback receives the login
            // result.
            resultFragment.listener = listener
            resultFragment.startActivityForResult(Intent(activity, LoginActivity::class.java), 100)
        }

        fun resolveDeepLink(paramIntent: Intent?, list: List<HomeTabItem>, homePath: String?): Pair<String?, Bundle?>? {
            var path: String?
            var bundle: Bundle? = null
            if (paramIntent == null) {
                return null
            }
            val uriStr: String? = paramIntent.getStringExtra("deep_link_url")
            // A missing extra becomes the text "null", which is parsed as the relative path
            // "/null", matches no route, and ends in a null return.
            if (uriStr.toString().length > 0) {
                val uri = Uri.parse(uriStr.toString())
                val paramNames: Iterator<String> = uri.queryParameterNames.iterator()
                // A bundle is made only when query parameters exist, so a link with no query
                // returns a null bundle with its path.
                if (!uri.queryParameterNames.isEmpty()) {
                    bundle = Bundle()
                    while (paramNames.hasNext()) {
                        val next = paramNames.next()
                        bundle.putString(next, uri.getQueryParameter(next))
                    }
                }

                if (uri.isAbsolute) {
                    path = "${uri.host}${uri.path}"
                } else {
                    path = uri.path
                }

                if (path != null && !path.startsWith("/"))
                    // A leading slash is added so relative input such as "task" matches the
                    // "/task" route.
                    path = "/$path"

                if (path != null)
                    when (path) {
                        "/profile" -> return Pair(findItemUrl("/profile", list), bundle)
                        "/home" -> return Pair(findItemUrl("/home", list), bundle)
                        "/main" -> return Pair(homePath, bundle)
                        "/task" -> return Pair(findItemUrl("/task", list), bundle)
                        "/invite" -> return Pair(findItemUrl("/invite", list), bundle)
                        "/selfTask" -> return Pair(findItemUrl("/selfTask", list), bundle)
                    }
            }
            // Unknown paths, empty extras and missing paths all return null.
            return null
        }

		@JvmStatic
		fun removeTasks(stateList: ArrayList<Offer>?) {
			if (EmptyUtils.isEmptyCollection(stateList)) {
				return
			}
			for (task in stateList!!) {
				val dispatcher = RequestDispatcher2.getInstance()
				// Offers without a derivable key are skipped and stay in both the pending map and
				// the registry.
				val key = TaskKey.fromTask(task)
				if (key == null) {
					continue
				}
				// Removing the key from both the dispatcher's pending map and the registry drops
				// the offer from both stores.
				dispatcher.pending.remove(key)
				TaskRegistry.remove(key)
			}
		}

		@JvmStatic
		fun <T> unwrapResult(response: ApiResponse<T>): T {
			if (!response.isSuccess()) {
				// A failed response becomes a BusinessException that carries its code and message,
				// so callers only ever get data from a successful response.
				throw BusinessException(response.code, response.message)
			}
			return response.data
		}

		@JvmStatic
		fun collectTasks(taskKey: TaskKey?, pending: Int): ArrayList<Offer>? {
            if (taskKey == null)
                return null


            val tasks = TaskRegistry.listByName(taskKey.id)
            if (EmptyUtils.isEmptyCollection(tasks)) {
                return null
            }

            val inBackgroundTasks = ArrayList<Offer>()
            for (task in tasks) {
                if (task == null)
                    continue

                val taskKey = TaskKey.fromTask(task)
                if (taskKey == null)
                    continue


                // A matching item gives state 2, otherwise eligibility gives state 3 and the offer
                // is collected; these checks run in this order, so a task that passes both gets 2.
                if (AppUtils.hasMatchingItem(task)) {
                    task.setPending(2)
                } else if (AppUtils.isEligible(task)) {
                    task.setPending(3)
                    inBackgroundTasks.add(task)
                } else {
                    var isTaskEnded = false
                    // An offer counts as ended only when it has stages and every stage's state
                    // equals the decrypted state constant; an offer with no stages never counts as
                    // ended.
                    if (!EmptyUtils.isEmptyCollection(task.stages) && !AppUtils.hasMatchingItem(task) && !AppUtils.isEligible(task)) {
                        isTaskEnded = true
                        for (taskStep in task.stages) {
                            if (AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) != taskStep.state) {
                                isTaskEnded = false
                                break
                            }
                        }
                    }

                    // The caller's pending value is used only when it is 0 or 1 and the offer has
                    // not ended, and every other case gives state 1; for example, pending 5 on a
                    // live offer gives 1.
                    if (!isTaskEnded && (pending == 0 || pending == 1)) {
                        task.setPending(pending)
                    } else {
                        task.setPending(1)
                    }
                }
                // Every offer that is not collected is removed from Dispatcher, and collected
                // offers stay there.
                if (task.getPending() != 3)
                    Dispatcher.getInstance().remove(task)
            }
            return inBackgroundTasks
        }

		@JvmStatic
		fun updateTaskField(taskKey: TaskKey?, title: String?, action: String?) {
			if (taskKey == null) {
				return
			}
            val tasks = TaskRegistry.listByName(taskKey.id)
            if (EmptyUtils.isEmptyCollection(tasks)) {
                return
            }

            val inBackgroundTasks = ArrayList<Offer>()
            for (task in tasks) {
                var stage: Stage? = null
                if (task != null && !EmptyUtils.isEmptyCharSequence(title) && !TextUtils.isEmpty(action) && !EmptyUtils.isEmptyCollection(task.stages)) {
                    // Compared values are normalized, but the raw action string is what gets
                    // stored on the stage.
                    val state = StageState.normalize(action)
                    // Only the first stage whose name matches is checked, and the loop stops there
                    // whether or not its state changed.
                    for (newStage in task.stages) {
                        if (title != newStage.displayName) {
                            continue
                        }
                        // 只有状态发生变化时才更新
                        if (newStage.state != state) {
                            newStage.state = action
                            stage = newStage
                        }
                        break
                    }
                }

                if (stage == null)
                    continue

                // An offer whose stage changed is removed from Dispatcher; offers with no change
                // are skipped.
                Dispatcher.getInstance().remove(task)
                inBackgroundTasks.add(task)
            }
        }

		fun handleDeepLinkIntent(context: Context, intent: Intent?) {
            if (intent != null) {
                val deepLinkUrl = intent.getStringExtra("deep_link_url")
                // Both null and empty extras are ignored, so AppUtils.openDeepLink is only called
                // with a non-empty link.
                if (!deepLinkUrl.isNullOrEmpty()) {
                    AppUtils.openDeepLink(context, deepLinkUrl, null)
                }
            }
        }

		fun readAllText(reader: BufferedReader): String {
            val writer = StringWriter()
            // Text is read in 8192-character chunks until read returns -1, and the reader is left
            // open for the caller to close.
            val c = CharArray(8192)
            var read = reader.read(c)
            while (read >= 0) {
                writer.write(c, 0, read)
                read = reader.read(c)
            }
            return writer.toString()
        }

		suspend fun <T> runOnIoDispatcher(block: () -> T): T {
			// Merging EmptyCoroutineContext changes nothing, so block runs on the caller's current
			// dispatcher, not on a different thread.
			return withContext(EmptyCoroutineContext) { block() }
		}

		//获取包装好的流生产者并设置异常处理
		fun <T> Flow<T>.wrapFlowWithHandler(handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
            catch { cause -> handler(cause) }

		@JvmStatic
		fun reportTask(action: Int, id: String?, offer: Offer?) {
            // Each report is posted on the bus under a decrypted channel name as an
            // ActivityObserver that carries the action code, the id and the offer.
            TaskEventBus.post(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), ActivityObserver(action, id, offer))
        }

		fun dpToPx(dp: Float): Float {
            // Multiplies by the display density, so 8dp at density 2.0 gives 16.0px; it uses
            // getApplication, which may resolve the Application by reflection.
            return dp * getApplication().getResources().getDisplayMetrics().density
        }

		fun showIncentiveReward(manager: FragmentManager, contentIncentiveRewardModule: ContentIncentiveRewardModule, onDismissCallback: () -> Unit) {
            val l = RewardDialogFragment.NO_FLAGS
            val bundle = Bundle()
            // The module goes in as a Serializable argument so the dialog can rebuild it from its
            // arguments.
            bundle.putSerializable("contentIncentiveRewardModule", contentIncentiveRewardModule)
            val restoreReason = RewardDialogFragment().also {
                it.arguments = bundle
                it.onDismissCallback = DismissAction(onDismissCallback)
                // The dialog class name serves as the fragment tag.
                it.show(manager, RewardDialogFragment::class.java.name)
            }

            val json = JSONObject()
            json.putOpt("page_title", "home")
            json.putOpt("element_name", "congratulations")
            // Each reward item is described by ItemDescriptionGetter and the descriptions are
            // joined with ";" to fill the remarks field.
            json.putOpt("remarks", contentIncentiveRewardModule.data.joinToString(";", transform = ItemDescriptionGetter.INSTANCE))

            // The tracking event is queued right after show is called, without waiting for the
            // dialog to appear or be dismissed.
            AnalyticsTracker.queue.track("element_click", json)
        }

		@JvmStatic
		fun parseColorSafe(colorStr: String?): Int {
			// Null, empty or unparseable input gives 0, which is fully transparent; the input is
			// trimmed first, so " #FF0000 " parses.
			var color = 0
			if (colorStr != null && !colorStr.isEmpty()) {
				try {
					color = Color.parseColor(colorStr.trim())
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			return color
		}

		/**
		 * Copies elements into an array sized from c.size, grows it if the iterator gives more
		 * elements and trims it if it gives fewer, so a collection whose size changes during the
		 * copy still yields exactly what was iterated.
		 */
		fun collectionToArray(c: Collection<*>): Array<Any?> {
			val size = c.size
			if (size != 0) {
				val it = c.iterator()
				if (it.hasNext()) {
					var result = arrayOfNulls<Any?>(size)
					var i = 0
					while (true) {
						val next = i + 1
						result[i] = it.next()
						// Growth works out to (next * 3 + 1) ushr 1, so a full array of 4 grows to
						// 6 and one of 10 grows to 15.
						if (next >= result.size) {
							if (!it.hasNext()) {
								return result
							}
							var newSize = next * 3 + 1 ushr 1
							// When the growth would overflow or fail to increase the size, the
							// array jumps to 2147483645, and it throws OutOfMemoryError if it is
							// already that large.
							if (newSize <= next) {
								if (next >= 2147483645) {
									throw OutOfMemoryError()
								}
								newSize = 2147483645
							}
							result = result.copyOf(newSize)
						} else if (!it.hasNext()) {
							// The iterator ended early, so the array is cut down to the count
							// actually read; for example, size 5 with 3 elements returns a
							// length-3 array.
							return result.copyOf(next)
						}
						i = next
					}
				}
			}
			// Also reached when size is non-zero but the iterator is empty at once.
			return EMPTY_ARRAY
		}

		/**
		 * Fills the given array when it is large enough and otherwise makes a new array of the
		 * same component type; when the given array is used and has room left, the slot after the
		 * last element is set to null.
		 */
		fun collectionToTypedArray(c: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = c.size
            var i = 0
            if (size == 0) {
                // For an empty collection, a non-empty given array gets null in slot 0 to mark the
                // end.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val i1 = c.iterator()
                if (i1.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var r: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    while (true) {
                        val next = i + 1
                        r[i] = i1.next()
                        if (next >= r.size) {
                            if (!i1.hasNext()) {
                                return r
                            }
                            // Uses the same 1.5x growth and limit as collectionToArray, and copyOf
                            // gives a new array, so the caller's array stops being filled from
                            // this point on.
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            r = r.copyOf(newSize)
                        } else if (!i1.hasNext()) {
                            // When the caller's own array was filled and it still has room, the
                            // slot after the last element is set to null, as in a 5-slot array
                            // holding 3 elements where slot 3 becomes null.
                            if (r === array) {
                                array[next] = null
                                return array
                            }
                            // A made array that was filled only partly is trimmed to its real
                            // length.
                            return r.copyOf(next)
                        }
                        i = next
                    }
                }
                // Reached when c.size is non-zero but the iterator gives nothing, which is handled
                // like an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

	}
}
