/*
 * Displays a video's comments as a RecyclerView list with three kinds of row: parent comments,
 * indented child replies, and rows that expand or fold a thread. Each row is read from
 * viewModel.items by position. Each user action is sent back as a CommentAction through
 * viewModel.dispatchIntent. The view model owns the list, and this adapter only draws rows and
 * forwards taps. A bind with a payload redraws only the like state or the fold state, so a row
 * does not have to be rebuilt. Likes are logged to AnalyticsTracker using the video fields and
 * page title held here.
 */
package app.video.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;
import com.albevo.music.modules.video.impl.R$string;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Objects;

import app.content.model.CommentItem;
import app.content.model.CommentType;
import app.content.model.FoldState;
import app.content.model.TargetInfo;
import app.content.model.VideoItemData;
import app.di.AppHelper;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import app.video.binding.CommentItemBinding;
import app.video.binding.VideoProgressBinding;
import ui.dialog.MusicGuidelinesDialog;
import user.model.AccountModel;

/**
 * Row diffing goes through CommentItemDiffCallback. The view type of each row is the ordinal of
 * the item's CommentType, and onCreateViewHolder maps it back with the same ordinals.
 */
public final class CommentAdapter extends ListAdapter<CommentItem, CommentAdapter.CommentViewHolder> {

    /**
     * Hosts the delete dialog through its child fragment manager and is the screen passed to the
     * login request.
     */
    public final Fragment fragment;
    public final CommentViewModel viewModel;
    /**
     * Supplies the publisher, code, pvid and channel fields for the like analytics event.
     */
    public final VideoItemData videoItemData;
    /**
     * Sent as page_title in the like analytics event.
     */
    public final String pageTitle;

    public CommentAdapter(Fragment fragment, CommentViewModel viewModel, VideoItemData videoItemData, String pageTitle) {
        super(new CommentItemDiffCallback());
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.videoItemData = videoItemData;
        this.pageTitle = pageTitle;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Items are read from viewModel.items, not from the ListAdapter's own list, so this list
        // and the view model's must stay in step.
        CommentItem currentComment = viewModel.items.get(position);
        holder.bind(currentComment);

        if (position >= getItemCount() - 6 && viewModel.hasMore) {
            viewModel.dispatchIntent(CommentAction.ClearAll.INSTANCE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both this method and onCreateViewHolder use ordinals, so reordering CommentType keeps
        // them consistent.
        return viewModel.items.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // PAREN and CHILD rows inflate the same CommentItemBinding layout. Only the holder class
        // differs, and it sets the indent and avatar size. Any other type gets the expand row.
        if (viewType == CommentType.PAREN.ordinal()) {
            return new ParentViewHolder(app.video.binding.CommentItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == CommentType.CHILD.ordinal()) {
            return new ChildViewHolder(app.video.binding.CommentItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R$layout.music_video_comment_expand_item_layout, parent, false);
            // Each view is looked up in order, and id always holds the last id tried. If a view is
            // missing, the exception names that exact resource.
            int id = R$id.commentArrow;
            AppCompatImageView commentArrow = ViewBindings.findChildViewById(view, id);
            if (commentArrow != null) {
                id = R$id.commentExpand;
                AppCompatTextView commentExpand = ViewBindings.findChildViewById(view, id);
                if (commentExpand != null) {
                    id = R$id.commentLoading;
                    ProgressBar commentLoading = ViewBindings.findChildViewById(view, id);
                    if (commentLoading != null) {
                        return new ExpandViewHolder(new app.video.binding.VideoProgressBinding(
                                (ConstraintLayout) view, commentArrow, commentExpand, commentLoading));
                    }
                }
            }
            // The message comes from getResourceName, for example the full name of commentLoading
            // if only that view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder,
                                 int position,
                                 @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // any later payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            CommentItem comment = viewModel.items.get(position);
            Object payload = payloads.get(0);
            // A CommentTarget payload redraws only the like icon and count. A ReplyTarget payload
            // redraws only the fold row, and the other holders ignore it through their empty
            // methods.
            if (payload instanceof InputTarget.CommentTarget) {
                holder.bindLikeState(comment);
            } else if (payload instanceof InputTarget.ReplyTarget) {
                holder.bindFoldState(comment);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it.
        // Because the return type is RuntimeException, callers can write throw rethrow(e) and the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }

    /**
     * Full binds go through bind. The two partial methods serve the payload path: bindFoldState
     * for ReplyTarget and bindLikeState for CommentTarget.
     */
    public abstract class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(CommentItem data);

        public abstract void bindFoldState(CommentItem data);

        public abstract void bindLikeState(CommentItem data);


    }

    public class ParentViewHolder extends CommentViewHolder {

        public final app.video.binding.CommentItemBinding binding;

        public ParentViewHolder(app.video.binding.CommentItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(CommentItem data) {
            bindLike(data);


            // Each bind attaches new listeners that capture the current data, so a recycled holder
            // never acts on the item it showed before.
            binding.root.setOnLongClickListener(new ItemLongClickListener(CommentAdapter.this, this));

            String uid = null;
            // When no account is loaded, uid stays null. Objects.equals then shows delete only if
            // the comment's uid is also null.
            AccountModel accountModel = AppHelper.userInfo;
            if (accountModel != null) {
                uid = accountModel.uid;
            }
            boolean isMyComment = Objects.equals(uid, data.getUid());


            ViewExtKt.setVisibilityState(binding.delete, isMyComment, false);

            TargetInfo targetInfo = data.getTargetInfo();
            // The reply-to name is hidden when there is no target, or when the target is the
            // author of the parent comment (PUID). In that case the name stretches between the
            // avatar and the like button with MATCH_CONSTRAINT, and its max width is lifted with
            // -1.
            if (targetInfo == null || Objects.equals(targetInfo.getUid(), data.getPUID())) {
                ViewExtKt.setVisibilityState(binding.replayIcon, false, false);
                ViewExtKt.setVisibilityState(binding.replayName, false, false);
                binding.name.setMaxWidth(-1);
                final ConstraintLayout.LayoutParams nameParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                nameParams.setMarginStart(ScreenMetrics.dpToPx(10.0F));
                nameParams.topToTop = binding.avatar.getId();
                nameParams.startToEnd = binding.avatar.getId();
                nameParams.endToStart = binding.like.getId();
                nameParams.setMarginEnd(ScreenMetrics.dpToPx(15.0F));
                binding.name.setLayoutParams(nameParams);
            } else {
                // When the row replies to someone other than the parent author, the arrow and
                // target nickname are shown. The author name is capped at 120dp so the target's
                // name still fits on the line.
                ViewExtKt.setVisibilityState(binding.replayIcon, true, false);
                ViewExtKt.setVisibilityState(binding.replayName, true, false);
                binding.replayName.setText(targetInfo.getNickname());
                binding.name.setMaxWidth(ScreenMetrics.dpToPx(120.0F));
                final ConstraintLayout.LayoutParams nameParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                nameParams.setMarginStart(ScreenMetrics.dpToPx(10.0F));
                nameParams.topToTop = binding.avatar.getId();
                nameParams.startToEnd = binding.avatar.getId();
                binding.name.setLayoutParams(nameParams);
            }


            AppCompatImageView avatar = binding.avatar;
            // Loads the small avatar through Coil's shared loader with a circle crop. The request
            // is enqueued, so the image arrives asynchronously.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatar.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(avatar.getContext());
            requestBuilder.data(data.getAvatarSmall());
            requestBuilder.target(avatar);
            requestBuilder.transformations(new coil.transform.CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());

            binding.name.setText(data.getNickname());
            binding.text.setText(data.getText());
            binding.date.setText(data.getPublishDate());

            // 回复
            binding.root.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(@NonNull View view) {
                    // Replying needs a login. The action carries this comment's uid, nickname and
                    // avatar as the reply target, along with the adapter position read at tap
                    // time.
                    requireLogin(() -> {
                        viewModel.dispatchIntent(
                                new CommentAction.ReplayAction(getBindingAdapterPosition(),
                                        new TargetInfo(
                                                data.getUid(),
                                                data.getNickname(),
                                                data.getAvatarSmall()
                                        ))
                        );
                        return kotlin.Unit.INSTANCE;
                    });
                }
            });


            // 删除
            binding.delete.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(@NonNull View view) {

                    MusicGuidelinesDialog dialog = MusicGuidelinesDialog.Factory.newInstance(
                            view.getContext().getString(R$string.music_video_delete_comment_title),
                            view.getContext().getString(R$string.music_video_delete_comment_desc),
                            view.getContext().getString(R$string.music_video_delete_sure),
                            view.getContext().getString(R$string.music_video_delete_cancel)
                    );
                    dialog.listener = new MusicGuidelinesDialog.ActionListener() {
                        @Override
                        public void onSure() {
                            // The position is read when the user confirms, not when the row was
                            // bound, so deletions or inserts made while the dialog was open are
                            // already reflected.
                            viewModel.dispatchIntent(
                                    new CommentAction.DeleteComment(getBindingAdapterPosition())
                            );
                            // dismissAllowingStateLoss lets the dialog close even after the
                            // fragment's state has been saved, where a plain dismiss would throw.
                            dialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismissAllowingStateLoss();
                        }
                    };
                    dialog.show(fragment.getChildFragmentManager(), "deleteConfirmDialog");

                }
            });


            // 点赞
            binding.count.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(@NonNull View view) {
                    // A tap on the count runs the like button's listener, so both taps share one
                    // analytics and login path.
                    binding.like.callOnClick();
                }
            });

            binding.like.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(@NonNull View view) {

                    // remarks combines the login state and comment id. For example, state 1 and
                    // comment id 123 give "1:123".
                    StringBuilder builder = new StringBuilder();
                    builder.append(AppHelper.getLoginState())
                            .append(":")
                            .append(data.getCommentId());

                    try {
                        JSONObject object = new JSONObject();
                        object.putOpt("page_title", pageTitle);
                        object.putOpt("element_name", "commentLike");
                        object.putOpt("music_user_id", videoItemData.getPublisherUid());
                        object.putOpt("music_id", videoItemData.getAbTag());
                        object.putOpt("music_code", videoItemData.getCode());
                        object.putOpt("pvid", videoItemData.getPvId());
                        object.putOpt("channel", videoItemData.getChannel());
                        object.putOpt("remarks", builder.toString());
                        // The event is tracked before the login check, so a like tap is logged
                        // even when the user is not logged in and the like never dispatches.
                        AnalyticsTracker.queue.track("element_click", object);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unwrapped through rethrow.
                        throw rethrow(e);
                    }

                    requireLogin(() -> {
                        viewModel.dispatchIntent(
                                new CommentAction.CommentLikeChanged(getBindingAdapterPosition())
                        );
                        return kotlin.Unit.INSTANCE;
                    });
                }
            });


        }

        public final void bindLike(CommentItem data) {
            // Only an isPraised value of 1 shows the liked drawable, and every other value shows
            // the unliked one.
            binding.like.setBackgroundResource(data.getIsPraised() == 1 ? R$drawable.music_video_comment_like : R$drawable.music_video_comment_unlike);
            binding.count.setText(data.getPraiseNum());
        }

        /**
         * A login state of 1 runs the callback right away. Any other state hands the callback,
         * wrapped in ActionCallbackAdapter, to AppHelper's login request for this fragment.
         */
        private void requireLogin(@NonNull kotlin.jvm.functions.Function0 callback) {

            int loginMethod = AppHelper.getLoginState();

            if (loginMethod != 1) {
                AppHelper.requestLoginResult(fragment, new ActionCallbackAdapter(callback));
            } else {
                callback.invoke();
            }

        }

        /**
         * Parent and child rows have no fold state, so a ReplyTarget payload leaves them
         * unchanged.
         */
        @Override
        public final void bindFoldState(CommentItem newData) {
        }

        @Override
        public final void bindLikeState(CommentItem data) {
            bindLike(data);
        }
    }

    /**
     * 子评论
     */
    public final class ChildViewHolder extends ParentViewHolder {

        public final app.video.binding.CommentItemBinding binding;

        public ChildViewHolder(app.video.binding.CommentItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(CommentItem data) {
            // The 42dp start padding is set before super.bind, and the other paddings are kept.
            // Child holders only ever bind CHILD items, so the indent never leaks onto parent
            // rows.
            binding.root.setPadding(ScreenMetrics.dpToPx(42.0F), binding.root.getPaddingTop(), binding.root.getPaddingRight(), binding.root.getPaddingBottom());
            super.bind(data);

            // The avatar is shrunk to 20dp after the parent bind has laid out the name
            // constraints.
            binding.avatar.getLayoutParams().width = ScreenMetrics.dpToPx(20.0F);
            binding.avatar.getLayoutParams().height = ScreenMetrics.dpToPx(20.0F);
        }
    }


    public final class ExpandViewHolder extends CommentViewHolder {

        public final app.video.binding.VideoProgressBinding binding;
        /**
         * Updated by every bindFoldState call. The click listener reads this field rather than the
         * data it captured, so after a payload-only fold update a tap acts on the newest state.
         */
        public CommentItem innerData;

        public ExpandViewHolder(app.video.binding.VideoProgressBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(CommentItem data) {
            bindFoldState(data);

            binding.root.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(@NonNull View view) {

                    // A fully unfolded thread folds back. A folded or partly unfolded thread loads
                    // more children for its parent comment id. A row in LOADING state falls to the
                    // default case and does nothing.
                    switch (innerData.getInteractionState()) {
                        case FULL_UNFOLD:
                            viewModel.dispatchIntent(new CommentAction.FoldAll(getBindingAdapterPosition()));
                            break;
                        case UNFOLD:
                        case FOLD:
                            viewModel.dispatchIntent(
                                    new CommentAction.LoadChildComments(
                                            innerData.getPCommentID(),
                                            getBindingAdapterPosition()
                                    )
                            );
                            break;
                        default:
                            Objects.toString(data.getInteractionState());
                            break;
                    }
                }
            });
        }

        @Override
        public void bindFoldState(CommentItem newData) {
            innerData = newData;
            FoldState type = newData.getInteractionState();
            int index = getBindingAdapterPosition();
            Objects.toString(type);

            Context context = binding.root.getContext();

            // While LOADING, the arrow and text are hidden and only the progress bar shows. In
            // every other state the reverse holds.
            ViewExtKt.setVisibilityState(binding.image, newData.getInteractionState() != FoldState.LOADING, false);
            ViewExtKt.setVisibilityState(binding.text, newData.getInteractionState() != FoldState.LOADING, false);
            ViewExtKt.setVisibilityState(binding.progress, newData.getInteractionState() == FoldState.LOADING, false);

            switch (newData.getInteractionState()) {
                case FULL_UNFOLD:
                    binding.text.setText(context.getString(R$string.music_video_comment_fold_back));
                    binding.image.setBackgroundResource(com.albevo.music.guidelines.R$drawable.music_guidelines_secondary_up_arrow);
                    break;
                case UNFOLD:
                    binding.text.setText(context.getString(R$string.music_video_comment_view_more));
                    binding.image.setBackgroundResource(com.albevo.music.guidelines.R$drawable.music_guidelines_secondary_down_arrow);
                    break;
                case FOLD:
                    // The collapsed label is formatted with the reply count, which is passed as
                    // the string's format argument.
                    binding.text.setText(context.getString(R$string.music_video_comment_view_replies, newData.getReplyNum()));
                    binding.image.setBackgroundResource(com.albevo.music.guidelines.R$drawable.music_guidelines_secondary_down_arrow);
                    break;
                default:
                    Objects.toString(newData.getInteractionState());
                    break;
            }

        }

        /**
         * Expand rows have no like state, so a CommentTarget payload leaves them unchanged.
         */
        @Override
        public void bindLikeState(CommentItem data) {
        }

    }


}
