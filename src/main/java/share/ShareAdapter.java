/*
 * RecyclerView adapter for a fixed row of share targets. Each bound row gets a
 * ShareItemClickListener that hands the row's ShareType to shareClick. Its icon is loaded with
 * Coil and cropped to a circle, and its title is set from a string resource.
 */
package share;

import app.task.AppUtils;

import coil.request.ImageRequest;

import coil.transform.CircleCropTransformation;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemCardBinding;

import com.albevo.music.modules.share.impl.R$drawable;
import com.albevo.music.modules.share.impl.R$id;
import com.albevo.music.modules.share.impl.R$layout;
import com.albevo.music.modules.share.impl.R$string;

import coil.ImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    /**
     * Four entries in display order: SMS, copy link, WhatsApp, Telegram. getItemCount is therefore
     * 4, and positions 0 to 3 map onto these entries.
     */
    public final List<ShareItemData> items = CollectionsKt.listOf(new ShareItemData[]{new ShareItemData(ShareType.Sms.INSTANCE, R$drawable.music_share_sms, R$string.music_share_sms), new ShareItemData(ShareType.CopyLink.INSTANCE, R$drawable.music_share_copy_link, R$string.music_share_copy_link), new ShareItemData(ShareType.WhatsApp.INSTANCE, R$drawable.music_share_wahtsapp, R$string.music_share_whatsapp), new ShareItemData(ShareType.Telegram.INSTANCE, R$drawable.music_share_telegram, R$string.music_share_telegram)});
    public final Function1<ShareType, Unit> shareClick;

    public ShareAdapter(Function1<ShareType, Unit> shareClick) {
        Intrinsics.checkNotNullParameter(shareClick, "shareClick");
        this.shareClick = shareClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself. id holds
     * the child looked up last, so the exception names whichever of shareIcon or shareTitle is
     * missing.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.music_share_share_item, viewGroup, false);
        int id = R$id.shareIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (appCompatImageView != null) {
            id = R$id.shareTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
            if (appCompatTextView != null) {
                return new ShareViewHolder(new ItemCardBinding((ConstraintLayout) viewInflate, appCompatImageView, appCompatTextView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * A new click listener is set on every bind, so a recycled row reports the item currently
     * bound to it rather than an earlier one.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ShareViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareItemData shareItemData = this.items.get(position);
        Intrinsics.checkNotNullParameter(shareItemData, "itemData");
        View view = holder.itemView;
        view.setOnClickListener(new ShareItemClickListener(view, this, shareItemData));
        AppCompatImageView appCompatImageView = holder.binding.image;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.shareIcon");
        // The icon id is boxed to an Integer, which Coil loads as a drawable resource id.
        Integer iconRes = shareItemData.iconRes;
        ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
        requestBuilder.data(iconRes);
        requestBuilder.target(appCompatImageView);
        requestBuilder.transformations(new CircleCropTransformation());
        // enqueue loads the image asynchronously and sets it on the target view when it is ready.
        // The title is set right away.
        imageLoader.enqueue(requestBuilder.build());
        holder.binding.title.setText(shareItemData.titleRes);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its binding's image and
     * title are the views bound in onBindViewHolder.
     */
    public final class ShareViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding binding;

        public ShareViewHolder(ItemCardBinding itemCardBinding) {
            super(itemCardBinding.rootView);
            this.binding = itemCardBinding;
        }
    }
}
