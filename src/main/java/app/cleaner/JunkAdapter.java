/*
 * RecyclerView list adapter for the cleaner's junk rows, which mixes category headers and
 * file-group items in one list. submitList first filters the incoming entries by the view model's
 * current ListMode, then passes the result to ListAdapter, whose DiffUtil callback matches rows
 * and names the visible fields that changed. onCreateViewHolder inflates each row layout and gives
 * every holder a click handler tied to the view model. onBindViewHolder then sets the row's icons,
 * texts, spacing and spinner from its entry, and stores that entry on the holder for the click
 * listeners.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import binding.ChestViewBinding;
import com.albevo.music.modules.toolcenter.impl.R$drawable;
import com.albevo.music.modules.toolcenter.impl.R$id;
import com.albevo.music.modules.toolcenter.impl.R$layout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JunkAdapter extends ListAdapter {

    /**
     * Read on every submitList to choose the filter, and by the click handlers to dispatch
     * intents.
     */
    public final CleanerViewModel viewModel;

    public JunkAdapter(CleanerViewModel viewModel) {
        // Rows are matched by identity, using the icon resource for categories and the file paths
        // for items, and then compared by equals for their contents.
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                boolean same;
                JunkEntry oldItem = (JunkEntry) obj;
                JunkEntry newItem = (JunkEntry) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Only two entries of the same kind can have equal contents; a category and an
                // item are always different.
                if ((oldItem instanceof JunkCategory) && (newItem instanceof JunkCategory)) {
                    same = kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
                } else if ((oldItem instanceof JunkItem) && (newItem instanceof JunkItem)) {
                    same = kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
                } else {
                    same = false;
                }
                return same;
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                JunkEntry oldItem = (JunkEntry) obj;
                JunkEntry newItem = (JunkEntry) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                if ((oldItem instanceof JunkCategory) && (newItem instanceof JunkCategory)) {
                    // Categories are identified by icon resource alone, so two categories that
                    // share one icon count as the same row.
                    return ((JunkCategory) oldItem).getIconRes().intValue() == ((JunkCategory) newItem).getIconRes().intValue();
                }
                if (!(oldItem instanceof JunkItem) || !(newItem instanceof JunkItem)) {
                    return false;
                }
                // Items are identified by the ordered list of their files' absolute paths; the
                // same files in another order count as a different item.
                Iterable iterable = ((JunkItem) oldItem).files;
                // collectionSizeOrDefault returns the collection's size as the initial capacity,
                // or 10 if the iterable is not a collection.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((File) it.next()).getAbsolutePath());
                }
                Iterable iterable2 = ((JunkItem) newItem).files;
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((File) it2.next()).getAbsolutePath());
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(arrayList, arrayList2);
            }

            @Override
            public final Object getChangePayload(Object obj, Object obj2) {
                boolean sameItem;
                JunkEntry oldItem = (JunkEntry) obj;
                JunkEntry newItem = (JunkEntry) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Repeats the identity test of areItemsTheSame, because a payload only applies to
                // a row that DiffUtil has matched.
                if ((oldItem instanceof JunkCategory) && (newItem instanceof JunkCategory)) {
                    sameItem = ((JunkCategory) oldItem).getIconRes().intValue() == ((JunkCategory) newItem).getIconRes().intValue();
                } else if ((oldItem instanceof JunkItem) && (newItem instanceof JunkItem)) {
                    Iterable iterable = ((JunkItem) oldItem).files;
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((File) it.next()).getAbsolutePath());
                    }
                    Iterable iterable2 = ((JunkItem) newItem).files;
                    ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(((File) it2.next()).getAbsolutePath());
                    }
                    sameItem = kotlin.jvm.internal.Intrinsics.areEqual(arrayList2, arrayList3);
                } else {
                    sameItem = false;
                }
                // Names of the changed visible fields. Example: for a matched pair whose size text
                // goes from 1.2 MB to 0 B with the same status, the result is [size]; if the
                // status changes as well, it is [size, selectStatus]; an unmatched pair or an
                // unchanged pair gives an empty list.
                ArrayList arrayList = new ArrayList();
                if (sameItem) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getSizeText(), newItem.getSizeText())) {
                        arrayList.add("size");
                    }
                    if (oldItem.getStatus() != newItem.getStatus()) {
                        arrayList.add("selectStatus");
                    }
                }
                if (!arrayList.isEmpty()) {
                    kotlin.collections.CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", IdentityStringFunction.INSTANCE);
                }
                // The payload-aware bind below sets every field of the row, whatever this list
                // holds.
                return arrayList;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JunkViewHolder holder = (JunkViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_toolcenter_junk_item, parent, false);
        // i11 always holds the ID being looked up, so when a lookup fails the exception below
        // names the missing view.
        int i11 = R$id.collapse;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i11);
        if (imageView != null) {
            i11 = R$id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i11);
            if (textView != null) {
                i11 = R$id.divider;
                View findChildViewById = ViewBindings.findChildViewById(inflate, i11);
                if (findChildViewById != null) {
                    i11 = R$id.graySpace;
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, i11);
                    if (findChildViewById2 != null) {
                        i11 = R$id.icon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i11);
                        if (imageView2 != null) {
                            i11 = R$id.selectStatus;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i11);
                            if (imageView3 != null) {
                                i11 = R$id.size;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i11);
                                if (textView2 != null) {
                                    i11 = R$id.spaceBottom;
                                    Space space = (Space) ViewBindings.findChildViewById(inflate, i11);
                                    if (space != null) {
                                        i11 = R$id.spaceTop;
                                        Space space2 = (Space) ViewBindings.findChildViewById(inflate, i11);
                                        if (space2 != null) {
                                            i11 = R$id.title;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i11);
                                            if (textView3 != null) {
                                                // Each required child was found: they are wrapped in
                                                // the binding, and the holder gets its own click
                                                // handler bound to this adapter.
                                                return new JunkViewHolder(new ChestViewBinding((ConstraintLayout) inflate, imageView, textView, findChildViewById, findChildViewById2, imageView2, imageView3, textView2, space, space2, textView3), new AdapterClickHandler(this));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i11);
        // Reached only when a required child is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void submitList(List list) {
        ArrayList arrayList;
        ArrayList arrayList2 = null;
        // Categories are collected first: the CategoriesOnly branch submits them, and the
        // UnselectedItems branch checks their collapsed flags. A null list leaves this null.
        if (list != null) {
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof JunkCategory) {
                    arrayList3.add(obj);
                }
            }
            arrayList = arrayList3;
        } else {
            arrayList = null;
        }
        // The view model's state must be a ListMode, or this cast throws ClassCastException.
        ListMode listMode = (ListMode) this.viewModel.currentState();
        if (kotlin.jvm.internal.Intrinsics.areEqual(listMode, ListMode.CategoriesOnly.INSTANCE)) {
            super.submitList(arrayList);
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(listMode, ListMode.UnselectedItems.INSTANCE)) {
            // Keeps every category and each item whose junk type matches no collapsed category.
            // Example: with a collapsed Cache category and an expanded Apk category, Cache items
            // are dropped and Apk items stay.
            if (list != null) {
                ArrayList arrayList4 = new ArrayList();
                for (Object obj2 : list) {
                    boolean visible = true;
                    JunkEntry junkEntry2 = (JunkEntry) obj2;
                    // Items of a collapsed category are hidden
                    if ((junkEntry2 instanceof JunkItem) && arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            JunkCategory junkCategory = (JunkCategory) it.next();
                            // The loop does not stop at the first match; any one collapsed
                            // category with an equal junk type hides the item.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(junkEntry2.getJunkType(), junkCategory.junkType) && junkCategory.collapsed) {
                                visible = false;
                            }
                        }
                    }
                    if (visible) {
                        arrayList4.add(obj2);
                    }
                }
                arrayList2 = arrayList4;
            }
            super.submitList(arrayList2);
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(listMode, ListMode.NonEmptyItems.INSTANCE)) {
            // Shows only items, with no categories, and drops items whose file list is empty.
            if (list != null) {
                ArrayList arrayList5 = new ArrayList();
                for (Object obj3 : list) {
                    if (obj3 instanceof JunkItem) {
                        arrayList5.add(obj3);
                    }
                }
                ArrayList arrayList6 = new ArrayList();
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (!((JunkItem) next).files.isEmpty()) {
                        arrayList6.add(next);
                    }
                }
                arrayList2 = arrayList6;
            }
            super.submitList(arrayList2);
            return;
        }
        // Idle, Scanning and any other state submit the list unfiltered, categories and items
        // alike.
        super.submitList(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        boolean showGraySpace;
        int statusIconRes;
        JunkViewHolder holder = (JunkViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Looks one row ahead; nextIsCategory stays false for the last row.
        int nextPosition = position + 1;
        boolean nextIsCategory = false;
        if (nextPosition < super.getCurrentList().size()) {
            if (super.getItem(nextPosition) instanceof JunkCategory) {
                nextIsCategory = true;
            } else {
                nextIsCategory = false;
            }
        }
        Object item = super.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        JunkEntry item2 = (JunkEntry) item;
        ImageView imageView = holder.binding.selectStatus;
        // A cleanStatus of 1 or 3 shows the spinning loading icon; any other value stops the
        // spinner and shows a selection icon.
        if (item2.getCleanStatus() != 3 && item2.getCleanStatus() != 1) {
            ImageView imageView2 = holder.binding.selectStatus;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.selectStatus");
            JunkViewHolder.setRotating(imageView2, false);
            // Status 1, 2 and 3 map to the unselected, selected and all-selected icons; any other
            // value throws NoWhenBranchMatchedException.
            int status = item2.getStatus();
            if (status != 1) {
                if (status == 2) {
                    statusIconRes = R$drawable.music_toolcenter_selected;
                } else {
                    if (status != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    statusIconRes = R$drawable.music_toolcenter_all_selected;
                }
            } else {
                statusIconRes = R$drawable.music_toolcenter_unselected;
            }
        } else {
            ImageView imageView3 = holder.binding.selectStatus;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "binding.selectStatus");
            JunkViewHolder.setRotating(imageView3, true);
            statusIconRes = R$drawable.music_toolcenter_loading;
        }
        imageView.setImageResource(statusIconRes);
        Number iconRes = item2.getIconRes();
        if (iconRes != null) {
            holder.binding.icon.setImageResource(iconRes.intValue());
        }
        // Set after the resource, so an entry that has both a resource and a drawable shows the
        // drawable.
        Drawable icon = item2.getIcon();
        if (icon != null) {
            holder.binding.icon.setImageDrawable(icon);
        }
        holder.binding.title.setText(item2.getTitle());
        holder.binding.size.setText(item2.getSizeText());
        boolean isCategory = item2 instanceof JunkCategory;
        if (isCategory) {
            TextView textView = holder.binding.title;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
            TextViewExtKt.applyBoldFont(textView);
        } else {
            TextView textView2 = holder.binding.title;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.title");
            TextViewExtKt.applyRegularFillFont(textView2);
        }
        // Items get top and bottom spacing, the description and the gray space; categories get the
        // divider and the collapse arrow.
        Space space = holder.binding.spaceTop;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(space, "binding.spaceTop");
        boolean collapsed = true;
        ViewExtKt.setVisibilityState(space, !isCategory, false);
        Space space2 = holder.binding.spaceBottom;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(space2, "binding.spaceBottom");
        ViewExtKt.setVisibilityState(space2, !isCategory, false);
        View view = holder.binding.divider;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.divider");
        ViewExtKt.setVisibilityState(view, isCategory, false);
        View view2 = holder.binding.graySpace;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.graySpace");
        // This graySpace visibility is overwritten further down, where it also depends on the next
        // row.
        ViewExtKt.setVisibilityState(view2, !isCategory, false);
        ImageView imageView4 = holder.binding.collapse;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "binding.collapse");
        ViewExtKt.setVisibilityState(imageView4, isCategory, false);
        TextView textView3 = holder.binding.description;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.description");
        ViewExtKt.setVisibilityState(textView3, !isCategory, false);
        holder.binding.description.setText(item2.getDescription());
        ImageView imageView5 = holder.binding.collapse;
        JunkCategory junkCategory;
        if (isCategory) {
            junkCategory = (JunkCategory) item2;
        } else {
            junkCategory = null;
        }
        if (!(junkCategory != null ? junkCategory.collapsed : false)) {
            collapsed = false;
        }
        // The arrow turns 180 degrees for a collapsed category; it stays at 0 for expanded
        // categories and for items, because collapsed is set false whenever the entry is not a
        // category.
        imageView5.setRotation(collapsed ? 180.0f : 0.0f);
        View view3 = holder.binding.graySpace;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.graySpace");
        // Gray space marks the end of a group: it shows only on an item directly followed by a
        // category. Example: in [Cache, item1, item2, Apk, item3] only item2 shows it, and item3,
        // as the last row, does not.
        if (!isCategory && nextIsCategory) {
            showGraySpace = true;
        } else {
            showGraySpace = false;
        }
        ViewExtKt.setVisibilityState(view3, showGraySpace, false);
        // Stored last, so that the click listeners act on the entry this row now displays.
        holder.item = item2;
    }
}
