/*
 * Kotlin Function1 used as the callback for CharAnimator.animate. Each invoke casts its argument
 * to CharChange, appends it to the charChanges of the DynamicNumber it was built with, and returns
 * Unit. Any other argument type fails with ClassCastException.
 */
package text.charanim;

import kotlin.Unit;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import kotlin.jvm.internal.Lambda;

public final class DynamicNumberListener extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DynamicNumber dynamicNumber;

    public DynamicNumberListener(DynamicNumber dynamicNumber) {
        super(1);
        this.dynamicNumber = dynamicNumber;
    }


    @Override
    public Object invoke(Object o) {
        CharChange charChange = (CharChange) o;

        dynamicNumber.charChanges.add(charChange);
        return Unit.INSTANCE;
    }
}
