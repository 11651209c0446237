/*
 * Shows a view kept in ViewRegistry under a page name as a frameless, full-screen dialog. onCreate
 * reads the name from the argument key btymPageName and dismisses at once if it is missing or
 * empty. onCreateView moves the registered view into a new root layout, and onPause and onResume
 * forward to ActivityLifecycleHelper. onDismiss releases the registry entry and the ad under that
 * name. Back presses first step back through a WebView's history, and show ignores an
 * IllegalStateException from the fragment manager.
 */
package pagedialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ads8.ActivityLifecycleHelper;

import app.ads9.AdManager;


import app.meldetro.ViewRegistry;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PageDialogFragment extends DialogFragment {
    public static HashMap<String, PageDialogFragment> instances = new HashMap<>();
    public String pageName;
    public AdManager pageHost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME leaves all drawing to the view from onCreateView, and theme 0 keeps the
        // default theme for that style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        String pageName = getArguments() != null
                ? getArguments().getString("btymPageName")
                : null;
        this.pageName = pageName != null
                ? pageName
                : "";
        // With no name there is nothing to show, so the dialog closes; the state-loss variant
        // avoids an exception if state was already saved.
        if (this.pageName.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        RelativeLayout relativeLayout = new RelativeLayout(this.requireContext());
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // pageName is assigned only in onCreate, so this guard and the matching ones below throw
        // if it is read before then.
        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        View pageView = ViewRegistry.getView(this.pageName);
        if (pageView != null) {
            // Detach the registered view from its previous container before adding it here
            ViewParent parent = pageView.getParent();
            // removeAllViews clears every child of the old parent, not only pageView, so anything
            // sharing that container is detached too. The step is needed because a view cannot be
            // added while it still has a parent.
            if ((parent instanceof ViewGroup ? (ViewGroup) parent : null) != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            relativeLayout.addView(pageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return relativeLayout;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);

        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        // Dismissal releases the page by name: first its ViewRegistry entry, then the ad held by
        // app.ads.AdManager.
        ViewRegistry.removeView(this.pageName);
        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        app.ads.AdManager.destroyAd(this.pageName);
        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        this.toString();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        // The view is looked up again on each pause and resume rather than cached, and the forward
        // is skipped whenever the lookup returns null.
        View pageView = ViewRegistry.getView(this.pageName);
        if (pageView != null) {
            ActivityLifecycleHelper.getInstance();
            ActivityLifecycleHelper.pauseView(pageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.pageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
            throw null;
        }
        View pageView = ViewRegistry.getView(this.pageName);
        if (pageView != null) {
            ActivityLifecycleHelper.getInstance();
            ActivityLifecycleHelper.resumeView(pageView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is resized in onStart because the dialog and its window exist by
                // then, and MATCH_PARENT on both axes makes the page fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(this.requireActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                if (pageName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btywPageName");
                    throw null;
                }
                View pageView = ViewRegistry.getView(pageName);
                WebView webView = pageView instanceof WebView ? (WebView) pageView : null;
                // A WebView page goes back through its own history first. Only when it has no
                // history, or the page is not a WebView, does the dialog's default back handling
                // run.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // show can throw IllegalStateException, for instance after the host has saved its state;
        // the exception is swallowed, so the dialog simply does not appear.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {}
    }
}
