package animationlisteners;

import com.albevo.music.modules.toolcenter.impl.R$string;

import reflect.ValueCallable;

public final class FreeUpSizeProperty extends ol.a_2<Long> {

    public final BoosterView boosterView;

    @Override
    public final void a(Object oldValue, Object newValue, ValueCallable property) {
        ml.k_2.f(property, "property");
        // Unboxing through Number means a null new value throws NullPointerException.
        long l = ((Number) newValue).longValue();
        ((Number) oldValue).longValue();
        this.boosterView.getFreeingMemoryView().setSize(l);
        // Exactly zero picks the free_up_0 text. Any other value, negative included, picks the
        // general free-up text.
        this.boosterView.getFreeingMemoryView().setTextRes(l == (long) 0 ? R$string.music_toolcenter_free_up_0 : R$string.music_toolcenter_free_up);
    }

    public FreeUpSizeProperty(Long initialValue, BoosterView boosterView) {
        super(initialValue);
        this.boosterView = boosterView;
    }
}
