/*
 * Holds a selector and three untyped references, and implements several callback interfaces whose
 * methods cast b, c and d to the types they need. a(String) clears the per-type reported flag,
 * parses the response into the matching Status2 subtype, and launches a coroutine that passes the
 * result to the success function. The cursor function groups dropped-event rows by key into
 * result.b, reads the last metrics upload state inside a transaction, derives a storage figure,
 * and returns an immutable summary. The tab callback builds a channel-tab TextView and, for every
 * tab but the first, a thin divider placed at the tab's window x offset, either at once or after
 * layout. invoke branches on a, and onClick forwards to the debugger UI.
 */
package com.applovin.exoplayer2.a_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.google.android.material.tabs.TabLayout;
import com.albevo.music.guidelines.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.video.coroutines.VideoViewPagerFragment;
import app.video.coroutines.TextHighlightListener;
import app.video.coroutines.TabDividerLayoutListener;
import app.video.coroutines.TabClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import json.adapter.b0_2;

import app.util.dimen.ScreenMetrics;
import video.overlay.VideoFlags;
import app.flow.AppContext;
import app.ui.view.TextViewExtKt;
import app.content.model.ChannelData;
import app.braribex.BtywImpl;
import app.ads9.Status2;
import app.braribex.StatSuccessCallback;
import kotlin.jvm.internal.Intrinsics;

public final class x_2 implements p_2.a_2, d_2.a_2, k4.o_2.a_2, o6.p_2.a_2, com.google.android.material.tabs.e_2.b_2 {

    /**
     * Read only by the one-argument invoke; the other callbacks use b, c and d alone.
     */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Any Throwable from parsing or launching is rethrown unchecked through sneakyRethrow, so
     * callers are not forced to catch checked exceptions.
     */
    public final void a(String s) {
        try {
            Object object = b;
            BtywImpl impl = (BtywImpl) c;
            Function1 onSuccess = (Function1) d;
            Status2 source = (Status2) object;
            Intrinsics.checkNotNullParameter(source, "$source");
            Intrinsics.checkNotNullParameter(impl, "this$0");
            Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
            Status2 statusResult = null;
            // Types 1 to 4 each select one Status2 subtype and one reported flag; any other type
            // throws IllegalArgumentException with the type in its message.
            switch (source.getType()) {
                case 1:
                    // The flag is cleared before parsing, so it stays false even if parsing then
                    // throws.
                    impl.stat1Reported = false;
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    b0_2.a_2 jsonEncoderConfig1 = new b0_2.a_2();
                    statusResult = (Status2) new b0_2(jsonEncoderConfig1).a(Status2.CheckInStatus.class).a(s);
                    break;
                case 2:
                    impl.stat2Reported = false;
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    b0_2.a_2 jsonEncoderConfig2 = new b0_2.a_2();
                    statusResult = (Status2) new b0_2(jsonEncoderConfig2).a(Status2.OpenedPages.class).a(s);
                    break;
                case 3:
                    impl.stat3Reported = false;
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    b0_2.a_2 jsonEncoderConfig3 = new b0_2.a_2();
                    statusResult = (Status2) new b0_2(jsonEncoderConfig3).a(Status2.AvailableTaskCount.class).a(s);
                    break;
                case 4:
                    impl.stat4Reported = false;
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    b0_2.a_2 jsonEncoderConfig4 = new b0_2.a_2();
                    statusResult = (Status2) new b0_2(jsonEncoderConfig4).a(Status2.UnreadMsgCount.class).a(s);
                    break;
                default:
                    throw new IllegalArgumentException(android.support.v4.media.a_2.d("invalid stat type: ", source.getType()));
            }
            // The instanceof test also drops a null parse result, and in that case onSuccess is
            // never scheduled.
            if (!(statusResult instanceof Status2)) {
                statusResult = null;
            }
            if (statusResult != null) {
                // The result is delivered from a coroutine launched in impl's scope with the
                // default start mode, not on the calling thread.
                BuildersKt.launch(impl.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatSuccessCallback(onSuccess, statusResult, null));
            }
        } catch (Throwable undeclared$) {
            throw sneakyRethrow(undeclared$);
        }
    }

    @Override
    public final Object apply(Object object) {
        k4.o_2 store = (k4.o_2) this.b;
        Map map = (Map) this.c;
        g4.a_2.a_3 result = (g4.a_2.a_3) this.d;
        Cursor cursor = (Cursor) object;
        z3.b_2 logger = k4.o_2.f;
        store.getClass();
        // Column 0 of each row is the grouping key, column 1 the reason code and column 2 a count.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            // REASON_UNKNOWN is the default; a code that matches none of the named reasons is
            // logged and still kept as REASON_UNKNOWN.
            g4.c_2.a_2 reason = g4.c_2.a_2.REASON_UNKNOWN;
            if (i != reason.getNumber()) {
                final g4.c_2.a_2 messageTooOld = g4.c_2.a_2.MESSAGE_TOO_OLD;
                // Each candidate is tried in turn; a code equal to CACHE_FULL's number, for
                // example, fails the MESSAGE_TOO_OLD test and stops at CACHE_FULL.
                if (i == messageTooOld.getNumber()) {
                    reason = messageTooOld;
                } else {
                    final g4.c_2.a_2 cacheFull = g4.c_2.a_2.CACHE_FULL;
                    if (i == cacheFull.getNumber()) {
                        reason = cacheFull;
                    } else {
                        final g4.c_2.a_2 payloadTooBig = g4.c_2.a_2.PAYLOAD_TOO_BIG;
                        if (i == payloadTooBig.getNumber()) {
                            reason = payloadTooBig;
                        } else {
                            final g4.c_2.a_2 maxRetriesReached = g4.c_2.a_2.MAX_RETRIES_REACHED;
                            if (i == maxRetriesReached.getNumber()) {
                                reason = maxRetriesReached;
                            } else {
                                final g4.c_2.a_2 invalidPayload = g4.c_2.a_2.INVALID_PAYLOD;
                                if (i == invalidPayload.getNumber()) {
                                    reason = invalidPayload;
                                } else {
                                    final g4.c_2.a_2 serverError = g4.c_2.a_2.SERVER_ERROR;
                                    if (i == serverError.getNumber()) {
                                        reason = serverError;
                                    } else {
                                        h4.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            long l = cursor.getLong(2);
            // The first row for a key creates that key's list; later rows with the same key append
            // to it.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(new g4.c_2(l, reason));
        }
        // Each key becomes one g4.d_2 holding an unmodifiable view of its list, appended to
        // result.b in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int ignored = g4.d_2.c;
            new ArrayList();
            g4.d_2 eventInternal = new g4.d_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            result.b.add(eventInternal);
        }
        // The current time from store.b goes to k4.n_2, which turns the single state row into the
        // metrics value.
        long time = store.b.a();
        SQLiteDatabase database = store.u();
        // endTransaction runs in finally, so the transaction always ends; it is marked successful
        // only if the query and mapping complete.
        database.beginTransaction();
        g4.f metrics;
        try {
            metrics = (g4.f) k4.o_2.z(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new k4.n_2(time));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        result.a = metrics;
        long maxBytes = store.v();
        long value = store.u().compileStatement("PRAGMA page_size").simpleQueryForLong();
        g4.e_2 storageMetrics = new g4.e_2(value * maxBytes, k4.e_2.a_5.b);
        g4.b_2 globalMetrics = new g4.b_2(storageMetrics);
        result.c = globalMetrics;
        // result.d is taken from store.e when the summary is built.
        result.d = store.e.get();
        // Both the outer list and each inner list are wrapped as unmodifiable, so the summary
        // cannot be changed through them.
        return new g4.a_2(result.a, Collections.unmodifiableList(result.b), result.c, result.d);
    }

    @Override
    public final void e(TabLayout.f tab, int i) {
        final TabLayout tabLayout = (TabLayout) this.b;
        final ViewPager2 viewPager2 = (ViewPager2) this.c;
        final VideoViewPagerFragment fragment = (VideoViewPagerFragment) this.d;
        Intrinsics.checkNotNullParameter(tabLayout, "$this_setup");
        Intrinsics.checkNotNullParameter(viewPager2, "$viewPager");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = tabLayout.getContext();
        final TextView textView2 = new TextView(context);
        // The callback gets this tab's position, so it can react when the pager reaches or leaves
        // this page.
        viewPager2.registerOnPageChangeCallback(new TextHighlightListener(textView2, i));
        textView2.setText(((ChannelData) fragment.getChannels().get(i)).getName());
        TextViewExtKt.setTextSizeSp(textView2, 16.0F);
        // The channel's selected flag picks bold or regular font only when the view is built.
        if (((ChannelData) fragment.getChannels().get(i)).getSelected()) {
            TextViewExtKt.applyBoldFont(textView2);
        } else {
            TextViewExtKt.applyRegularFillFont(textView2);
        }
        // The feature flag chooses which of the fragment's two color lists is applied.
        textView2.setTextColor(VideoFlags.isFeatureC() ? fragment.selectedTabColors : fragment.unselectedTabColors);
        textView2.setGravity(17);
        int padding = ScreenMetrics.dpToPx(12.0F);
        textView2.setPadding(padding, padding, padding, padding);
        // The click listener holds the tab so a tap on the custom view can act on it.
        textView2.setOnClickListener(new TabClickListener(textView2, tab));
        // Every tab after the first gets a divider placed at its left edge.
        if (i < fragment.getChannels().size() && i > 0) {
            // The window position is only valid once the view is laid out with no pending layout
            // request; otherwise TabDividerLayoutListener handles the divider after layout.
            if (ViewCompat.isLaidOut(textView2) && !textView2.isLayoutRequested()) {
                View divider = new View(textView2.getContext());
                divider.setTag("tabDivider");
                Context appContext = AppContext.appContext;
                // If the global context has not been set, this throws an uninitialized-property
                // exception and no divider is added.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                divider.setBackgroundColor(appContext.getColor(VideoFlags.isFeatureC() ? R.color.music_guidelines_FF13101A : R.color.music_guidelines_A6FFFFFF));
                // The divider's start margin is the text view's window x; a tab starting at x =
                // 240 px puts a 0.5 dp by 12 dp divider 240 px from the start.
                int[] location = {0, 0};
                textView2.getLocationInWindow(location);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(0.5F), ScreenMetrics.dpToPx(12.0F));
                params.topToTop = tabLayout.getId();
                params.bottomToBottom = tabLayout.getId();
                // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the margin is measured from the
                // parent's start edge.
                params.startToStart = 0;
                params.setMarginStart(location[0]);
                divider.setLayoutParams(params);
                // The divider is added to the fragment's root layout, not to the tab, and its tag
                // lets it be found later.
                fragment.getBinding().root.addView(divider);
            } else {
                textView2.addOnLayoutChangeListener(new TabDividerLayoutListener(textView2, fragment, tabLayout));
            }
        }
        tab.c(textView2);
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 forwards to a_2.M with the three stored references; any other value calls n,
        // H and B on the listener in that order.
        switch (this.a) {
            default: {
                p4.b_2 analyticsListener = (p4.b_2) object;
                analyticsListener.n();
                analyticsListener.H();
                analyticsListener.B();
                return;
            }
            case 0: {
                a_2.M((b_2.a_2) this.b, (j_2) this.c, (com.applovin.exoplayer2.h.m_2) this.d, (b_2) object);
                return;
            }
        }
    }

    /**
     * The selector comes last, after the three references.
     */
    public x_2(Object object, Object object2, Object object3, int i) {
        this.a = i;
        this.b = object;
        this.c = object2;
        this.d = object3;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 listAdapter, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        // The click is forwarded unchanged to the static handler, together with the three stored
        // references.
        com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) this.b, (com.applovin.impl.sdk.n_2) this.c, (com.applovin.impl.mediation.debugger.b.a.a_2) this.d, listAdapter, cell);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
