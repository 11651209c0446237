/*
 * Shows the action button for a profile that may belong to someone else, choosing between unblock,
 * followed and follow states in place of the parent layout's edit-profile button. The parent's
 * bindUserData calls this override with its lazily made button and the newly bound data, and the
 * group check reads the parent's public profile host field.
 */
package com.albevo.music.modules.profile.ui.widget.userprofile;

import app.di.AppHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$string;

import java.util.Objects;

import app.profile2.ProfileUtilsKt;

import app.profile.model2.UserData;

import shape.ShapeDrawableBuilder;

import user.model.AccountModel;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

public final class OtherProfileLayout extends UserProfileLayout {
  public OtherProfileLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void bindActionButton(TextView followButton, UserData userData) {
    // Hidden when the profile belongs to the signed-in account
    AccountModel account = AppHelper.userInfo;
    ViewExtKt.setVisibilityState(followButton, !Objects.equals(
        userData.getUid(), account != null ? account.uid : null), false);
    // Each branch assigns bg, so the background set at the end always replaces whatever a previous
    // binding left.
    Drawable bg;
    // Group membership is tested before the followed flag, so a user who is both in the group and
    // followed gets the unblock label.
    if (ProfileUtilsKt.isInGroup(userData.getUid(), profile)) {
      followButton.setText(R$string.music_profile_unblock);
      TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_FFE02020);
      ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
      bgBuilder.setCornerRadius(2F, true);
      bgBuilder.solidColor(R$color.music_guidelines_transparent);
      bgBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 1F);
      bg = bgBuilder.build();
    } else if (userData.isFollowed()) {
      followButton.setText(R$string.music_profile_followed);
      TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_black);
      ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
      bgBuilder.setCornerRadius(2F, true);
      bgBuilder.solidColor(R$color.music_guidelines_transparent);
      bgBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 1F);
      bg = bgBuilder.build();
    } else {
      followButton.setText(R$string.music_profile_follow);
      TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_white);
      // Only the follow state uses a filled pink shape with no stroke; the other two states share
      // a transparent fill with a grey outline.
      ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
      bgBuilder.setCornerRadius(2F, true);
      bgBuilder.solidColor(R$color.music_guidelines_FFFF247B);
      bg = bgBuilder.build();
    }
    followButton.setBackground(bg);
  }
}
