/*
 * Supplies the sign-in screen's tab labels and closes an ad dialog, each time acting on the object
 * passed to the constructor. onConfigureTab treats that object as the sign-in activity and builds
 * one centered text label per tab. process treats it as an AdDialog and asks the AdUrlBuilder
 * singleton to close it by key.
 */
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
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;

import java.util.regex.Pattern;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class CallbackAdapter implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, AdWebViewClient.NavigationCallback {

    public final int type;
    public final Object target;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        // Throws ClassCastException unless the adapter wraps the sign-in activity, because each
        // public method expects a different target type.
        Context context = (SignInInputNumberActivity) target;


        Intrinsics.checkNotNull(context, "");

        TextView text = new TextView(context.getApplicationContext());

        // 17 is Gravity.CENTER, so the label sits centered in the tab.
        text.setGravity(17);

        // Position 0 shows the phone sign-up label, and any other position, such as 1, shows the
        // email label.
        if (position == 0) {
            text.setText(context.getString(R$string.music_login_signup_type_phone));
        } else {
            text.setText(context.getString(R$string.music_login_signup_type_email));
        }

        int fontRes = R$color.music_guidelines_FFA6A6A6;

        // The grey is the default text color, and the dark color takes over while the tab is
        // pressed.
        ColorStateListBuilder builder = new ColorStateListBuilder(fontRes);

        builder.setPressedColor(R$color.music_guidelines_FF13101A);
        text.setTextColor(builder.build());

        TextViewExtKt.setTextSizeSp(text, 14.0F);
        TextViewExtKt.applyRegularStrokeFont(text);

        tab.setCustomView(text);
    }

    public CallbackAdapter(Object object, int value) {

        this.type = value;
        this.target = object;
    }

    public final void process() {

        AdDialog item = (AdDialog) this.target;

        int mode = AdDialog.DEFAULT_MODE;

        final AdDialog dialog = item;

        // The dialog is closed through the shared AdUrlBuilder using its key. A target that is not
        // an AdDialog fails at the cast above.
        AdUrlBuilder.getInstance().dismissDialog(dialog.key);
    }

}
