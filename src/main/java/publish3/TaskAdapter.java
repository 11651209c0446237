/*
 * Displays TaskMeta rows in a RecyclerView through a diffing ListAdapter. onCreateViewHolder
 * inflates the task item layout, looks up every required child view and wraps them in a
 * ProgressItemBinding. TaskViewHolder then styles the backgrounds once per holder, while
 * onBindViewHolder fills texts, progress and a click listener from the item at each position. Rows
 * are matched by task type and redrawn only when some TaskMeta field changes.
 */
package publish3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;
import shape.ShapeDrawableBuilder;
import publish.ProgressItemBinding;

public final class TaskAdapter extends ListAdapter
{
    public TaskAdapter( TaskViewModel videoViewModel )
    {
        super( new DiffUtil.ItemCallback()
        {
            // Delegates to TaskMeta.equals, which compares all ten fields, so any change such as a
            // new progressStatus triggers a rebind of that row.
            public final boolean areContentsTheSame( Object param1, Object param2 )
            {
                Intrinsics.checkNotNullParameter((TaskMeta) param1, "oldItem");
                Intrinsics.checkNotNullParameter((TaskMeta) param2, "newItem");
                return Intrinsics.areEqual((TaskMeta) param1,(TaskMeta) param2 );
            }

            // Row identity is the task type alone, so two tasks sharing a type in one list are
            // treated as the same row when animating changes.
            public final boolean areItemsTheSame( Object param1, Object param2 )
            {
                Intrinsics.checkNotNullParameter( (TaskMeta) param1, "oldItem");
                Intrinsics.checkNotNullParameter( (TaskMeta) param2, "newItem");
                return Intrinsics.areEqual(((TaskMeta) param1).getTaskType(),((TaskMeta) param2).getTaskType() );
            }
        });

        // The view model is only null-checked; the adapter keeps no reference to it.
        Intrinsics.checkNotNullParameter(videoViewModel, "videoViewModel");
    }



    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position )
    {
        TaskViewHolder taskViewHolder;

        Intrinsics.checkNotNullParameter(taskViewHolder = ( (TaskViewHolder) holder ), "holder");
        Object rawItem = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(rawItem, "getItem(position)");
        TaskMeta item = (TaskMeta) rawItem;

        // The title goes to detailView, "+" and the reward amount go to titleView, and the
        // description goes to subtitleView; a reward of "20" shows as "+20", and a null reward
        // shows as "+null" through string concatenation.
        taskViewHolder.binding.detailView.setText((CharSequence)item.getTitle() );
        taskViewHolder.binding.titleView.setText((CharSequence)(
                "+"+item.getRewardAmount()) );
        taskViewHolder.binding.subtitleView.setText((CharSequence)item.getDesc() );

        // taskValue is the bar maximum and targetValue its progress, so targetValue 2 with
        // taskValue 5 draws the bar at 2 of 5 and shows "2/5".
        taskViewHolder.binding.progressBar.setMax(item.getTaskValue());
        taskViewHolder.binding.progressBar.setProgress(item.getTargetValue());
        taskViewHolder.binding.summaryView.setText((CharSequence)(item.getTargetValue()+"/"+item.getTaskValue()) );
        // Only multi-step tasks (taskValue above 1) show the bar and count. Both branches set
        // visibility because holders are recycled and would otherwise keep the previous row's
        // setting.
        if(item.getTaskValue() >1 )
        {
            taskViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
            taskViewHolder.binding.summaryView.setVisibility(View.VISIBLE);
        }
        else
        {
            taskViewHolder.binding.progressBar.setVisibility(View.GONE);
            taskViewHolder.binding.summaryView.setVisibility(View.GONE);

        }

        TextView postView;

        (postView = taskViewHolder.binding.countView).setOnClickListener(
                      new TaskClickListener( postView, item ) );

        // progressStatus 3 disables the button, which makes the holder's state-list background
        // switch to its disabled drawable. Enabled is set explicitly in the other branch so a
        // recycled disabled button is turned back on.
        if(item.getProgressStatus() !=3)
        {
            postView.setText(item.getButtonTxt());
            postView.setEnabled(true);
        }
        else
        {
            postView.setText(item.getButtonTxt());
            postView.setEnabled(false);

        }

    }

    /**
     * Each required child is looked up in turn, and missingId always holds the id being searched.
     * When a lookup returns null, the fall-through below therefore names exactly that view; for
     * example, a layout without taskPost fails with a message naming taskPost.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from( parent.getContext() ).inflate(
                R$layout.music_publish_item_task,
                parent,
                false );
        // The inflated root must be a ConstraintLayout, and it is passed twice to the binding, as
        // its root and as its content layout.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int missingId = R$id.taskCoin;
        TextView coinView = (TextView) ViewBindings.findChildViewById( view, missingId );
        if( coinView != null )
        {
            missingId = R$id.taskDesc;
            TextView descView = (TextView) ViewBindings.findChildViewById( view, missingId );
            if( descView != null )
            {
                missingId = R$id.taskPost;
                TextView postView = (TextView) ViewBindings.findChildViewById( view, missingId );
                if( postView != null )
                {
                    missingId = R$id.taskProgress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById( view, missingId );
                    if( progressBar != null )
                    {
                        missingId = R$id.taskProgressTxt;
                        TextView progressTextView = (TextView) ViewBindings.findChildViewById( view, missingId );
                        if( progressTextView != null )
                        {
                            missingId = R$id.taskTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById( view, missingId );
                            if( titleView != null )
                            {
                                ProgressItemBinding binding = new ProgressItemBinding( rootLayout, rootLayout, coinView,
                                        descView, postView, progressBar, progressTextView, titleView );
                                return (RecyclerView.ViewHolder) (new TaskAdapter.TaskViewHolder( binding ));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName( missingId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    /**
     * Holds one bound task row. Background drawables are built once in the constructor, not on
     * every bind, so rebinding only changes texts, visibility and enabled state.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder
    {
        public final ProgressItemBinding binding;

        public TaskViewHolder( ProgressItemBinding binding )
        {
            // The binding root becomes this holder's itemView.
            super( binding.rootLayout );
            this.binding = binding;

            View backgroundView;
            {
                ShapeDrawableBuilder builder;
                (builder = new ShapeDrawableBuilder()).solidColor( R$color.music_guidelines_white );
                builder.setCornerRadius( 4.0F, true );
                                      backgroundView = (android.view.View)binding.contentLayout;
                ( backgroundView ).setBackground( (Drawable) builder.build() );
            }

            {
                ShapeDrawableBuilder coinBuilder;
                (coinBuilder = new ShapeDrawableBuilder()).solidColor( R$color.music_guidelines_FFFFFBDF );
                coinBuilder.setCornerRadius( 8.0F, true );
                coinBuilder.setStroke(R$color.music_guidelines_FFFADF2D, 0.5F);        backgroundView = (android.view.View) binding.titleView;
                (  backgroundView ).setBackground( (Drawable) coinBuilder.build() );
            }

            {
                Drawable disabledDrawable;
                Drawable enabledDrawable;
                {
                    enabledDrawable = (Drawable)android.support.v4.media.a_2.a( new ShapeDrawableBuilder(),
                            R$color.music_guidelines_FFFF247B, 2.0F, true );
                    disabledDrawable = (Drawable)android.support.v4.media.a_2.a(new ShapeDrawableBuilder(),
                            R$color.music_guidelines_FFCCCCCC, 2.0F,
                       true );
                          backgroundView = (android.view.View)binding.countView;
                }

                // -16842910 is the negated android.R.attr.state_enabled, i.e. the disabled state
                StateListDrawable stateDrawable = new StateListDrawable();
                // StateListDrawable uses the first state set that matches, and an empty set
                // matches every state, so the disabled entry must be added first or it would never
                // be shown.
                stateDrawable.addState( new int[]{ -16842910 }, (Drawable) disabledDrawable );
                stateDrawable.addState( new int[0], (Drawable) enabledDrawable );
                backgroundView.setBackground( (Drawable) stateDrawable );
            }

        }
    }
}
