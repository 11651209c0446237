package analytics.device

import adload.AdLoadManager

import analytics.AnalyticsCollector

import animation.LoadTask

import androidx.appcompat.widget.Toolbar

import browser.AppWebView

import checks.Checks

import codeless.ViewHierarchy

import com.albevo.music.foundation.tools.Keyboards
import com.albevo.music.modules.login.reset.ResetEmailActivity
import com.ogury.ed.internal.`is`

import core.Tools

import editor.EditorFragment

import history.RecordUploader

import okhttp3.Request

import input.InputDialog

import loader.Loader

import logging.AnimLogger

import privacy.SensitiveData

import safety.CrashShield

import selection.SelectionController

import session.UserSession

import shared.AdHolder
import shared.InterstitialLoader

import source.LoadingPeriod

import state.GlobalState

import suggest.ViewObserver
import suggest.ViewProcessor
import suggest.ViewTools

import ui.ViewController

import web.DownloadCallback
import web.DownloadQueue
import web.DownloadTask
import web.WebPage

// Runnable whose action on [target] is selected by [kind].
class SwitchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as CachedValue;
                if (GlobalState.get() != null) {
                    target.value = target.compute();
                }
            };
            1 -> {
                target as AdHolder;
                (target.owner as InterstitialLoader).interstitialAd?.let {
                    try {
                        it.loadAd();
                    } catch (e: Throwable) {
                        e.printStackTrace();
                    }
                };
            };
            2 -> (target as ViewController).refresh();
            3 -> (target as Toolbar).invalidateMenu();
            4 -> (target as WebPage).webView.reload();
            5 -> {
                target as DownloadQueue;
                if (target.runningCount < target.maxRunning && target.pending.size > 0) {
                    target.adjustRunning(1);
                    val poll = target.pending[0] as DownloadTask;
                    target.pending.remove(poll);
                    target.queuedUrls.remove(poll.url);
                    target.running.add(poll);
                    target.runningByUrl[poll.url] = poll;
                    val builder = Request.Builder();
                    builder.url(poll.url);
                    val request = builder.build();
                    target.client.newCall(request).enqueue(DownloadCallback(target, poll));
                };
            };
            6 -> {
                target as LoadTask<Any?>;
                target.result?.let { result ->
                    result.value?.let { lottieComposition ->
                        synchronized(target) {
                            ArrayList(target.successListeners).forEach {
                                it.onResult(lottieComposition);
                            }
                        }
                    } ?: let {
                        val error = result.exception;
                        synchronized(target) {
                            val arrayList = ArrayList(target.failureListeners);
                            if (arrayList.isEmpty()) {
                                AnimLogger.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    error,
                                );
                            } else {
                                arrayList.forEach { listener ->
                                    listener.onResult(error);
                                }
                            }
                        }
                    }
                };
            };
            7 -> com.applovin.exoplayer2.ui.d_2.a(target as com.applovin.exoplayer2.ui.d_2);
            8 -> (target as com.applovin.impl.adview.activity.b.e_2).te();
            9 -> com.applovin.impl.adview.activity.b.f.s(target as com.applovin.impl.adview.activity.b.f);
            10 -> com.applovin.impl.mediation.debugger.b_2.d(target as com.applovin.impl.mediation.debugger.b_2);
            11 -> (target as com.applovin.impl.mediation.debugger.ui.d.d_2).notifyDataSetChanged();
            12 -> com.applovin.impl.sdk.a.b_2.c(target as com.applovin.impl.sdk.a.b_2);
            13 -> com.applovin.impl.sdk.b.b_2.d(target as com.applovin.impl.sdk.b.b_2);
            14 -> com.applovin.impl.sdk.e.f.a(target as com.applovin.impl.sdk.e.f);
            15 -> com.applovin.impl.sdk.n_2.g(target as com.applovin.impl.sdk.n_2);
            16 -> com.applovin.impl.sdk.utils.u_2.g(target as com.applovin.impl.sdk.utils.u_2.a_2);
            17 -> {
                target as ViewObserver;
                if (!CrashShield.isCrashing(ViewObserver::class.java)) {
                    try {
                        try {
                            val rootView = ViewHierarchy.getRootView(target.activityRef.get());
                            val activity = target.activityRef.get();
                            if (rootView != null && activity != null) {
                                for (view in ViewTools.clickableViews(rootView)) {
                                    if (SensitiveData.isSensitive(view)) {
                                        continue;
                                    }
                                    val text = ViewTools.textOf(view);
                                    if (text.length > 0 && text.length <= 300) {
                                        ViewProcessor.Companion.process(view, rootView, activity.localClassName);
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ViewObserver::class.java, th);
                    }
                }
            };
            18 -> {
                target as com.facebook.internal.u_2.a_2;
                target.onCompleted();
            };
            19 -> {
                target as AnalyticsCollector;
                val eventTime = target.currentEventTime();
                target.sendEvent(
                    eventTime,
                    1028,
                    androidx.constraintlayout.core.state.e_2(eventTime, 2),
                );
                target.listeners.release();
            };
            20 -> (target as Loader.Task).execute();
            21 -> (target as LoadingPeriod).released = true;
            22 -> (target as SelectionController).updateState(2);
            23 -> {
                Tools.log("YowinLoad", 2, null, target as String);
                AdLoadManager.Notifier.instance.complete(null);
            };
            24 -> {
                target as ResetEmailActivity;
                Keyboards.showSoftInput(target.emailInput());
            };
            25 -> {
                target as InputDialog;
                target.inputView().isFocusable = true;
                target.inputView().isFocusableInTouchMode = true;
                target.inputView().requestFocus();
                Keyboards.showSoftInput(target.inputView());
            };
            26 -> {
                target as EditorFragment;
                Keyboards.showSoftInput(target.editText());
            };
            27 -> `is`.d(target as `is`);
            28 -> {
                target as RecordUploader;
                val userId = UserSession.get().userId();
                if (target.store != null && !Checks.isEmptyText(userId)) {
                    // Records older than 60 days
                    val expiredBefore = System.currentTimeMillis() - 5184000000L;
                    val expiredDao = target.store.dao;
                    val expired = if (expiredDao == null) null else expiredDao.findExpired(expiredBefore, userId);
                    if (!Checks.isEmptyList(expired)) {
                        target.upload(userId, expired);
                    }
                    // Records older than 3 days
                    val staleBefore = System.currentTimeMillis() - 259200000L;
                    val staleDao = target.store.dao;
                    val stale = if (staleDao == null) null else staleDao.findStale(staleBefore, userId);
                    if (!Checks.isEmptyList(stale)) {
                        target.upload(userId, stale);
                    }
                }
            };
            else -> {
                target as AppWebView;
                val headers = HashMap<String, String>();
                headers.put(
                    Tools.decode(byteArrayOf(), byteArrayOf()),
                    Tools.decode(byteArrayOf(), byteArrayOf()),
                );
                target.loadUrl(target.config.url, headers);
            };
        }
    }
}
