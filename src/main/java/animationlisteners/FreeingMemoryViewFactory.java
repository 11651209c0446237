/*
 * Lazy factory for the memory-size view that BoosterView pins near the top. Each invoke builds a
 * new MemorySizeView with a generated id, an initial memory size of 3000000 and the freeing
 * description text. It also passes true to setDescriptionBottom and 90 to setSizeSp, the value
 * BoosterEndAnimatorListener's animator starts from.
 */
package animationlisteners;

import android.content.Context;

import com.albevo.music.modules.toolcenter.impl.R$string;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;

public final class FreeingMemoryViewFactory extends Lambda implements Function0 {
    public final Context $context;

    public FreeingMemoryViewFactory(BoosterActivity context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        MemorySizeView memorySizeView = new MemorySizeView(this.$context, null);
        ViewExtKt.generateViewId(memorySizeView);
        memorySizeView.setMemorySize(3000000L);
        memorySizeView.setDescriptionTextRes(R$string.music_toolcenter_freeing);
        memorySizeView.setDescriptionBottom(true);
        memorySizeView.setSizeSp(90.0f);
        return memorySizeView;
    }
}
