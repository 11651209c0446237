package app.ui;

import app.json.JsonModel;
import app.json.Property2;

public final class ThemeSettings extends JsonModel {
    public Property2<Integer> maxCount;
    public Property2<Integer> minCount;
    public Property2<Float> scaleFactor;
    public Property2<Float> startOffset;
    public Property2<Float> endOffset;
    public ValueAnimatorHolder config;

    @Override
    public final void initFields() {
        putChild(this.maxCount = new Property2<>(1), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.minCount = new Property2<>(1), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.scaleFactor = new Property2<>(0.9F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.startOffset = new Property2<>(0.0F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.endOffset = new Property2<>(0.0F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.config = new ValueAnimatorHolder(), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.config.startValue.setValue(Math.max(0, 1.0F));
    }

    public final int getCount() {
        return this.maxCount.value;
    }
}
