/*
 * Builds a profile header area from a UserData: a header view with name, avatar, stats, bio and
 * gender icon, plus an action button and an optional status view placed beneath it. The header and
 * button are created lazily on first access, so setProfileActions and bindUserData share the same
 * two instances. setProfileActions attaches them to this ConstraintLayout and picks the status
 * view that becomes profileBinder. bindUserData then fills the header, calls the overridable
 * bindActionButton and forwards values to that binder. A second setProfileActions call would add
 * the same children again, which Android rejects for views that already have a parent.
 */
package com.albevo.music.modules.profile.ui.widget.userprofile;

import android.content.Context;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.h_2;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.AppContext;

import ui.collapse.CollapsibleTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.R$string;

import app.util.dimen.ScreenMetrics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.image.RequestDefaults;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import json.JsonBuilder;

import profile.ProfileBridge;
import profile.ProfileListener;

import app.profile.userprofile.ProfileHeaderLayout;

import social.profile.ProfileFragmentHost;

import app.profile2.DrawableTextKt;

import app.profile.model2.UserData;

import rose.widget.RoseStatusView;

import app.seekbar.VideoSeekBar;

import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import views.Strings;

public class UserProfileLayout extends ConstraintLayout {

  private final Lazy followButton;
  private final Lazy headerView;
  /**
   * Placeholder until bindUserData replaces it; setProfileActions reads its isHomeProfile flag for
   * the page name, so calling that method first uses this placeholder's value.
   */
  public UserData userData = new UserData(false, null, null,
      null, null, null, 0, null, false, null, null,
      null, false, false, (ArrayList) null, null, false, null,
      null, 1048575);
  /**
   * Defaults to a no-op and is handed to the binder's runAfterLogin on each bindUserData call that
   * finds a binder.
   */
  public Function0<Unit> onAction = () -> Unit.INSTANCE;
  /**
   * Set only by setProfileActions, to whatever createHeaderInfo returns, or to null when actions
   * is null.
   */
  public ProfileListener profileBinder;
  /**
   * Not assigned in this class; OtherProfileLayout passes it to its group check.
   */
  public ProfileFragmentHost profile;
  public ProfileBridge profileActions;

  public UserProfileLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    Context viewContext = getContext();
    // Both views are created on first access rather than here; LazyThreadSafetyMode.NONE does no
    // locking, so that first access must stay on one thread.
    followButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createFollowButton(viewContext));
    headerView = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createHeaderView(context));
  }

  // Creates a view of the requested type; here the type is always TextView
  private static TextView createFollowButton(Context context) {
    KClass<?> type = Reflection.getOrCreateKotlinClass(TextView.class);
    TextView view;
    // The KClass is compared against each supported type in order, and the first match decides how
    // the view is made; a type matching none ends in IllegalArgumentException.
    if (Objects.equals(type, Reflection.getOrCreateKotlinClass(View.class))) {
      view = (TextView) Strings.createView(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
      view = b_2.e(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
      view = androidx.constraintlayout.core.a_2.c(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
      view = (TextView) (Object) android.support.v4.media.a_2.b(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
      view = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
      view = (TextView) (Object) h_2.a(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
      view = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
      view = (TextView) (Object) android.support.v4.media.d_2.b(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
      view = (TextView) (Object) android.support.v4.media.a_2.c(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
      view = (TextView) (Object) JsonBuilder.createFrameLayout(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
      view = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
      view = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
      view = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
      view = h_2.b(context, null);
    } else if (Objects.equals(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
      view = (TextView) (Object) b_2.f(context, null);
    } else {
      if (!Objects.equals(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
        throw new IllegalArgumentException(
            h_2.h(Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
      }
      view = (TextView) (Object) Strings.createLottieView(context);
    }
    return view;
  }

  private static ProfileHeaderLayout createHeaderView(Context context) {
    ProfileHeaderLayout headerView = new ProfileHeaderLayout(context, null);
    // The generated id is needed because setProfileActions constrains the status view and the
    // button to the header's bottom by this id.
    ViewExtKt.generateViewId(headerView);
    return headerView;
  }

  public final TextView getFollowButton() {
    return (TextView) this.followButton.getValue();
  }

  public final ProfileHeaderLayout getHeaderView() {
    return (ProfileHeaderLayout) this.headerView.getValue();
  }

  /**
   * The base version ignores userData and always shows the edit-profile label with its icon in an
   * outlined, transparent style; OtherProfileLayout overrides it with follow states.
   */
  public void bindActionButton(TextView followButton, UserData userData) {
    String editStr = followButton.getContext().getString(R$string.music_profile_edit_profile);
    CharSequence label = DrawableTextKt.buildDrawableText(
        R$drawable.music_profile_edit_profile,
        ScreenMetrics.dpToPx(6F), editStr);
    followButton.setText(label);
    TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_black);
    ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
    bgBuilder.setCornerRadius(2F, true);
    bgBuilder.solidColor(R$color.music_guidelines_transparent);
    bgBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 1F);
    followButton.setBackground(bgBuilder.build());
  }

  public final void bindUserData(UserData userData) {
    this.userData = userData;
    ProfileHeaderLayout header = getHeaderView();
    ((TextView) header.nameView.getValue()).setText(userData.getName());
    ImageView avatarView = (ImageView) header.avatarView.getValue();
    // On the own profile a pending avatar differing from the current one is shown instead
    boolean showPendingAvatar = userData.isHomeProfile()
        && userData.getUnderReviewAvatar().length() > 0
        && !Objects.equals(userData.getUnderReviewAvatar(), userData.getAvatar());
    // Example: on the own profile with avatar A and pending avatar B, B is loaded and the review
    // label shows; if B is empty or equals A, A is loaded and the label is hidden.
    String avatarUrl = showPendingAvatar ? userData.getUnderReviewAvatar() : userData.getAvatar();
    // Loading is enqueued, so the avatar appears asynchronously; shared defaults are applied
    // before build() because a built Coil request cannot be changed.
    ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
    ImageRequest.Builder request = new ImageRequest.Builder(avatarView.getContext());
    request.data(avatarUrl);
    request.target(avatarView);
    RequestDefaults.apply(request);
    imageLoader.enqueue(request.build());
    ViewExtKt.setVisibilityState((TextView) header.reviewLabel.getValue(),
        showPendingAvatar, false);
    // Followers fill the center slot, following the left slot and likes the right slot.
    header.getCenterStat().setText(userData.getFollowerCount());
    header.getLeftStat().setText(userData.getFollowingCount());
    header.getRightStat().setText(userData.getLikesCount());
    CollapsibleTextView bioView = header.getBioView();
    // An empty bio shows a grey hint instead, visible only on the own profile; the hint switches
    // to the signed-out variant when the uid is empty.
    if (userData.getBio().length() == 0) {
      ViewExtKt.setVisibilityState(bioView, userData.isHomeProfile(), false);
      String hint = bioView.getContext().getString(userData.getUid().length() == 0
          ? R$string.music_profile_bio_hint_unlogin : R$string.music_profile_bio_hint);
      bioView.setFullText(hint);
      TextViewExtKt.setTextColorRes(bioView, R$color.music_guidelines_FFA6A6A6);
    } else {
      // A real bio is always shown, in the darker text color, so the view does not keep the hint's
      // grey after the data changes.
      ViewExtKt.setVisibilityState(bioView, true, false);
      bioView.setFullText(userData.getBio());
      TextViewExtKt.setTextColorRes(bioView, R$color.music_guidelines_FF13101A);
    }
    ImageView genderView = (ImageView) header.closeIcon.getValue();
    int gender = userData.getGender();
    // Gender 1 gets the male icon on blue, 2 the female icon on pink, and any other value hides
    // the view, so a stale icon does not survive a rebind.
    if (gender == 1) {
      ViewExtKt.setVisibilityState(genderView, true, false);
      genderView.setImageDrawable(DrawableFactory.getDrawable(R$drawable.music_profile_male));
      ShapeDrawableBuilder genderBg = new ShapeDrawableBuilder();
      genderBg.setShape(2);
      genderBg.solidColor(R$color.music_guidelines_FF3377FF);
      genderBg.setStroke(R$color.music_guidelines_white, 1F);
      genderView.setBackground(genderBg.build());
    } else if (gender == 2) {
      ViewExtKt.setVisibilityState(genderView, true, false);
      genderView.setImageDrawable(DrawableFactory.getDrawable(R$drawable.music_profile_female));
      ShapeDrawableBuilder genderBg = new ShapeDrawableBuilder();
      genderBg.setShape(2);
      genderBg.solidColor(R$color.music_guidelines_FFFF247B);
      genderBg.setStroke(R$color.music_guidelines_white, 1F);
      genderView.setBackground(genderBg.build());
    } else {
      ViewExtKt.setVisibilityState(genderView, false, false);
    }
    // Rebinding the button on every data change lets a subclass override refresh its state from
    // the new userData.
    bindActionButton(getFollowButton(), userData);
    final ProfileListener binder = this.profileBinder;
    // Without a binder, that is before setProfileActions or when no actions were given, the rose
    // count, uid, rose-dot flag and onAction are not forwarded.
    if (binder != null) {
      binder.showToast(userData.getRoseCount());
      binder.showError(userData.getUid());
      binder.setRefreshing(userData.isShowRoseDot());
      binder.runAfterLogin(onAction);
    }
  }

  public final void setProfileActions(ProfileBridge actions) {
    this.profileActions = actions;
    View headerView = getHeaderView();
    int width = ConstraintLayout.LayoutParams.MATCH_PARENT;
    LayoutParams cslp = new LayoutParams(0, 0);
    cslp.width = width;
    cslp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    // 0 is ConstraintLayout's PARENT_ID, so the full-width header is pinned to the top of this
    // layout.
    cslp.topToTop = 0;
    headerView.setLayoutParams(cslp);
    this.addView(headerView);
    RoseStatusView statusView = null;
    // A status view is requested only when actions are given. It is 38 dp tall and sits below the
    // header, running from the parent's start to the button's start. Its start, top and end
    // margins are 15, 8 and 8 dp, and the bottom margin is left unchanged.
    if (actions != null) {
      LayoutParams lpStatus = new LayoutParams(0, ScreenMetrics.dpToPx(38F));
      lpStatus.topToBottom = getHeaderView().getId();
      lpStatus.startToStart = 0;
      lpStatus.endToStart = getFollowButton().getId();
      lpStatus.setMargins(ScreenMetrics.dpToPx(15F), ScreenMetrics.dpToPx(8F),
          ScreenMetrics.dpToPx(8F), lpStatus.bottomMargin);
      String pageName = AppContext.appContext.getString(
          userData.isHomeProfile() ? R$string.page_my_profile : R$string.page_other_profile);
      // The page name reflects the userData held at this moment, which is the placeholder if no
      // data has been bound yet.
      statusView = actions.createHeaderInfo(this, lpStatus, pageName);
    }
    this.profileBinder = statusView;
    // hasStatus drives the button layout. Example: with a status view, the button wraps its
    // content, starts at the status view's end with no start margin, and has startToStart UNSET
    // (-1). Without one, it has width 0, meaning match constraints, spanning parent start to end
    // with 15 dp on each side.
    boolean hasStatus = this.profileBinder instanceof View;
    TextView followButton = getFollowButton();
    int width1 = hasStatus ? ConstraintLayout.LayoutParams.WRAP_CONTENT : 0;
    LayoutParams cslp1 = new LayoutParams(0, 0);
    cslp1.width = width1;
    cslp1.height = ScreenMetrics.dpToPx(38F);
    cslp1.topToBottom = getHeaderView().getId();
    ProfileListener profileListener = this.profileBinder;
    View profileBinder = profileListener instanceof View ? (View) profileListener : null;
    cslp1.startToEnd = profileBinder != null ? profileBinder.getId()
        : ConstraintLayout.LayoutParams.UNSET;
    cslp1.startToStart = hasStatus ? -1 : 0;
    cslp1.endToEnd = 0;
    // The button is also pinned to the parent's bottom, with an 8 dp top margin below the header
    // and no bottom margin.
    cslp1.bottomToBottom = 0;
    cslp1.setMargins(hasStatus ? ScreenMetrics.dpToPx(0F) : ScreenMetrics.dpToPx(15F),
        ScreenMetrics.dpToPx(8F), ScreenMetrics.dpToPx(15F), ScreenMetrics.dpToPx(0F));
    followButton.setLayoutParams(cslp1);
    // The button is at least 111 dp wide, with 15 dp horizontal padding, and keeps its existing
    // vertical padding.
    followButton.setMinWidth(ScreenMetrics.dpToPx(111F));
    followButton.setPadding(ScreenMetrics.dpToPx(15F),
        followButton.getPaddingTop(), ScreenMetrics.dpToPx(15F),
        followButton.getPaddingBottom());
    TextViewExtKt.setTextSizeSp(followButton, 14F);
    TextViewExtKt.applyBoldFont(followButton);
    followButton.setGravity(Gravity.CENTER);
    // The initial look is the pink follow style; bindActionButton replaces the text, color and
    // background when data is bound.
    TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_white);
    TextViewExtKt.setTextRes(followButton, R$string.music_profile_follow);
    ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
    bgBuilder.setCornerRadius(2F, true);
    bgBuilder.solidColor(R$color.music_guidelines_FFFF247B);
    followButton.setBackground(bgBuilder.build());
    this.addView(followButton);
  }
}
