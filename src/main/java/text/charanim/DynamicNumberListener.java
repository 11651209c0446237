package text.charanim;

import al.m_2;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import app.crypto.l_2;

public final class DynamicNumberListener extends l_2 implements ll.l_2 {
    public final DynamicNumber dynamicNumber;

    public DynamicNumberListener(DynamicNumber dynamicNumber) {
        super(1);
        this.dynamicNumber = dynamicNumber;
    }


    @Override
    public Object invoke(Object o) {
        CharChange charChange = (CharChange) o;

        // Every call appends, and nothing here clears the list, so changes accumulate.
        dynamicNumber.charChanges.add(charChange);
        return m_2.a;
    }
}
