/*
 * Holds typed references to the views of the music_treasure_card_fragment layout. inflate builds
 * the view tree and hands it to bind. bind looks up seven children by id in a fixed order and
 * either builds the binding or throws when one is absent, so a caller gets every reference or
 * none. getRoot returns the ConstraintLayout that bind was given.
 */
package com.albevo.music.modules.treasure.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.treasure.impl.R$id;
import com.albevo.music.modules.treasure.impl.R$layout;
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

/**
 * Binds music_treasure_card_fragment, and every field is a child that must exist in that layout.
 */
public final class MusicTreasureCardFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind and exposed by getRoot; bind casts it, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TreasureCardLarge cardOpen;

  @NonNull
  public final ImageView dismiss;

  /**
   * A ConstraintLayout Group holds no content of its own; changing its visibility changes every
   * view it references in the layout.
   */
  @NonNull
  public final Group listGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private MusicTreasureCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnIcon, @NonNull TextView btnText,
      @NonNull TreasureCardLarge cardOpen, @NonNull ImageView dismiss, @NonNull Group listGroup,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
    this.cardOpen = cardOpen;
    this.dismiss = dismiss;
    this.listGroup = listGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTreasureCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTreasureCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left false
    // here and done by addView below, so a true attachToParent with a null parent fails there with
    // a NullPointerException.
    View root = inflater.inflate(R$layout.music_treasure_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTreasureCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break names the first view that is missing.
    missingId: {
      id = R$id.btn;
      ConstraintLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }
      id = R$id.btnIcon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }
      id = R$id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }
      id = R$id.cardOpen;
      TreasureCardLarge cardOpen = ViewBindings.findChildViewById(rootView, id);
      if (cardOpen == null) {
        break missingId;
      }
      id = R$id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }
      id = R$id.listGroup;
      Group listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }
      id = R$id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MusicTreasureCardFragmentBinding((ConstraintLayout) rootView, btn, btnIcon,
          btnText, cardOpen, dismiss, listGroup, recyclerView);
    }
    // Example: if btn and btnIcon are found but btnText is not, id still holds R$id.btnText here,
    // so the message ends with that id's full resource name in the form package:id/btnText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
