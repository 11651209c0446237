/*
 * RecyclerView adapter that lists the fixed LANGUAGES entries as rows. onCreateViewHolder inflates
 * a row layout and checks its four child views into a ProfileCardBinding held by a
 * LanguageViewHolder. onBindViewHolder fills the two texts, shows the check icon only on the row
 * equal to LanguageItem.Resolver.saved(), and installs a DebouncedClickListener that reports the
 * row's item through onItemClick. The list is copied once at construction and is not changed
 * anywhere in this adapter.
 */
package app.preferences.language;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ProfileCardBinding;
import app.ui.view.ViewExtKt;

import com.albevo.music.modules.preferences.R$id;
import com.albevo.music.modules.preferences.R$layout;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Receives the tapped LanguageItem; DebouncedClickListener invokes it through this field.
     */
    public final Function1<LanguageItem, Unit> onItemClick;

    /**
     * The adapter's own copy of LANGUAGES, so positions follow that list's order: position 0 is
     * Simplified Chinese and position 1 is English.
     */
    public final ArrayList items;

    public LanguageAdapter(Function1<LanguageItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        arrayList.addAll(LanguageItem.LANGUAGES);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder holder2 = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        LanguageItem item = (LanguageItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ProfileCardBinding profileCardBinding = holder2.binding;
        profileCardBinding.valueText.setText(item.name);
        profileCardBinding.titleText.setText(item.englishName);
        ImageView selected = profileCardBinding.iconImage;
        Intrinsics.checkNotNullExpressionValue(selected, "selected");
        ArrayList arrayList = LanguageItem.LANGUAGES;
        // saved() reads the persisted choice on every bind and always returns one of the six
        // LANGUAGES entries, so exactly one row, the one whose three fields equal that entry,
        // shows the icon.
        ViewExtKt.setVisibilityState(selected, Intrinsics.areEqual(item, LanguageItem.Resolver.saved()), false);
        View view = holder2.itemView;
        // A new listener is set on each bind because a recycled row view may now show a different
        // item.
        view.setOnClickListener(new DebouncedClickListener(view, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would
        // give the view a parent before RecyclerView adds it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_preferences_item_language, parent, false);
        int id = R$id.divider;
        // Children are checked in order. id keeps the ID last tried, so the exception names the
        // missing view.
        View findChildViewById = ViewBindings.findChildViewById(inflate, id);
        if (findChildViewById != null) {
            id = R$id.englishName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                id = R$id.name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView2 != null) {
                    id = R$id.selected;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (imageView != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // be one.
                        return new LanguageViewHolder(new ProfileCardBinding((ConstraintLayout) inflate, findChildViewById, textView, textView2, imageView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
