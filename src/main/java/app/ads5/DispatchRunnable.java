/*
 * Runs one of four deferred actions chosen by an opcode, casting its three constructor arguments
 * differently per branch. Opcode 0 handles the ad-unit half of an AdRequest2. It finds the unit
 * named by the config item and reports a status when there is nothing to load. Otherwise it
 * records the unit and attaches the request's fallback listener to ready files or to a shared
 * source. Opcode 1 builds a BadgeView for an overlay holder, opcode 2 shows a web view with a
 * white background of variable opacity, and any other opcode loads an image URL into an ImageView
 * with Glide and logs failures.
 */
package app.ads5;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import model.AdItem;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;
import app.ads8.NativeBridge;
import app.ads8.WebViewManager;
import cache.DownloadCache;
import app.crypto.AppUtils;
import app.dispatch.BadgeView;
import app.dispatch.OverlayHolder;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.log.AppLogger;
import app.model2.Progress;
import app.ui.SdkHelper;

import java.util.Arrays;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final Object data;
    public final Object extra;
    public final int opcode;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0: {
                AdRequest2 adRequest2 = (AdRequest2) this.target;
                ConfigResponse response = (ConfigResponse) this.data;
                ConfigItem item = (ConfigItem) this.extra;
                AdRequest2.GetLink fallbackListener = adRequest2.fallbackListener;
                // Only items with status 0 and a positive adId carry an ad unit; any other item
                // reports status 1 for this half so that reportState can still complete the pair.
                if (item.status == 0 && item.adId > 0) {
                    List<AdItem> list = response.adItems;
                    // Find the ad unit the config item points to
                    AdItem adItem = null;
                    // A null or empty list, or no unit with a matching id, leaves adItem null and
                    // reports status 4.
                    if (list != null && !list.isEmpty()) {
                        for (AdItem candidate : list) {
                            if (candidate.id == item.adId) {
                                adItem = candidate;
                                break;
                            }
                        }
                    }
                    if (adItem == null) {
                        AdRequest2.reportState(adRequest2, 2, 4);
                    } else {
                        AdItem adItem2 = adRequest2.currentUnit;
                        // A unit with the same id as the one already held reports status 1 and is
                        // not loaded again.
                        if (adItem2 != null && adItem2.id == adItem.id) {
                            AdRequest2.reportState(adRequest2, 2, 1);
                        } else {
                            CacheRegistry adDataStore = CacheRegistry.getInstance();
                            String cacheKey = adItem.cacheKey;
                            // Holder entries are keyed by the unit's cacheKey, and the name map
                            // gets one only when the config item is cacheable.
                            adDataStore.entriesByKey.put(cacheKey, new CacheRegistry.Holder());
                            if (item.cacheable) {
                                CacheRegistry adDataStore2 = CacheRegistry.getInstance();
                                String cacheKey2 = adItem.cacheKey;
                                adDataStore2.entriesByName.put(cacheKey2, new CacheRegistry.Holder());
                            }
                            adRequest2.currentUnit = adItem;
                            // After cancel, the unit is still recorded but no listener is
                            // attached.
                            if (!adRequest2.cancelled.get()) {
                                SourceFactory instance = SourceFactory.getInstance();
                                List<Integer> ids = response.ids;
                                // Files already present at the unit's path are delivered at once;
                                // otherwise the listener is added to a source obtained from
                                // SourceFactory.
                                ContentSource.Result validatedContent = DownloadTask.findReadyFiles(
                                        DownloadCache.getFilePath(adItem.id), Arrays.asList(adItem.url));
                                if (validatedContent != null) {
                                    fallbackListener.onLoaded(validatedContent.path, validatedContent.status);
                                } else {
                                    ContentSource source = instance.obtainSource(adItem, ids);
                                    AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adItem.id, false);
                                    source.addListener(fallbackListener);
                                }
                            }
                        }
                    }
                } else {
                    AdRequest2.reportState(adRequest2, 2, 1);
                }
                return;
            }
            case 1: {
                OverlayHolder overlayHolder = (OverlayHolder) this.target;
                Context context = (Context) this.data;
                Progress progress = (Progress) this.extra;
                overlayHolder.view = new BadgeView(context, progress, overlayHolder);
                return;
            }
            case 2: {
                String viewKey = (String) this.target;
                String pageData = (String) this.data;
                NativeBridge.Request request = (NativeBridge.Request) this.extra;
                View view = WebViewManager.getInstance().getView(viewKey);
                // An existing view for the key is reused; only a missing one is created from
                // pageData.
                if (view == null) {
                    view = WebViewManager.getInstance().createView(viewKey, pageData);
                }
                // ratio is scaled to an alpha from 0 to 255 and truncated by the cast; for
                // example, 0.5 gives (int) 127.5 = 127.
                view.setBackgroundColor(Color.argb((int) (request.ratio * 255.0f), 255, 255, 255));
                WebViewManager.getInstance().loadPage(viewKey);
                return;
            }
            default: {
                ImageView imageView = (ImageView) this.target;
                String url = (String) this.data;
                ImageOptions options = (ImageOptions) this.extra;
                String tag = ImageLoader.tag;
                try {
                    Context context = imageView.getContext();
                    // Glide needs the view's context, and a null context throws inside the try, so
                    // it is logged like any other load failure instead of escaping run.
                    if (context != null) {
                        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
                    } else {
                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    }
                } catch (Exception e) {
                    // The logged line carries the exception message followed by the URL.
                    SdkHelper.logDetail(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage()
                            + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url);
                }
                return;
            }
        }
    }

    /**
     * obj becomes target, obj2 data and obj3 extra; handleResponse passes (request, response,
     * item, 0), which matches the casts in case 0.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.opcode = i;
        this.target = obj;
        this.data = obj2;
        this.extra = obj3;
    }
}
