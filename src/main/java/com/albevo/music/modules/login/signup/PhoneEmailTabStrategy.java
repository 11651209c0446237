package com.albevo.music.modules.login.signup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.color.ColorStateListBuilder;
import app.ui.view.TextViewExtKt;

/**
 * Tab views of the phone / email pager on the sign-up screen: tab 0 reads "phone",
 * every other tab "email", grey when unselected and dark when selected, 14 sp regular stroke text
 * (as app.ads8.CallbackAdapter does for the sign-in screen).
 */
public final class PhoneEmailTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Context context;

    public PhoneEmailTabStrategy(Context context) {
        this.context = context;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TextView view = new TextView(context.getApplicationContext());
        view.setGravity(Gravity.CENTER);
        view.setText(position == 0 ? context.getString(R$string.music_login_signup_type_phone)
                : context.getString(R$string.music_login_signup_type_email));
        ColorStateListBuilder builder = new ColorStateListBuilder(R$color.music_guidelines_FFA6A6A6);
        builder.setSelectedColor(R$color.music_guidelines_FF13101A);
        view.setTextColor(builder.build());
        TextViewExtKt.setTextSizeSp(view, 14.0F);
        TextViewExtKt.applyRegularStrokeFont(view);
        tab.setCustomView(view);
    }
}
