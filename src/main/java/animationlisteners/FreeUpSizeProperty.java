/*
 * Observable Long holding the amount of memory to free. After every assignment, even a repeat of
 * the same value, it pushes the size into BoosterView's freeing-memory view and picks a
 * description.
 */
package animationlisteners;

import com.albevo.music.modules.toolcenter.impl.R$string;

import kotlin.reflect.KProperty;

public final class FreeUpSizeProperty extends kotlin.properties.ObservableProperty<Long> {

    public final BoosterView boosterView;

    @Override
    public final void afterChange(KProperty property, Long oldValue, Long newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        long l = ((Number) newValue).longValue();
        ((Number) oldValue).longValue();
        this.boosterView.getFreeingMemoryView().setMemorySize(l);
        // For example, 0 selects music_toolcenter_free_up_0, while 512 selects
        // music_toolcenter_free_up.
        this.boosterView.getFreeingMemoryView().setDescriptionTextRes(l == (long) 0 ? R$string.music_toolcenter_free_up_0 : R$string.music_toolcenter_free_up);
    }

    public FreeUpSizeProperty(Long initialValue, BoosterView boosterView) {
        super(initialValue);
        this.boosterView = boosterView;
    }
}
