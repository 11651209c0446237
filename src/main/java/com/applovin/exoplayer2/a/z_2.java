/*
 * Holds a selector and two untyped references, and implements several one-method callback
 * interfaces, each of which casts b and c to the types it needs and hands the work on. When a file
 * is ready, it stores the source and the file on a cleanup UI object and then runs that object's
 * ready runnable. The database function loads the events for one context and merges each event's
 * metadata into it. The tab callback builds a styled TextView for one topic-rank tab, and execute
 * and then forward their input to an uploader and to FcmBroadcastProcessor. Only the one-argument
 * invoke reads a, so the constructor arguments must match the callback the object will be used as.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.TextView;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.albevo.music.guidelines.R;
import com.albevo.music.modules.topic.widget.HotTopicListView;

import filetask.DownloadTask;
import filecache.CacheTask;
import filecache.CacheSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import k4.j_2;

import topic.TopicRankItemModel;
import topic.TopicRanksWrap;

import app.topic.rank2.TopicPageIndicatorListener;

import app.util.dimen.ScreenMetrics;
import app.ui.view.TextViewExtKt;
import colorstate.ColorStateListBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class z_2 implements p_2.b_2, p_2.a_2, DownloadTask.Listener, com.facebook.internal.g0_2.a_2, l4.b_2.a_2, k4.o_2.a_2, o6.p_2.a_2, Continuation, com.google.android.material.tabs.e_2.b_2 {

    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void onFileReady(File file) {
        // b and c must hold these types, or the casts throw ClassCastException.
        CacheTask.CleanRubbishUI slave = (CacheTask.CleanRubbishUI) this.b;
        CacheSource source = (CacheSource) this.c;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        // The source and file are assigned before the callback runs, so the callback can read
        // them; a null callback is skipped.
        slave.source = source;
        slave.file = file;
        Runnable readyCallback = slave.readyCallback;
        if (readyCallback != null) {
            readyCallback.run();
        }
    }

    @Override
    public final Object apply(Object object) {
        k4.o_2 store = (k4.o_2) this.b;
        c4.n_2 eventContext = (c4.n_2) this.c;
        SQLiteDatabase database = (SQLiteDatabase) object;
        z3.b_2 logger = k4.o_2.f;
        store.getClass();
        ArrayList list = new ArrayList();
        // If no id is found for the context, the events query is skipped and the list stays empty.
        Long contextId = k4.o_2.w(database, eventContext);
        int i = 0;
        if (contextId != null) {
            // The row limit is store.d.c() passed as a string; each row of the cursor goes to the
            // k_2 handler together with the store, the list and the context.
            k4.o_2.z(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.d.c())), new com.applovin.impl.mediation.debugger.ui.a.k_2(store, list, eventContext));
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id filter; for events with ids 3 and 7 it becomes "event_id IN
        // (3,7)".
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i2 = i; i2 < list.size(); i2++) {
            stringBuilder.append(((j_2) list.get(i2)).b());
            // A comma goes only between ids, never after the last.
            if (i2 < list.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        // The c_2 handler fills hashMap, which is then read as event id to a Set of metadata
        // entries.
        k4.o_2.z(database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null), new androidx.fragment.app.c_2(hashMap, 5));
        // A ListIterator lets each event be replaced in place, so the list keeps its query order.
        final ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            final j_2 event = (j_2) listIterator.next();
            // Events with no metadata are left as they are.
            if (!hashMap.containsKey(event.b())) {
                continue;
            } else {
                c4.b_2.a_2 builder = event.a().i();
                Iterator iterator = ((Set) hashMap.get(event.b())).iterator();
                while (iterator.hasNext()) {
                    k4.o_2.b_2 metadata = (k4.o_2.b_2) iterator.next();
                    builder.a(metadata.a, metadata.b);
                }
                // The rebuilt event keeps the original b() and c() values and carries the payload
                // with every metadata name/value pair added.
                listIterator.set(new k4.b_2(event.b(), event.c(), builder.b()));
            }
        }
        return list;
    }

    @Override
    public final void e(TabLayout.f tab, int i) {
        int index;
        HotTopicListView hotTopicListView = (HotTopicListView) this.b;
        TopicRanksWrap topicRanksWrap = (TopicRanksWrap) this.c;
        index = HotTopicListView.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(hotTopicListView, "this$0");
        Intrinsics.checkNotNullParameter(topicRanksWrap, "$model");
        Context context = hotTopicListView.getContext();
        final TextView textView = new TextView(context);
        // The listener is told this tab's position, so page changes on the pager can update this
        // TextView.
        final TopicPageIndicatorListener listener = new TopicPageIndicatorListener(textView, i);
        hotTopicListView.getPager().registerOnPageChangeCallback(listener);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(ScreenMetrics.dpToPx(8f), 0, ScreenMetrics.dpToPx(8f), 0);
        // Gravity 17 is Gravity.CENTER.
        textView.setGravity(17);
        // The text comes from the content entry at the same position, so i must be a valid index
        // into getContent().
        textView.setText(((TopicRankItemModel) topicRanksWrap.getContent().get(i)).getName());
        int i2 = R.color.music_guidelines_FF666666;
        // The builder starts from the default text color, and a separate color is set for the
        // selected state.
        final ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder(i2);
        colorStateListBuilder.setSelectedColor(R.color.music_guidelines_FF21A673);
        textView.setTextColor(colorStateListBuilder.build());
        TextViewExtKt.setTextSizeSp(textView, 13f);
        tab.c(textView);
    }

    @Override
    public final void invoke(Object object) {
        // Selector 1 forwards to a_2.d0; any other value calls p0 on the listener.
        switch (this.a) {
            default: {
                ((p4.b_2) object).p0();
                return;
            }
            case 1: {
                a_2.d0((b_2.a_2) this.b, (com.applovin.exoplayer2.g.a_2) this.c, (b_2) object);
                return;
            }
        }
    }

    /**
     * The selector comes last, after the two references.
     */
    public z_2(Object object, Object object2, int i) {
        this.a = i;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object execute() {
        j4.j_2 uploader = (j4.j_2) this.b;
        final Iterable list = (Iterable) this.c;
        // The stored iterable goes to G on the uploader's c field; null is returned because this
        // callback has no result.
        uploader.c.G(list);
        return null;
    }

    @Override
    public final void invoke(Object object, com.applovin.exoplayer2.l.m_2 flags) {
        // The two-argument invoke ignores the selector and always forwards to a_2.N along with the
        // flags.
        a_2.N((a_2) this.b, (an_2) this.c, (b_2) object, flags);
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.c((Context) this.b, (Intent) this.c, task);
    }

}
