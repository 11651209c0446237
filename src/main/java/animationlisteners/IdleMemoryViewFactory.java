/*
 * Lazy factory for the memory-size view that BoosterView anchors at the bottom with alpha 0. It
 * uses the same id generation, initial memory size of 3000000 and description text as
 * FreeingMemoryViewFactory. It differs only in passing false to setDescriptionBottom and 60 to
 * setSizeSp.
 */
package animationlisteners;

import android.content.Context;

import com.albevo.music.modules.toolcenter.impl.R$string;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;

public final class IdleMemoryViewFactory extends Lambda implements Function0 {
    public final Context $context;

    public IdleMemoryViewFactory(BoosterActivity context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        MemorySizeView memorySizeView = new MemorySizeView(this.$context, null);
        ViewExtKt.generateViewId(memorySizeView);
        memorySizeView.setMemorySize(3000000L);
        memorySizeView.setDescriptionTextRes(R$string.music_toolcenter_freeing);
        memorySizeView.setDescriptionBottom(false);
        memorySizeView.setSizeSp(60.0f);
        return memorySizeView;
    }
}
