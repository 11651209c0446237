/*
 * View holder whose item view is a HomeTabView that matches its parent in width and height.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public FileViewHolder(Context context) {
        super(createItemView(context));
    }

    /**
     * The method is static because it runs inside the super constructor call, before the instance
     * exists.
     */
    private static View createItemView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new HomeTabView(context, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return view;
    }
}
