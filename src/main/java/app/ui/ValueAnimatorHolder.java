/*
 * Holds a start and an end float, each defaulting to 0, and registers both as JSON child
 * properties in initFields.
 */
package app.ui;

import app.crypto.AppUtils;
import app.json.JsonModel;
import app.json.Property;

public final class ValueAnimatorHolder extends JsonModel {
    public Property<Float> startValue;
    public Property<Float> endValue;


    @Override
    public final void initFields() {
        putChild(startValue = new Property<>(0f), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(endValue = new Property<>(0f), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
