/*
 * Activity that shows one web page in a WebView whose view tree is built in code. The tree holds a
 * title bar at the top, the WebView filling the space below it, a bottom container over the
 * WebView's lower edge and a thin progress bar under the title. onCreate reads the "url" extra,
 * sets up the WebSettings, exposes a WebBridge to page script as "bridge" and loads the page.
 * Query parameters in the url can hide the title or add device-info request headers. Resume and
 * pause tell the page it was shown or hidden, and the back key walks WebView history before the
 * default handling.
 */
package com.albevo.music.foundation.web;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads9.AdRequester;
import click.SafeClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.RewardDialogHost;
import app.ui.SdkHelper;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;
import app.util.dimen.ScreenMetrics;
import app.web.BaseWebActivity;
import app.web.ClickDispatcher;
import webbase.Reloadable;
import app.web.WebBridge;
import app.web.WebChromeClientImpl;
import app.web.WebViewClientImpl;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;

import language.LanguageUtils;

import kotlin.jvm.functions.Function0;

public final class WebActivity extends BaseWebActivity implements Reloadable {

    public static final int DEFAULT_VALUE = 0;

    /** Opens url in a WebActivity (the Kotlin callers' WebActivity.start form of Launcher.start). */
    public static void start(Context context, String url) {
        Launcher.start(context, url);
    }

    public static final class Launcher {
        /**
         * Both arguments are checked and a null throws at once. The url travels as the "url" extra
         * that onCreate reads back.
         */
        public static void start(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Each view is built on first access by its factory below, and every later getter call returns
     * that same instance.
     */
    public final Lazy webView = LazyKt.lazy(new WebViewFactory());
    public final Lazy bottomLayout = LazyKt.lazy(new ConstraintLayoutFactory());
    public final Lazy progressBar = LazyKt.lazy(new ProgressBarFactory());
    public final Lazy titleLayout = LazyKt.lazy(new TitleLayoutFactory());
    public String webUrl;

    /**
     * Last visibility sent to the page. It starts false, so the first onResume always sends the
     * show callback.
     */
    public boolean pageVisible;

    public RewardDialogHost task;
    public AdRequester bridgeConfig;

    public ConstraintLayout rootView;
    public WebBridge webBridge;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // String.valueOf turns a missing extra into the text "null", so webUrl is non-null from
        // here on.
        webUrl = String.valueOf(getIntent().getStringExtra("url"));

        ConstraintLayout constraintLayout = new ConstraintLayout(this);
        rootView = constraintLayout;
        setContentView(constraintLayout);
        WindowUtilsKt.applyEdgeToEdge(this);
        ConstraintLayout constraintLayout2 = rootView;
        ConstraintLayout constraintLayout3 = null;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            constraintLayout2 = null;
        }
        // The root's parent is the activity's content frame, so FrameLayout params are used,
        // filling it with no side margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        constraintLayout2.setLayoutParams(layoutParams);
        TitleLayout titleLayout = getTitleLayout();
        ConstraintLayout.LayoutParams layoutParams2 =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // In ConstraintLayout params, 0 is PARENT_ID, so these constraints pin the title to the
        // parent's start, end and top.
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        layoutParams2.topToTop = 0;
        // Top padding equal to the status bar height keeps the title's content below the status
        // bar.
        titleLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(layoutParams2);
        getTitleLayout().getBackView().setOnClickListener(new app.web.WebBackClickListener(this));
        TitleLayout rightTitleLayout = getTitleLayout();
        // The right icon is shown and its clicks go through SafeClickListener to a ClickDispatcher
        // built with this activity and 0.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 0);
        ((ImageView) rightTitleLayout.rightIcon.getValue()).setVisibility(View.VISIBLE);
        ImageView rightIcon = (ImageView) rightTitleLayout.rightIcon.getValue();
        rightIcon.setOnClickListener(new SafeClickListener(rightIcon, clickDispatcher));
        ConstraintLayout constraintLayout4 = rootView;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            constraintLayout4 = null;
        }
        constraintLayout4.addView(getTitleLayout());
        WebView webView = getWebView();
        // A size of 0 means match-constraint, so the WebView stretches from the title's bottom to
        // the parent's bottom. This depends on the title having the id assigned in its factory.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams3.startToStart = 0;
        layoutParams3.endToEnd = 0;
        layoutParams3.bottomToBottom = 0;
        layoutParams3.topToBottom = getTitleLayout().getId();
        webView.setLayoutParams(layoutParams3);
        ConstraintLayout constraintLayout5 = rootView;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            constraintLayout5 = null;
        }
        constraintLayout5.addView(getWebView());
        ConstraintLayout bottomFrame = (ConstraintLayout) bottomLayout.getValue();

        // Width is match-constraint between the parent's edges and height wraps its content. The
        // container is added after the WebView, so it draws on top of the WebView's bottom edge.
        ConstraintLayout.LayoutParams layoutParams4 =
                new ConstraintLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.startToStart = 0;
        layoutParams4.endToEnd = 0;
        layoutParams4.bottomToBottom = 0;
        bottomFrame.setLayoutParams(layoutParams4);
        ConstraintLayout constraintLayout6 = rootView;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            constraintLayout6 = null;
        }
        constraintLayout6.addView(bottomFrame);
        ProgressBar progressBar = getProgressBar();
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenMetrics.dpToPx(5f));
        layoutParams5.startToStart = 0;
        layoutParams5.endToEnd = 0;
        layoutParams5.topToBottom = getTitleLayout().getId();
        progressBar.setLayoutParams(layoutParams5);
        ConstraintLayout constraintLayout7 = rootView;
        if (constraintLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        } else {
            constraintLayout3 = constraintLayout7;
        }
        constraintLayout3.addView(getProgressBar());

        // These settings must be in place before loadUrl2 at the end of this method, because they
        // apply to the first page load.
        WebSettings settings = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        WebSettings webSettings = settings;
        String dbPath = getFilesDir().getAbsolutePath() + "/tick";
        webSettings.setJavaScriptEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT.
        webSettings.setCacheMode(-1);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabasePath(dbPath);
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // This call is static and applies to every WebView in the app process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        getWebView().setVerticalScrollBarEnabled(false);
        getWebView().setWebViewClient(new WebViewClientImpl(this));
        getWebView().setWebChromeClient(new WebChromeClientImpl(this));

        // Precondition: task and bridgeConfig must be set before onCreate reaches this point. If
        // either is null, the next step throws and no page is loaded.
        RewardDialogHost rewardTask = task;
        if (rewardTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            rewardTask = null;
        }
        AdRequester config = bridgeConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btyw");
            config = null;
        }
        WebBridge webBridge = new WebBridge(getWebView(), (ConstraintLayout) bottomLayout.getValue(), rewardTask, config, this);
        this.webBridge = webBridge;

        // The interface must be added before loadUrl2, because injected objects only become
        // visible to page script on the next load. Page code reaches the bridge as the global
        // object "bridge".
        getWebView().addJavascriptInterface(this.webBridge, "bridge");

        loadUrl2(webUrl);
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // The wrapped context, not the one passed in, becomes the activity's base context, so
        // later resource lookups go through LanguageUtils.wrap.
        Context wrap = LanguageUtils.wrap(context);
        super.attachBaseContext(wrap);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // dispatchVisibility only sends a callback when the state actually changes, so repeated
        // resumes or pauses without the opposite event send nothing.
        dispatchVisibility(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    /**
     * Reloads by running the whole loadUrl2 path again, so the query flags are checked again and
     * any device-info headers are sent again.
     */
    @Override
    public final void reload() {
        String url = webUrl;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webUrl");
            url = null;
        }
        loadUrl2(url);
    }

    /**
     * Example: "page?tick_fullScreen=1" hides the title and loads with no extra headers.
     * "page?tick_needHeader=1" keeps the title and sends SdkHelper.buildDeviceInfo as request
     * headers. The flags only ever hide the title, never show it again.
     */
    public final void loadUrl2(String url) {
        Uri parse = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        if (Intrinsics.areEqual(parse.getQueryParameter("tick_fullScreen"), "1")) {
            // A gone view collapses to a point in ConstraintLayout, so the WebView and the
            // progress bar, which sit below the title, move up to the top.
            getTitleLayout().setVisibility(View.GONE);
        }
        if (Intrinsics.areEqual(parse.getQueryParameter("tick_needHeader"), "1")) {
            getWebView().loadUrl(url, SdkHelper.buildDeviceInfo(this));
        } else {
            getWebView().loadUrl(url);
        }
    }

    /**
     * Runs the page's window.jsBridgeCallback.OnShow or OnHidden through the bridge with an empty
     * argument. It needs webBridge, which onCreate sets, or it throws.
     */
    public final void dispatchVisibility(boolean visible) {
        if (pageVisible != visible) {
            pageVisible = visible;
            if (visible) {
                WebBridge webBridge = this.webBridge;
                if (webBridge == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webBridge");
                    webBridge = null;
                }
                webBridge.runJs("window.jsBridgeCallback.OnShow", "");
                return;
            }
            WebBridge webBridge2 = this.webBridge;
            if (webBridge2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webBridge");
                webBridge2 = null;
            }
            webBridge2.runJs("window.jsBridgeCallback.OnHidden", "");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back goes to the previous WebView page and consumes the key when there is history. With
        // no history, or for any other key, the activity's default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView() != null) {
            boolean back = false;
            if (getWebView().canGoBack()) {
                getWebView().goBack();
                back = true;
            }
            if (back) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public final ProgressBar getProgressBar() {
        return (ProgressBar) progressBar.getValue();
    }

    public final TitleLayout getTitleLayout() {
        return (TitleLayout) titleLayout.getValue();
    }

    public final WebView getWebView() {
        return (WebView) webView.getValue();
    }

    /**
     * Factory behind the lazy WebView field, and the same pattern is used by the three factories
     * below. It creates the view with this activity as its context and gives it a generated id,
     * which the layout constraints in onCreate refer to.
     */
    final class WebViewFactory extends Lambda implements Function0 {
        WebViewFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            WebView view = new WebView(WebActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    final class ConstraintLayoutFactory extends Lambda implements Function0 {
        ConstraintLayoutFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ConstraintLayout layout = new ConstraintLayout(WebActivity.this);
            ViewExtKt.generateViewId(layout);
            return layout;
        }
    }

    final class ProgressBarFactory extends Lambda implements Function0 {
        ProgressBarFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The horizontal style attribute makes this a thin determinate bar rather than the
            // default spinning indicator.
            ProgressBar bar = new ProgressBar(WebActivity.this, null, android.R.attr.progressBarStyleHorizontal);
            ViewExtKt.generateViewId(bar);
            return bar;
        }
    }

    final class TitleLayoutFactory extends Lambda implements Function0 {
        TitleLayoutFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            TitleLayout layout = new TitleLayout(WebActivity.this, null);
            ViewExtKt.generateViewId(layout);
            return layout;
        }
    }

}
