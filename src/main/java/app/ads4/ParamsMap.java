/*
 * A HashMap of request parameters filled when it is built, from two or three strings, from an
 * AdItem's id and name, or from an Offer.
 */
package app.ads4;

import java.util.HashMap;

import app.crypto.AppUtils;
import model.AdItem;
import app.model.Offer;

/**
 * Параметры рекламных запросов.
 */
public final class ParamsMap extends HashMap<String, Object> {
    public ParamsMap(String primary, String secondary) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), primary);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), secondary);
        // This third entry's value is a fixed string, not one of the arguments.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    public ParamsMap(String primary, String secondary, String extra) {
        // This overload adds a fixed entry before the three given strings.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), primary);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), secondary);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extra);
    }

    /**
     * adItem must be non-null, because its fields are read directly.
     */
    public ParamsMap(AdItem adItem) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.id);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.name);
    }

    /**
     * Writes the offer id and bundle id into target, not into this map, so the new ParamsMap
     * itself stays empty.
     */
    public ParamsMap(HashMap<String, Object> target, Offer offer) {
        target.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getOfferId());
        target.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getBundleId());
    }
}
