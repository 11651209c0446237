/*
 * Binds a banner item by loading its imageUrl into the holder's ImageView through ImageLoader,
 * passing a mipmap resource along. Holders without an image view are left untouched.
 */
package app.ui;

import android.widget.ImageView;

import app.ad.HomeData;
import app.image.ImageLoader;

import java.util.List;

import albevo.tick.kypolaris.R;

public final class ImageBinder extends BaseListAdapter<HomeData.BannerItem> {

    public ImageBinder(List items) {
        super(items);
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        ImageViewHolder viewHolder = (ImageViewHolder) obj;
        HomeData.BannerItem item = (HomeData.BannerItem) obj2;
        if (viewHolder.image != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            String imageUrl = item.imageUrl;
            ImageView image = viewHolder.image;
            imageLoader.getClass();
            ImageLoader.load(imageUrl, R.mipmap.lr_bszt_kssr, 0, image);
        }
    }
}
