/*
 * View binding for the search host screen. inflate builds the layout without a parent, then looks
 * up each required child by ID and wraps them in a binding. If any child is absent, it fails at
 * once. The fields give typed access to the back button, search input, search action, content
 * container and surrounding layouts.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.clearedit.ClearEditText;
import com.albevo.music.modules.search.R;

public final class SearchHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout editParent;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final LinearLayout topLayout;

  public SearchHostBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backView,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout editParent,
      @NonNull ClearEditText inputView, @NonNull TextView searchView,
      @NonNull LinearLayout topLayout) {
    this.rootLayout = rootLayout;
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.editParent = editParent;
    // The constructor parameter inputView is stored in the field named input.
    this.input = inputView;
    this.searchView = searchView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    View rootView = inflater.inflate(R.layout.music_search_host, null, false);
    int id;
    // Each lookup first stores its ID in id and breaks out of this labelled block on null, so the
    // code after the block knows exactly which ID was missing.
    missingId: {
      id = R.id.back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editParent;
      ConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      // Required like the others: if the hint view is missing, inflation fails too.
      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchHostBinding((LinearLayout) rootView, backView, contentLayout, editParent,
          inputView, searchView, topLayout);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full resource
    // name, so the exception names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
