/*
 * Inflates the host main activity layout and binds its required child views to final fields.
 * inflate looks up each child by id in turn. On the first one it cannot find, it throws a
 * NullPointerException naming that id's resource. A layout that lacks any of these views therefore
 * fails at inflation time rather than later on a null field.
 */
package app.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.tick.R;

public final class HostMainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout hostContainer;

  @NonNull
  public final ConstraintLayout hostIndicator;

  @NonNull
  public final FrameLayout inviteContainer;

  @NonNull
  public final FrameLayout taskContainer;

  public HostMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout hostContainer, @NonNull ConstraintLayout hostIndicator,
      @NonNull FrameLayout inviteContainer, @NonNull FrameLayout taskContainer) {
    this.rootView = rootView;
    this.hostContainer = hostContainer;
    this.hostIndicator = hostIndicator;
    this.inviteContainer = inviteContainer;
    this.taskContainer = taskContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false mean the caller must attach the returned root itself.
    View view = inflater.inflate(R.layout.host_main_activity, null, false);
    int id;
    // Each step stores its id before the lookup, so after a break the id names the view that was
    // missing.
    missingId: {
      id = R.id.hostContainer;
      FrameLayout hostContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (hostContainer == null) {
        break missingId;
      }
      id = R.id.hostIndicator;
      ConstraintLayout hostIndicator = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (hostIndicator == null) {
        break missingId;
      }
      id = R.id.inviteContainer;
      FrameLayout inviteContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (inviteContainer == null) {
        break missingId;
      }
      id = R.id.statusBar;
      StatusBarPlaceHolder statusBar = (StatusBarPlaceHolder) ViewBindings.findChildViewById(view, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.taskContainer;
      FrameLayout taskContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (taskContainer == null) {
        break missingId;
      }
      // The inflated root is cast to ConstraintLayout, so the layout's top element must be one.
      return new HostMainActivityBinding((ConstraintLayout) view, hostContainer, hostIndicator,
          inviteContainer, taskContainer);
    }
    // This is reached only through a break out of the labeled block above.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
