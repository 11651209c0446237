/*
 * Carries one survey configuration: whether a survey is present, an intrusion mode, the share of
 * the screen it takes, its content, price and reward data, a set of colour strings for the panels,
 * and the assets it refers to. Every field is final and is set once by the constructor. equals,
 * hashCode and toString each walk every field in declaration order, so two configurations built
 * from the same values compare equal and hash alike. Only intrusion is rendered differently from
 * its stored value: as a label in toString and through AppUtils.toZeroBased in hashCode.
 */
package app.crash;

import app.crypto.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import json.JsonBuilder;
import app.task.AppUtils;
import java.util.ArrayList;
import java.util.List;

public final class PollfishConfiguration {
    /**
     * Boxed, so it has a third state, null, which prints as null, equals only another null and
     * hashes as 0.
     */
    public final Boolean containsSurvey;
    /**
     * An int code whose labelled values, per toString, are 1 and 2; equals compares the raw
     * number.
     */
    public final int intrusion;
    /**
     * Plain ints with no range check here; they are stored exactly as passed.
     */
    public final int widthPercentage;
    public final int heightPercentage;
    public final String content;
    public final int surveyId;
    public final String mobileData;
    /**
     * May be null; equals and hashCode both handle that case, and a null asset hashes as 0.
     */
    public final Asset indicatorAsset;
    public final String backgroundColor;
    public final boolean shortSurvey;
    public final int surveyPrice;
    public final boolean videoEnabled;
    public final String videoColor;
    public final boolean closeOnTouch;
    public final boolean clearCache;
    public final boolean hasAcceptedTerms;
    public final boolean hasEmail;
    public final String mediationTopViewBackgroundColor;
    public final String mediationTopViewSeparatorBackgroundColor;
    public final String mediationTopViewTextColor;
    public final String mediationBottomViewBackgroundColor;
    public final String mediationBottomViewSeparatorBackgroundColor;
    public final String mediationBottomViewTextColor;
    public final String mediationTopViewProgressBackgroundColor;
    /**
     * These boxed Integers, like rewardValue and remainingCompletes below, may be null. A null and
     * a present 0 both hash to 0 but are not equal under equals.
     */
    public final Integer surveyLengthOfInterview;
    public final Integer surveyIncidenceRate;
    public final String surveyClass;
    public final String rewardName;
    public final Integer rewardValue;
    public final String errorHtmlContent;
    public final Integer remainingCompletes;
    /**
     * Like indicatorAsset, it may be null and then adds 0 to the hash.
     */
    public final Asset mediationTopLogoAsset;
    /**
     * Holds the very list passed to the constructor, so edits to that list after construction
     * change this object's equals and hashCode.
     */
    public final List<Asset> assets;

    /**
     * Parameters map one-to-one onto fields in order; the last one is typed ArrayList and is
     * stored as a List.
     */
    public PollfishConfiguration(Boolean containsSurvey, int intrusion, int widthPercentage, int heightPercentage, String content, int surveyId, String mobileData, Asset indicatorAsset, String backgroundColor, boolean shortSurvey, int surveyPrice, boolean videoEnabled, String videoColor, boolean closeOnTouch, boolean clearCache, boolean hasAcceptedTerms, boolean hasEmail, String mediationTopViewBackgroundColor, String mediationTopViewSeparatorBackgroundColor, String mediationTopViewTextColor, String mediationBottomViewBackgroundColor, String mediationBottomViewSeparatorBackgroundColor, String mediationBottomViewTextColor, String mediationTopViewProgressBackgroundColor, Integer surveyLengthOfInterview, Integer surveyIncidenceRate, String surveyClass, String rewardName, Integer rewardValue, String errorHtmlContent, Integer remainingCompletes, Asset mediationTopLogoAsset, ArrayList arrayList) {
        this.containsSurvey = containsSurvey;
        this.intrusion = intrusion;
        this.widthPercentage = widthPercentage;
        this.heightPercentage = heightPercentage;
        this.content = content;
        this.surveyId = surveyId;
        this.mobileData = mobileData;
        this.indicatorAsset = indicatorAsset;
        this.backgroundColor = backgroundColor;
        this.shortSurvey = shortSurvey;
        this.surveyPrice = surveyPrice;
        this.videoEnabled = videoEnabled;
        this.videoColor = videoColor;
        this.closeOnTouch = closeOnTouch;
        this.clearCache = clearCache;
        this.hasAcceptedTerms = hasAcceptedTerms;
        this.hasEmail = hasEmail;
        this.mediationTopViewBackgroundColor = mediationTopViewBackgroundColor;
        this.mediationTopViewSeparatorBackgroundColor = mediationTopViewSeparatorBackgroundColor;
        this.mediationTopViewTextColor = mediationTopViewTextColor;
        this.mediationBottomViewBackgroundColor = mediationBottomViewBackgroundColor;
        this.mediationBottomViewSeparatorBackgroundColor = mediationBottomViewSeparatorBackgroundColor;
        this.mediationBottomViewTextColor = mediationBottomViewTextColor;
        this.mediationTopViewProgressBackgroundColor = mediationTopViewProgressBackgroundColor;
        this.surveyLengthOfInterview = surveyLengthOfInterview;
        this.surveyIncidenceRate = surveyIncidenceRate;
        this.surveyClass = surveyClass;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.errorHtmlContent = errorHtmlContent;
        this.remainingCompletes = remainingCompletes;
        this.mediationTopLogoAsset = mediationTopLogoAsset;
        this.assets = arrayList;
    }

    /**
     * Prints every field as name=value in declaration order and closes with ')'; nested assets
     * print through Asset.toString.
     */
    public final String toString() {
        StringBuilder m = JsonBuilder.builderOf("PollfishConfiguration(containsSurvey=");
        m.append(this.containsSurvey);
        m.append(", intrusion=");
        int i = this.intrusion;
        // Maps the code to a label: 1 gives FORCE_SLIDE and 2 gives STANDARD, while any other
        // value, such as 0 or 3, prints the text null even though the field itself is an int.
        m.append((Object) (i == 1 ? "FORCE_SLIDE" : i == 2 ? "STANDARD" : "null"));
        m.append(", widthPercentage=");
        m.append(this.widthPercentage);
        m.append(", heightPercentage=");
        m.append(this.heightPercentage);
        m.append(", content=");
        m.append(this.content);
        m.append(", surveyId=");
        m.append(this.surveyId);
        m.append(", mobileData=");
        m.append(this.mobileData);
        m.append(", indicatorAsset=");
        m.append(this.indicatorAsset);
        m.append(", backgroundColor=");
        m.append(this.backgroundColor);
        m.append(", shortSurvey=");
        m.append(this.shortSurvey);
        m.append(", surveyPrice=");
        m.append(this.surveyPrice);
        m.append(", videoEnabled=");
        m.append(this.videoEnabled);
        m.append(", videoColor=");
        m.append(this.videoColor);
        m.append(", closeOnTouch=");
        m.append(this.closeOnTouch);
        m.append(", clearCache=");
        m.append(this.clearCache);
        m.append(", hasAcceptedTerms=");
        m.append(this.hasAcceptedTerms);
        m.append(", hasEmail=");
        m.append(this.hasEmail);
        m.append(", mediationTopViewBackgroundColor=");
        m.append(this.mediationTopViewBackgroundColor);
        m.append(", mediationTopViewSeparatorBackgroundColor=");
        m.append(this.mediationTopViewSeparatorBackgroundColor);
        m.append(", mediationTopViewTextColor=");
        m.append(this.mediationTopViewTextColor);
        m.append(", mediationBottomViewBackgroundColor=");
        m.append(this.mediationBottomViewBackgroundColor);
        m.append(", mediationBottomViewSeparatorBackgroundColor=");
        m.append(this.mediationBottomViewSeparatorBackgroundColor);
        m.append(", mediationBottomViewTextColor=");
        m.append(this.mediationBottomViewTextColor);
        m.append(", mediationTopViewProgressBackgroundColor=");
        m.append(this.mediationTopViewProgressBackgroundColor);
        m.append(", surveyLengthOfInterview=");
        m.append(this.surveyLengthOfInterview);
        m.append(", surveyIncidenceRate=");
        m.append(this.surveyIncidenceRate);
        m.append(", surveyClass=");
        m.append(this.surveyClass);
        m.append(", rewardName=");
        m.append(this.rewardName);
        m.append(", rewardValue=");
        m.append(this.rewardValue);
        m.append(", errorHtmlContent=");
        m.append(this.errorHtmlContent);
        m.append(", remainingCompletes=");
        m.append(this.remainingCompletes);
        m.append(", mediationTopLogoAsset=");
        m.append(this.mediationTopLogoAsset);
        m.append(", assets=");
        m.append(this.assets);
        m.append(')');
        return m.toString();
    }

    /**
     * Returns false at the first differing field, in declaration order; object and boxed fields
     * use the null-safe Intrinsics.areEqual, while ints and booleans are compared directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollfishConfiguration)) {
            return false;
        }
        PollfishConfiguration pollfishConfiguration = (PollfishConfiguration) obj;
        if (!Intrinsics.areEqual(this.containsSurvey, pollfishConfiguration.containsSurvey)) {
            return false;
        }
        if (this.intrusion != pollfishConfiguration.intrusion) {
            return false;
        }
        if (this.widthPercentage != pollfishConfiguration.widthPercentage) {
            return false;
        }
        if (this.heightPercentage != pollfishConfiguration.heightPercentage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, pollfishConfiguration.content)) {
            return false;
        }
        if (this.surveyId != pollfishConfiguration.surveyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileData, pollfishConfiguration.mobileData)) {
            return false;
        }
        // Delegates to Asset.equals, so two distinct Asset objects with the same paths and the
        // same type instance count as equal.
        if (!Intrinsics.areEqual(this.indicatorAsset, pollfishConfiguration.indicatorAsset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, pollfishConfiguration.backgroundColor)) {
            return false;
        }
        if (this.shortSurvey != pollfishConfiguration.shortSurvey) {
            return false;
        }
        if (this.surveyPrice != pollfishConfiguration.surveyPrice) {
            return false;
        }
        if (this.videoEnabled != pollfishConfiguration.videoEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoColor, pollfishConfiguration.videoColor)) {
            return false;
        }
        if (this.closeOnTouch != pollfishConfiguration.closeOnTouch) {
            return false;
        }
        if (this.clearCache != pollfishConfiguration.clearCache) {
            return false;
        }
        if (this.hasAcceptedTerms != pollfishConfiguration.hasAcceptedTerms) {
            return false;
        }
        if (this.hasEmail != pollfishConfiguration.hasEmail) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationTopViewBackgroundColor, pollfishConfiguration.mediationTopViewBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationTopViewSeparatorBackgroundColor, pollfishConfiguration.mediationTopViewSeparatorBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationTopViewTextColor, pollfishConfiguration.mediationTopViewTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationBottomViewBackgroundColor, pollfishConfiguration.mediationBottomViewBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationBottomViewSeparatorBackgroundColor, pollfishConfiguration.mediationBottomViewSeparatorBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationBottomViewTextColor, pollfishConfiguration.mediationBottomViewTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationTopViewProgressBackgroundColor, pollfishConfiguration.mediationTopViewProgressBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyLengthOfInterview, pollfishConfiguration.surveyLengthOfInterview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyIncidenceRate, pollfishConfiguration.surveyIncidenceRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyClass, pollfishConfiguration.surveyClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardName, pollfishConfiguration.rewardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardValue, pollfishConfiguration.rewardValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorHtmlContent, pollfishConfiguration.errorHtmlContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainingCompletes, pollfishConfiguration.remainingCompletes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediationTopLogoAsset, pollfishConfiguration.mediationTopLogoAsset)) {
            return false;
        }
        // The lists must have the same size and hold pairwise equal assets in the same order.
        return Intrinsics.areEqual(this.assets, pollfishConfiguration.assets);
    }

    /**
     * Folds fields in the same order equals uses, computing h = (h + part) * 31 per field; a
     * nullable part counts 0 when null, and the assets list is added last with no multiply.
     */
    public final int hashCode() {
        Boolean bool = this.containsSurvey;
        // The first step is ordered differently: the containsSurvey hash is multiplied by 31
        // before the intrusion part is added. With containsSurvey null the start is
        // (toZeroBased(intrusion) + 0) * 31; with true it is (toZeroBased(intrusion) + 1231 * 31)
        // * 31. Intrusion enters through AppUtils.toZeroBased, not as its raw value.
        int hashCode = (AppUtils.toZeroBased(this.intrusion) + ((bool == null ? 0 : bool.hashCode()) * 31)) * 31;
        int i2 = (this.widthPercentage + hashCode) * 31;
        int i3 = (this.heightPercentage + i2) * 31;
        // Several string fields are folded through HashUtils.hashInto, while surveyClass and
        // rewardName below use an inline null check instead.
        int hash = HashUtils.hashInto(this.content, i3);
        int i4 = (this.surveyId + hash) * 31;
        int hash2 = HashUtils.hashInto(this.mobileData, i4);
        Asset asset = this.indicatorAsset;
        int i5 = (hash2 + (asset == null ? 0 : asset.hashCode())) * 31;
        int hash3 = HashUtils.hashInto(this.backgroundColor, i5);
        // Booleans add 1 for true and 0 for false before the multiply, and ints such as
        // surveyPrice add their own value.
        int i6 = (hash3 + (this.shortSurvey ? 1 : 0)) * 31;
        int i7 = (this.surveyPrice + i6) * 31;
        int i8 = (i7 + (this.videoEnabled ? 1 : 0)) * 31;
        int hash4 = HashUtils.hashInto(this.videoColor, i8);
        int i9 = (hash4 + (this.closeOnTouch ? 1 : 0)) * 31;
        int i10 = (i9 + (this.clearCache ? 1 : 0)) * 31;
        int i11 = (i10 + (this.hasAcceptedTerms ? 1 : 0)) * 31;
        int i12 = (i11 + (this.hasEmail ? 1 : 0)) * 31;
        // The seven mediation colour strings are chained through hashInto in the same order equals
        // compares them, with each result feeding the next call.
        int hash5 = HashUtils.hashInto(this.mediationTopViewBackgroundColor, i12);
        int hash6 = HashUtils.hashInto(this.mediationTopViewSeparatorBackgroundColor, hash5);
        int hash7 = HashUtils.hashInto(this.mediationTopViewTextColor, hash6);
        int hash8 = HashUtils.hashInto(this.mediationBottomViewBackgroundColor, hash7);
        int hash9 = HashUtils.hashInto(this.mediationBottomViewSeparatorBackgroundColor, hash8);
        int hash10 = HashUtils.hashInto(this.mediationBottomViewTextColor, hash9);
        int hash11 = HashUtils.hashInto(this.mediationTopViewProgressBackgroundColor, hash10);
        Integer num = this.surveyLengthOfInterview;
        int hashCode2 = (hash11 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.surveyIncidenceRate;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str4 = this.surveyClass;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.rewardName;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num3 = this.rewardValue;
        int hashCode6 = (hashCode5 + (num3 == null ? 0 : num3.hashCode())) * 31;
        int hash12 = HashUtils.hashInto(this.errorHtmlContent, hashCode6);
        Integer num4 = this.remainingCompletes;
        int hashCode7 = (hash12 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Asset asset2 = this.mediationTopLogoAsset;
        // A missing logo asset adds 0, and a present one adds its Asset.hashCode.
        int hashCode8 = (hashCode7 + (asset2 != null ? asset2.hashCode() : 0)) * 31;
        // The order-sensitive list hash is added without a final multiply; an empty list
        // contributes 1, which is List.hashCode of no elements.
        return this.assets.hashCode() + hashCode8;
    }
}
