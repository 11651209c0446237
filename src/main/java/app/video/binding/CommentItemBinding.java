/*
 * Inflates a comment row layout and holds typed references to its ConstraintLayout root and nine
 * child views. The static inflate method is the usual entry point: it inflates the layout detached
 * from any parent, then looks up each required child by id in a fixed order, then passes them to
 * the constructor. The first child that is not found ends the lookup with an exception naming that
 * id. getRoot hands back the root so the caller can add it to a list or container.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;

/**
 * View binding for the {@code music_video_comment_item_layout} layout.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView replayIcon;

  @NonNull
  public final AppCompatTextView replayName;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Stores the given views as they are. inflate supplies views from one freshly inflated tree, and
   * a direct caller must do the same so that the fields match what getRoot shows.
   */
  public CommentItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView count, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView like,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView replayIcon,
      @NonNull AppCompatTextView replayName, @NonNull AppCompatTextView text) {
    this.root = root;
    this.avatar = avatar;
    this.count = count;
    this.date = date;
    this.delete = delete;
    this.like = like;
    this.name = name;
    this.replayIcon = replayIcon;
    this.replayName = replayName;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters, and
    // the caller decides when the row is added to it.
    View root = inflater.inflate(R$layout.music_video_comment_item_layout, parent, false);
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed; for example, if commentDate is absent the lookups stop there and the message names
    // commentDate.
    int id;
    missingId: {
      id = R$id.commentAvatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R$id.commentCount;
      AppCompatTextView count = ViewBindings.findChildViewById(root, id);
      if (count == null) {
        break missingId;
      }

      id = R$id.commentDate;
      AppCompatTextView date = ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R$id.commentDelete;
      AppCompatImageView delete = ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R$id.commentLike;
      AppCompatImageView like = ViewBindings.findChildViewById(root, id);
      if (like == null) {
        break missingId;
      }

      id = R$id.commentName;
      AppCompatTextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R$id.commentReplay;
      AppCompatTextView replay = ViewBindings.findChildViewById(root, id);
      if (replay == null) {
        break missingId;
      }

      id = R$id.commentReplayIcon;
      AppCompatImageView replayIcon = ViewBindings.findChildViewById(root, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R$id.commentReplayName;
      AppCompatTextView replayName = ViewBindings.findChildViewById(root, id);
      if (replayName == null) {
        break missingId;
      }

      id = R$id.commentText;
      AppCompatTextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new CommentItemBinding((ConstraintLayout) root, avatar, count, date, delete, like,
          name, replayIcon, replayName, text);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // a view that exists but has the wrong type fails earlier, with ClassCastException at its
    // assignment.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
