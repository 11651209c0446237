/*
 * Supplies a new ShareInteractiveIcon on each invoke call. The icon is built on the captured
 * context with a null attribute set and run through ViewExtKt.generateViewId.
 */
package app.video.fullscreen;

import android.content.Context;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

public final class ShareIconFactory extends kotlin.jvm.internal.Lambda<ShareInteractiveIcon> implements kotlin.jvm.functions.Function0<ShareInteractiveIcon> {
    public final Context $context;

    @Override
    public final ShareInteractiveIcon invoke() {
        ShareInteractiveIcon shareInteractiveIcon = new ShareInteractiveIcon(this.$context, null);
        ViewExtKt.generateViewId(shareInteractiveIcon);
        return shareInteractiveIcon;
    }

    public ShareIconFactory(Context context) {
        // Arity 0 matches the no-argument Function0.
        super(0);
        this.$context = context;
    }
}
