/*
 * Groups an ad's scene, ad id and ad group id with a nested AdConfig in paramExt. Its equality,
 * hash and printed form all include the nested config.
 */
package app.dialog;

import text.Strings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigGroup implements Serializable {
    private String adGroupId;
    private String adId;
    private AdConfig paramExt;
    private String scene;

    public final String getAdId() {
        return adId;
    }

    public final AdConfig getParamExt() {
        return paramExt;
    }

    public final String getScene() {
        return scene;
    }

    /**
     * Compares scene, adId, adGroupId and then paramExt. The last comparison goes through
     * AdConfig.equals, so two groups are equal only when their nested configs match field by
     * field.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdConfigGroup)) {
            return false;
        }

        AdConfigGroup adConfigGroup = (AdConfigGroup) other;

        if (!Intrinsics.areEqual(scene, adConfigGroup.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(adId, adConfigGroup.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(adGroupId, adConfigGroup.adGroupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(paramExt, adConfigGroup.paramExt)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences paramExt and scene directly, so both must be non-null. paramExt's part of the
     * hash comes from AdConfig.hashCode, which in turn needs its own uid and taskType to be
     * non-null.
     */
    public final int hashCode() {
        return paramExt.hashCode() + androidx.constraintlayout.core.a_2.a(adGroupId, androidx.constraintlayout.core.a_2.a(adId, scene.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        String str = scene;
        String str2 = adId;
        String str3 = adGroupId;
        AdConfig adConfig = paramExt;

        StringBuilder m = Strings.builderOf("AdConfigGroup(scene=", str, ", adId=", str2, ", adGroupId=");
        m.append(str3);
        m.append(", paramExt=");
        m.append(adConfig);
        m.append(")");
        return m.toString();
    }
}
