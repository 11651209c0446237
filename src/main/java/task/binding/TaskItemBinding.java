package task.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one daily task row (music_task_item_daily_earn): the root, which is also the card,
 * the coin label, description, post button, progress bar with its text, and the title, all fixed
 * at construction.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView post;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  public TaskItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout card,
      @NonNull TextView coin, @NonNull TextView desc, @NonNull TextView post,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView title) {
    this.root = root;
    this.card = card;
    this.coin = coin;
    this.desc = desc;
    this.post = post;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
