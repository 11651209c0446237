package com.albevo.music.modules.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;

import app.video.binding.CommentItemBinding;
import app.video.comment.CommentAdapter;

/** The comment sheet's rows as its list shows them. */
final class CommentRows {
    private CommentRows() {
    }

    /** The shown comment row whose text is the given one, or null. */
    static CommentItemBinding row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof CommentAdapter.ParentViewHolder
                    && text.contentEquals(((CommentAdapter.ParentViewHolder) holder).binding.text.getText())) {
                return ((CommentAdapter.ParentViewHolder) holder).binding;
            }
        }
        return null;
    }

    /** The view under root showing the text, or the nearest of its parents that takes taps. */
    static View tappable(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
