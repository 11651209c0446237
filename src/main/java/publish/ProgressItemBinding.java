/*
 * Holds references to the views of a progress item: root and content ConstraintLayouts, title,
 * subtitle, count, summary and detail texts, and a ProgressBar. It does no lookup itself, so every
 * view must be found by whoever calls the constructor, and getRoot returns the root given first.
 */
package publish;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView detailView;

    /**
     * Arguments bind by position and five of them are TextViews, so swapping two of those compiles
     * but puts each text in the other's field.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull TextView titleView,
                               @NonNull TextView subtitleView,
                               @NonNull TextView countView,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView summaryView,
                               @NonNull TextView detailView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.progressBar = progressBar;
        this.summaryView = summaryView;
        this.detailView = detailView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
