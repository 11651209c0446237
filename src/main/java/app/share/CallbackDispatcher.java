package app.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import app.ads7.Dispatcher;
import app.ads7.SyncRequester;
import app.config4.SessionInfo;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import app.support.ItemRegistry;
import app.topic.rank.PageSelectListener;
import app.topic.rank.TopicRankState;
import app.ui.color.ColorStateListBuilder;
import app.ui.view.TextViewExtKt;
import app.util.EmptyUtils;
import app.util.dimen.ScreenMetrics;
import com.applovin.exoplayer2.ac_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Ordering;
import com.google.firebase.messaging.EnhancedIntentService;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o4.z0_2;

import q5.b0_2;

public final class CallbackDispatcher implements NativeFeature.UriCallback, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, l4.b_2.a_2, o6.p_2.a_2, k6.e_2.g_2.a_2, OnCompleteListener, com.google.android.material.tabs.e_2.b_2, Dispatcher.Callback {
    public final Object target;
    public final int kind;
    public final Object arg;

    @Override
    public final void onUriReady(Uri uri) {
        ShareContent content = (ShareContent) target;
        UrlUtils.ShareBuilder shareBuilder = (UrlUtils.ShareBuilder) arg;
        if (uri != null || content.imageUri != null) {
            Uri shareUri;
            if (uri != null) {
                shareUri = uri;
            } else {
                shareUri = content.imageUri;
            }
            if (shareUri == null) {
                shareBuilder.getClass();
                throw new IllegalArgumentException(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
            }
            if (shareBuilder.uri != null) {
                throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
            }
            shareBuilder.uri = shareUri;
            AppLogger.debugWithPrefix(ShareSheetHandler.LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + uri + AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + content.imageUri, false);
        }
        shareBuilder.getClass();
        Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(shareBuilder.text)) {
            builder.append(shareBuilder.text);
            String label = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            android.support.v4.media.d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})), shareBuilder.text, label, false);
        }
        if (shareBuilder.url != null) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(shareBuilder.url.toString());
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + shareBuilder.url.toString(), false);
        }
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}) + builder.toString(), false);
        intent.putExtra(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), builder.toString());
        intent.setType(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        if (shareBuilder.uri != null) {
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), shareBuilder.uri);
            intent.setType(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + shareBuilder.uri, false);
        }
        Iterator<ResolveInfo> iterator = shareBuilder.activity.getPackageManager().queryIntentActivities(intent, 65536).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                intent = null;
                break;
            }
            ResolveInfo info = iterator.next();
            if (!info.activityInfo.packageName.startsWith(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}))) {
                continue;
            }
            String name = info.activityInfo.name;
            if (shareBuilder.enabled ? !UrlUtils.hosts.contains(name) : !UrlUtils.schemes.contains(name)) {
                continue;
            }
            ActivityInfo activityInfo = info.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            String label = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            android.support.v4.media.d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})).append(info.activityInfo.packageName).append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})), info.activityInfo.name, label, false);
            break;
        }
        if (intent == null) {
            URL url = shareBuilder.url;
            String urlString = url == null ? "" : url.toString();
            String uriString = String.format(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), UrlUtils.encode(shareBuilder.text), UrlUtils.encode(urlString));
            intent = new Intent(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), Uri.parse(uriString));
        }
        shareBuilder.activity.startActivityForResult(intent, 9004);
    }

    @Override
    public final void onResult(List list) {
        SyncRequester requester = (SyncRequester) target;
        List items = (List) arg;
        requester.getClass();
        if (EmptyUtils.isEmptyCollection(list)) {
            requester.dispatch(items, false);
        } else {
            ItemRegistry registry = ItemRegistry.getInstance();
            registry.getClass();
            registry.replaceForSource(SessionInfo.getInstance().getUid(), (ArrayList) list);
            requester.dispatch(items, false);
        }
    }

    @Override
    public final com.google.common.collect.ImmutableList c(int groupIndex, b0_2 trackGroup, int[] tracks) {
        k6.e_2.c_2 params = (k6.e_2.c_2) target;
        String str = (String) arg;
        Ordering<Integer> j = k6.e_2.j;
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        for (int i1 = 0; i1 < trackGroup.a; i1++) {
            builder.add(new k6.e_2.f(groupIndex, trackGroup, i1, params, tracks[i1], str));
        }
        return builder.build();
    }

    @Override
    public final void e(TabLayout.f tab, int position) {
        TopicRankActivity activity = (TopicRankActivity) target;
        TopicRankState.LoadedState loadedState = (TopicRankState.LoadedState) arg;
        int defaultIndex = TopicRankActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadedState, "$topicRankState");
        tab.toString();
        TextView view = new TextView(activity);
        activity.getViewPager().registerOnPageChangeCallback(new PageSelectListener());
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(ScreenMetrics.dpToPx(8.0F), 0, ScreenMetrics.dpToPx(8.0F), 0);
        view.setGravity(17);
        view.setText(loadedState.topics.get(position).getTitle());
        int music_guidelines_FF264D3D = R$color.music_guidelines_FF264D3D;
        ColorStateListBuilder builder = new ColorStateListBuilder(music_guidelines_FF264D3D);
        builder.setSelectedColor(R$color.music_guidelines_FF21A673);
        view.setTextColor(builder.build());
        TextViewExtKt.setTextSizeDip(view, 13.0F);
        TextViewExtKt.applyBoldFont(view);
        tab.c(view);
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.c((com.applovin.exoplayer2.a.b_2.a_2) target, (String) arg, (com.applovin.exoplayer2.a.b_2) o);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b_2.a_2) target, (ac_2) arg, (com.applovin.exoplayer2.a.b_2) o);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.t((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) arg, (com.applovin.exoplayer2.a.b_2) o);
                return;
            case 7:
                ((p4.b_2) o).S();
                return;
            case 8:
                ((p4.b_2) o).P();
                return;
            case 9:
                z0_2 exception = (z0_2) arg;
                ((p4.b_2) o).J(exception);
                return;
            case 10:
                ((p4.b_2) o).i0();
                return;
            default:
                ((p4.b_2) o).v0();
                return;
        }
    }

    public CallbackDispatcher(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object execute() {
        j4.j_2 owner = (j4.j_2) target;
        c4.n_2 request = (c4.n_2) arg;
        return owner.c.I(request);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) target, (com.applovin.impl.sdk.n_2) arg, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 option) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) target, (com.applovin.impl.sdk.n_2) arg, item, option);
    }

    @Override
    public final void onComplete(Task task) {
        EnhancedIntentService.a((EnhancedIntentService) target, (Intent) arg, task);
    }
}
