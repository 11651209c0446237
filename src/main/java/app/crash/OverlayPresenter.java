/*
 * Holds a weak context and a weak pending view, and reacts to two event streams: Boolean results
 * from the panel session's observer group and overlay markers from an ObserverRegistry. The
 * constructor builds both listeners and registers them. On a true result while the session is
 * Loaded, the display mode decides whether the pending view is only dismissed or an overlay
 * activity is started first. Overlay events retry, open a floating indicator, or dismiss. Every
 * dismissal goes through dismissPendingView, which hands the destroy to OverlayHost.runOnMain.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.pollfish.internal.PollfishOverlayActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.crypto.OverlayHost;
import kotlin.jvm.functions.Function0;
import app.integrity.AdTracker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class OverlayPresenter {

    /**
     * The reference is weak so the presenter does not keep the pending view alive;
     * dismissPendingView clears it once a destroy has been posted.
     */
    public WeakReference<AppConfig> pendingView;
    /**
     * The context used to launch the overlay activity or indicator; when it is null or its
     * referent has been collected, those steps and registerListener do nothing.
     */
    public WeakReference<Context> contextRef;
    /**
     * A raw mode value mapped by AdTracker.toZeroBased. On a result, index 0 only dismisses, index
     * 1 launches the overlay activity, and any other index does nothing.
     */
    public int displayMode;
    public final PanelController session;
    public final ObserverRegistry eventSource;
    public final CleanGroup.Observer2 resultListener;
    public final CleanGroup.Observer2 stateListener;

    public OverlayPresenter(PanelController session, ObserverRegistry eventSource) {
        this.session = session;
        this.eventSource = eventSource;
        this.resultListener = new CleanGroup.Observer2() {
            @Override
            public final void onValueChanged(Object event) {
                OverlayPresenter presenter = OverlayPresenter.this;
                // Only Boolean.TRUE while the session is Loaded passes; areEqual returns false for
                // a null event, while a non-Boolean event fails the cast.
                if (Intrinsics.areEqual((Boolean) event, Boolean.TRUE) && presenter.session.currentState() instanceof PanelController.ViewState.Loaded) {
                    int index = AdTracker.toZeroBased(presenter.displayMode);
                    if (index != 0) {
                        if (index == 1) {
                            Reference<Context> ctxRef = presenter.contextRef;
                            if (ctxRef != null) {
                                Context context = ctxRef.get();
                                if (context != null) {
                                    Intent intent = new Intent(context, PollfishOverlayActivity.class);
                                    // The current system UI visibility flags go into the
                                    // "ui_visibility" extra only below API 30, and only when the
                                    // context is an Activity with a window and a decor view;
                                    // otherwise the intent is sent without that extra.
                                    if (Build.VERSION.SDK_INT < 30) {
                                        Activity activity = context instanceof Activity ? (Activity) context : null;
                                        if (activity != null) {
                                            Window window = activity.getWindow();
                                            if (window != null) {
                                                View decorView = window.getDecorView();
                                                if (decorView != null) {
                                                    intent.putExtra("ui_visibility", decorView.getSystemUiVisibility());
                                                }
                                            }
                                        }
                                    }
                                    // The launch comes first, so the pending view is dismissed
                                    // only after startActivity has returned without throwing.
                                    context.startActivity(intent);
                                    presenter.dismissPendingView();
                                }
                            }
                        }
                    } else {
                        // Index 0 dismisses without launching anything.
                        presenter.dismissPendingView();
                    }
                }
            }
        };
        this.stateListener = new CleanGroup.Observer2() {
            @Override
            public final void onValueChanged(Object event) {
                OverlayPresenter presenter = OverlayPresenter.this;
                // The cast to OverlayMarker throws for any other event type; markers that are not
                // an OverlayEvent are ignored.
                OverlayMarker marker = (OverlayMarker) event;
                OverlayEvent overlayEvent = marker instanceof OverlayEvent ? (OverlayEvent) marker : null;
                if (overlayEvent != null) {
                    // Events are compared with the singleton INSTANCE objects, so only those exact
                    // objects match.
                    if (Intrinsics.areEqual(overlayEvent, OverlayEvent.Retry.INSTANCE)) {
                        // Retry always dismisses first; an OverlayReopenAction is posted to the
                        // main thread only in display index 1 and only while the context is alive.
                        presenter.dismissPendingView();
                        int index = AdTracker.toZeroBased(presenter.displayMode);
                        if (index == 1) {
                            Reference<Context> ctxRef = presenter.contextRef;
                            if (ctxRef != null) {
                                Context context = ctxRef.get();
                                if (context != null) {
                                    OverlayHost.runOnMain(context, new OverlayReopenAction(presenter, context));
                                }
                            }
                        }
                    } else if (Intrinsics.areEqual(overlayEvent, OverlayEvent.Open.INSTANCE)) {
                        Reference<Context> ctxRef = presenter.contextRef;
                        if (ctxRef != null) {
                            Context context = ctxRef.get();
                            if (context != null) {
                                // The FloatingIndicator is not kept here; it is built from the
                                // placement, session and registry shared in OverlayHost.
                                new FloatingIndicator(context, OverlayHost.session, OverlayHost.observerRegistry, OverlayHost.position);
                            }
                        }
                    } else if (Intrinsics.areEqual(overlayEvent, OverlayEvent.Close.INSTANCE)) {
                        // Close and Cancel both only dismiss the pending view.
                        presenter.dismissPendingView();
                    } else if (Intrinsics.areEqual(overlayEvent, OverlayEvent.Cancel.INSTANCE)) {
                        presenter.dismissPendingView();
                    }
                }
            }
        };
        // Both listeners are live from construction, so events can arrive before contextRef or
        // pendingView are set; the null guards in the handlers then skip those steps.
        session.getGroup().observers.add(resultListener);
        session.getGroup().observers.contains(resultListener);
        eventSource.addListener(stateListener);
        eventSource.isHandled(stateListener);
    }

    /**
     * Re-adds resultListener only while the context is alive, and the contains check prevents a
     * duplicate. getGroup is called again before the add, so the listener goes to whatever group
     * the session returns at that moment.
     */
    public static final void registerListener(OverlayPresenter presenter) {
        Reference<Context> ctxRef = presenter.contextRef;
        if (ctxRef != null && ctxRef.get() != null) {
            CleanGroup group = presenter.session.getGroup();
            CleanGroup.Observer2 listener = presenter.resultListener;
            if (!group.observers.contains(listener)) {
                CleanGroup currentGroup = presenter.session.getGroup();
                currentGroup.observers.add(presenter.resultListener);
            }
        }
    }

    /**
     * The reference is cleared only when its view still exists; if the view was already collected,
     * pendingView stays set and later calls again find nothing to destroy.
     */
    public final void dismissPendingView() {
        Reference<AppConfig> viewRef = pendingView;
        if (viewRef != null) {
            AppConfig view = viewRef.get();
            if (view != null) {
                DestroyViewAction dismissAction = new DestroyViewAction(view);
                // The destroy runs through OverlayHost.runOnMain with the view's own context, and
                // clearing pendingView right after posting means a repeat call cannot post a
                // second destroy.
                OverlayHost.runOnMain(view.getContext(), dismissAction);
                pendingView = null;
            }
        }
    }

    // Destroys the pending view when run
    public static final class DestroyViewAction extends Lambda implements Function0 {

        public final AppConfig view;

        public DestroyViewAction(AppConfig view) {
            super(0);
            this.view = view;
        }

        @Override
        public final Object invoke() {
            view.destroy();
            return Unit.INSTANCE;
        }
    }
}
