/*
 * A JSON-backed settings model. initFields registers five scalar properties and a nested
 * ValueAnimatorHolder under their keys, with defaults of 1, 1, 0.9, 0 and 0. It then sets the
 * holder's start value.
 */
package app.ui;

import app.json.JsonModel;
import app.json.Property;

public final class ThemeSettings extends JsonModel {
    public Property<Integer> maxCount;
    public Property<Integer> minCount;
    public Property<Float> scaleFactor;
    public Property<Float> startOffset;
    public Property<Float> endOffset;
    public ValueAnimatorHolder config;

    @Override
    public final void initFields() {
        putChild(this.maxCount = new Property<>(1), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.minCount = new Property<>(1), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.scaleFactor = new Property<>(0.9F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.startOffset = new Property<>(0.0F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.endOffset = new Property<>(0.0F), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.config = new ValueAnimatorHolder(), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The argument evaluates to 1.0, and it is written after the holder has been registered.
        this.config.startValue.setValue(Math.max(0, 1.0F));
    }

    public final int getCount() {
        // Only maxCount is read; minCount does not affect the result.
        return this.maxCount.value;
    }
}
