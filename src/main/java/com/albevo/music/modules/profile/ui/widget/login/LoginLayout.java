/*
 * Builds a logged-out panel in code: a default avatar, a message label and a filled login button,
 * stacked in one vertical ConstraintLayout chain. Each view comes from a kotlin Lazy, so the same
 * instance is returned however often getValue is called. Constraints can therefore name a
 * sibling's id before that sibling is configured or added. Only the button's Lazy is kept as a
 * field, so the button stays reachable after construction.
 */
package com.albevo.music.modules.profile.ui.widget.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.R$string;

import app.util.dimen.ScreenMetrics;

import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.view.TextViewExtKt;

public final class LoginLayout extends ConstraintLayout {
    public final Lazy loginButton;

    public LoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The lazies must exist before any constraint is set, because setup of one view calls
        // getValue on its neighbours.
        Lazy avatarView = LazyKt.lazy(new AvatarViewFactory(context));
        Lazy logoutLabel = LazyKt.lazy(new LogoutTextFactory(context));
        this.loginButton = LazyKt.lazy(new LoginTextFactory(context));
        // profile avatar image
        ImageView avatarImage = (ImageView) avatarView.getValue();
        DrawableFactory.setImage(avatarImage, DrawableFactory.getDrawable(R$drawable.music_profile_default_avatar));
        LayoutParams avatarParams = new LayoutParams(ScreenMetrics.dpToPx(80.0F), ScreenMetrics.dpToPx(80.0F));
        avatarParams.topToTop = LayoutParams.PARENT_ID;
        // This getValue creates the label early, only to read its id. The label is styled and
        // added further down.
        avatarParams.bottomToTop = ((TextView) logoutLabel.getValue()).getId();
        avatarParams.startToStart = LayoutParams.PARENT_ID;
        avatarParams.endToEnd = LayoutParams.PARENT_ID;
        // Packed chain style on the chain head (the avatar) keeps the three views adjacent and
        // centres the whole stack vertically in the layout.
        avatarParams.verticalChainStyle = LayoutParams.CHAIN_PACKED;
        avatarImage.setLayoutParams(avatarParams);
        addView(avatarImage);
        // logged out message
        TextView logoutText = (TextView) logoutLabel.getValue();
        logoutText.setText(R$string.music_profile_logout);
        TextViewExtKt.setTextSizeSp(logoutText, 14.0F);
        logoutText.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(logoutText, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
        LayoutParams logoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        logoutParams.topToBottom = ((ImageView) avatarView.getValue()).getId();
        // Linking the label's bottom to the button's top and the button's top back to the label
        // completes the two-way links a chain needs.
        logoutParams.bottomToTop = ((TextView) loginButton.getValue()).getId();
        logoutParams.startToStart = LayoutParams.PARENT_ID;
        logoutParams.endToEnd = LayoutParams.PARENT_ID;
        // The label spans the width minus 50dp on each side, and its 20dp top and bottom margins
        // set the gaps to the avatar and the button.
        logoutParams.setMarginStart(ScreenMetrics.dpToPx(50.0F));
        logoutParams.setMarginEnd(ScreenMetrics.dpToPx(50.0F));
        logoutParams.topMargin = ScreenMetrics.dpToPx(20.0F);
        logoutParams.bottomMargin = ScreenMetrics.dpToPx(20.0F);
        logoutText.setLayoutParams(logoutParams);
        addView(logoutText);
        // login button
        TextView button = (TextView) loginButton.getValue();
        button.setText(R$string.music_profile_login);
        TextViewExtKt.setTextSizeSp(button, 14.0F);
        TextViewExtKt.applyRegularStrokeFont(button);
        button.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(button, com.albevo.music.guidelines.R$color.music_guidelines_white);
        ShapeDrawableBuilder shape = new ShapeDrawableBuilder();
        shape.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
        shape.setCornerRadius(2.0F, true);
        button.setBackground(shape.build());
        // The button has a fixed 225 by 38 dp size, with a solid colour background and a 2-unit
        // corner radius from ShapeDrawableBuilder.
        LayoutParams buttonParams = new LayoutParams(ScreenMetrics.dpToPx(225.0F), ScreenMetrics.dpToPx(38.0F));
        buttonParams.topToBottom = ((TextView) logoutLabel.getValue()).getId();
        buttonParams.bottomToBottom = LayoutParams.PARENT_ID;
        buttonParams.startToStart = LayoutParams.PARENT_ID;
        buttonParams.endToEnd = LayoutParams.PARENT_ID;
        button.setLayoutParams(buttonParams);
        addView(button);
    }
}
