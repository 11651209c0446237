package app.ui;

import app.crypto.AppUtils;
import app.json.JsonModel;
import app.json.Property2;

public final class ValueAnimatorHolder extends JsonModel {
    public Property2<Float> startValue;
    public Property2<Float> endValue;


    @Override
    public final void initFields() {
        putChild(startValue = new Property2<>(0f), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(endValue = new Property2<>(0f), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
