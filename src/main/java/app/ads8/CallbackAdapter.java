package app.ads8;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AdDialog;
import app.ui.AdUrlBuilder;
import app.ui.AdWebViewClient;
import app.ui.view.TextViewExtKt;
import app.ui.color.ColorStateListBuilder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;

import java.util.regex.Pattern;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class CallbackAdapter implements com.applovin.exoplayer2.l.p_2.a_2, eventstore.EventLogStore.Listener, listeners.ListenerRegistry.Action, codec.Matchers.Callback, Continuation, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, HyBidAdvertisingId.Listener, AdWebViewClient.NavigationCallback {

    public final int type;
    public final Object target;

    @Override
    public final Object apply(Object snapshot) {

        final eventstore.EventLogStore this_ = (eventstore.EventLogStore) target;
        final Cursor key = (Cursor) snapshot;

        logging.Logger logger = eventstore.EventLogStore.logger;

        int idColumn = 0;

        while (true) {

            if (!key.moveToNext()) {
                return null;
            }

            final int id = key.getInt(idColumn);
            final String eventCode = key.getString(1);

            this_.log(id, eventlog.EventCode.Reason.MESSAGE_TOO_OLD, eventCode);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        Context context = (SignInInputNumberActivity) target;


        Intrinsics.checkNotNull(context, "");

        TextView text = new TextView(context.getApplicationContext());

        text.setGravity(17);

        if (position == 0) {
            text.setText(context.getString(R$string.music_login_signup_type_phone));
        } else {
            text.setText(context.getString(R$string.music_login_signup_type_email));
        }

        int fontRes = R$color.music_guidelines_FFA6A6A6;

        ColorStateListBuilder builder = new ColorStateListBuilder(fontRes);

        builder.setPressedColor(R$color.music_guidelines_FF13101A);
        text.setTextColor(builder.build());

        TextViewExtKt.setTextSizeDip(text, 14.0F);
        TextViewExtKt.applyRegularStrokeFont(text);

        tab.setCustomView(text);
    }

    @Override
    public final void invoke(Object object) {

        switch (type) {

            case 1:
                com.applovin.exoplayer2.a.a_2.Q((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) object);
                return;

            case 3:
                player.PlayerState state = (player.PlayerState) target;

                int proxy = player.PlayerImpl.stateMask;

                ((player.PlayerEvents.Listener) object).onPlayerStateChanged(state.playbackState, state.playWhenReady);

                return;

            default:
                Metadata metadata = (Metadata) target;
                player.PlayerEvents.Listener listener = (player.PlayerEvents.Listener) object;
                listener.onMetadata(metadata);
                return;
        }
    }

    public CallbackAdapter(Object object, int value) {

        this.type = value;
        this.target = object;
    }

    public final void process() {

        AdDialog item = (AdDialog) this.target;

        int mode = AdDialog.DEFAULT_MODE;

        final AdDialog dialog = item;

        AdUrlBuilder.getInstance().dismissDialog(dialog.key);
    }

    @Override
    public final int getScore(Object object) {

        final player.VideoFormat format = (player.VideoFormat) target;
        final codec.Candidate candidate = (codec.Candidate) object;

        Pattern pattern = codec.Matchers.pattern;

        int score;

        try {
            score = candidate.matches(format) ? 1 : 0;
        } catch (codec.Matchers.MatchException e) {
            score = -1;
        }

        return score;
    }

    @Override
    public final void onHyBidAdvertisingIdFinish(String adId, Boolean isLimitAdTrackingEnabled) {

        DeviceInfo item = (DeviceInfo) target;

        DeviceInfo.a(item, adId, isLimitAdTrackingEnabled);
    }

    @Override
    public final Object then(Task task) {

        TaskCompletionSource thiz = (TaskCompletionSource) target;

        return Utils.a(thiz, task);
    }
}
