/*
 * Holds typed references to the ten child views of music_treasure_task_open_fragment, from the
 * button row and chest Lottie animation to the coin group and titles. inflate creates the view
 * tree, and bind resolves each child by id in declaration order. The constructor is private, so a
 * binding only comes from bind, which returns one only when all ten children are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.modules.treasure_task.impl.R$id;
import com.albevo.music.modules.treasure_task.impl.R$layout;
import com.albevo.music.modules.treasure_task.impl.widget.coin.CoinsGroup;

/**
 * Binds music_treasure_task_open_fragment (the chest-open dialog), and every field is a child
 * that must exist in that layout.
 */
public final class OpenFragmentBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, unlike btn2 and btn3, so a caller treats it as a ViewGroup rather
   * than setting text on it.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btnTimes;

  @NonNull
  public final LottieAnimationView chestLottie;

  @NonNull
  public final CoinsGroup coinsGroup;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCenter;

  private OpenFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btn,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btnTimes,
      @NonNull LottieAnimationView chestLottie, @NonNull CoinsGroup coinsGroup,
      @NonNull ImageView dismiss, @NonNull TextView earned, @NonNull TextView title,
      @NonNull TextView titleCenter) {
    this.rootView = rootView;
    this.btn = btn;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnTimes = btnTimes;
    this.chestLottie = chestLottie;
    this.coinsGroup = coinsGroup;
    this.dismiss = dismiss;
    this.earned = earned;
    this.title = title;
    this.titleCenter = titleCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating with the parent only supplies LayoutParams.
    // addView then attaches the root once, and it throws NullPointerException for a null parent
    // when the flag is set.
    View root = inflater.inflate(R$layout.music_treasure_task_open_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break names the first view that is missing.
    missingId: {
      id = R$id.btn;
      // Lookups stop at the first absence, so later views such as title are not searched once one
      // fails.
      ConstraintLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }
      id = R$id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }
      id = R$id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }
      id = R$id.btnTimes;
      TextView btnTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnTimes == null) {
        break missingId;
      }
      id = R$id.chestLottie;
      LottieAnimationView chestLottie = ViewBindings.findChildViewById(rootView, id);
      if (chestLottie == null) {
        break missingId;
      }
      id = R$id.coinsGroup;
      CoinsGroup coinsGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinsGroup == null) {
        break missingId;
      }
      id = R$id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }
      id = R$id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }
      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R$id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }
      // All ten children were found. The cast of rootView throws ClassCastException if the
      // layout's root is any other type.
      return new OpenFragmentBinding((ConstraintLayout) rootView, btn, btn2, btn3, btnTimes,
          chestLottie, coinsGroup, dismiss, earned, title, titleCenter);
    }
    // Example: if btn through coinsGroup exist but dismiss does not, the break leaves id at
    // R$id.dismiss, and the message reads Missing required view with ID: followed by its
    // package:id/dismiss name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
