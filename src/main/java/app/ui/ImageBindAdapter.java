/*
 * List adapter for image URLs: bind casts the holder to ImageViewHolder and the item to String,
 * then asks the shared ImageLoader to load that URL into the row's image.
 */
package app.ui;

import android.widget.ImageView;

import app.image.ImageLoader;

import java.util.ArrayList;

import albevo.tick.kypolaris.R;

public final class ImageBindAdapter extends BaseListAdapter<String> {

  public ImageBindAdapter(ArrayList list) {
    super(list);
  }

  public final void bind(Object holder, Object item) {
    ImageViewHolder viewHolder = (ImageViewHolder) holder;
    String url = (String) item;
    // Rows without an image view are skipped; the fixed mipmap is passed as the placeholder and 0
    // as the third argument.
    if (viewHolder.image != null) {
      ImageLoader loader = ImageLoader.getInstance();
      int placeholder = R.mipmap.oc_vk1r_q85x;
      ImageView image = viewHolder.image;
      loader.load(url, placeholder, 0, image);
    }
  }
}
