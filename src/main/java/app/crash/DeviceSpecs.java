/*
 * Collects a snapshot of the device and host application in one holder: hardware, network, locale,
 * screen, settings flags and app identity. equals and hashCode cover every field in the same
 * declaration order, and toString prints every field as name=value. The leading fields are public
 * and non-final, so any holder can reassign them after construction, while the later ones are
 * fixed by the constructor. Reassigning a field changes the hash, so an instance should not be
 * changed while it sits in a hash-based set or map.
 */
package app.crash;

import app.crypto.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import json.JsonBuilder;
import java.util.List;

public final class DeviceSpecs {
    /**
     * Fields from here through hardwareAccelerated are non-final, so any holder of the instance
     * can reassign them, and they still take part in equals and hashCode.
     */
    public String deviceDescription;
    public String provider;
    public String mobileCountryCode;
    public String mobileNetworkCode;
    public Boolean nfcEnabled;
    public Boolean nfcExists;
    public String applicationId;
    public int operatingSystem;
    public int operatingSystemVersion;
    /**
     * The boxed numbers and flags may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    public Integer screenHeight;
    public Integer screenWidth;
    public String manufacturer;
    public String applicationVersion;
    public String connectionType;
    public String locale;
    public Double screenSizeDiagonalInches;
    public Boolean isRoaming;
    public Boolean accessibilityEnabled;
    public Boolean developerEnabled;
    public Boolean installNonMarketApps;
    public boolean hardwareAccelerated;
    /**
     * Fields from here to the end are final and are fixed by the constructor.
     */
    public final String userAgent;
    public final Integer targetSDK;
    public final String board;
    public final String brand;
    public final boolean videoSupport;
    /**
     * Holds the very list reference passed to the constructor, so a caller that later edits that
     * list changes this object's equality and hash.
     */
    public final List<String> localeList;
    public final String orientation;
    public final boolean isEmulator;
    public final String architecture;
    public final String applicationName;
    public final String applicationBuild;

    /**
     * Arguments map to fields in declaration order, except that operatingSystem has no argument.
     * The int that follows the application id therefore fills operatingSystemVersion, so count
     * positions carefully when adding or reordering arguments.
     */
    public DeviceSpecs(String str, String str2, String str3, String str4, Boolean bool, Boolean bool2, String str5, int i, Integer num, Integer num2, String str6, String str7, String str8, String str9, Double d, Boolean bool3, Boolean bool4, Boolean bool5, Boolean bool6, boolean z, String str10, Integer num3, String str11, String str12, boolean z2, List list, String str13, boolean z3, String str14, String str15, String str16) {
        this.deviceDescription = str;
        this.provider = str2;
        this.mobileCountryCode = str3;
        this.mobileNetworkCode = str4;
        this.nfcEnabled = bool;
        this.nfcExists = bool2;
        this.applicationId = str5;
        // Always 0 after construction because no argument feeds it; a different value can only be
        // recorded by assigning the field afterwards.
        this.operatingSystem = 0;
        this.operatingSystemVersion = i;
        this.screenHeight = num;
        this.screenWidth = num2;
        this.manufacturer = str6;
        this.applicationVersion = str7;
        this.connectionType = str8;
        this.locale = str9;
        this.screenSizeDiagonalInches = d;
        this.isRoaming = bool3;
        this.accessibilityEnabled = bool4;
        this.developerEnabled = bool5;
        this.installNonMarketApps = bool6;
        this.hardwareAccelerated = z;
        this.userAgent = str10;
        this.targetSDK = num3;
        this.board = str11;
        this.brand = str12;
        this.videoSupport = z2;
        this.localeList = list;
        this.orientation = str13;
        this.isEmulator = z3;
        this.architecture = str14;
        this.applicationName = str15;
        this.applicationBuild = str16;
    }

    /**
     * Appends each field as name=value in declaration order, separated by ", " and closed with
     * ')'; null fields print as the text null, and localeList prints through the list's own
     * toString.
     */
    public final String toString() {
        StringBuilder m = JsonBuilder.builderOf("DeviceSpecs(deviceDescription=");
        m.append(this.deviceDescription);
        m.append(", provider=");
        m.append((Object) this.provider);
        m.append(", mobileCountryCode=");
        m.append((Object) this.mobileCountryCode);
        m.append(", mobileNetworkCode=");
        m.append((Object) this.mobileNetworkCode);
        m.append(", nfcEnabled=");
        m.append(this.nfcEnabled);
        m.append(", nfcExists=");
        m.append(this.nfcExists);
        m.append(", applicationId=");
        m.append((Object) this.applicationId);
        m.append(", operatingSystem=");
        m.append(this.operatingSystem);
        m.append(", operatingSystemVersion=");
        m.append(this.operatingSystemVersion);
        m.append(", screenHeight=");
        m.append(this.screenHeight);
        m.append(", screenWidth=");
        m.append(this.screenWidth);
        m.append(", manufacturer=");
        m.append(this.manufacturer);
        m.append(", applicationVersion=");
        m.append((Object) this.applicationVersion);
        m.append(", connectionType=");
        m.append((Object) this.connectionType);
        m.append(", locale=");
        m.append((Object) this.locale);
        m.append(", screenSizeDiagonalInches=");
        m.append(this.screenSizeDiagonalInches);
        m.append(", isRoaming=");
        m.append(this.isRoaming);
        m.append(", accessibilityEnabled=");
        m.append(this.accessibilityEnabled);
        m.append(", developerEnabled=");
        m.append(this.developerEnabled);
        m.append(", installNonMarketApps=");
        m.append(this.installNonMarketApps);
        m.append(", hardwareAccelerated=");
        m.append(this.hardwareAccelerated);
        m.append(", userAgent=");
        m.append((Object) this.userAgent);
        m.append(", targetSDK=");
        m.append(this.targetSDK);
        m.append(", board=");
        m.append((Object) this.board);
        m.append(", brand=");
        m.append((Object) this.brand);
        m.append(", videoSupport=");
        m.append(this.videoSupport);
        m.append(", localeList=");
        m.append(this.localeList);
        m.append(", orientation=");
        m.append(this.orientation);
        m.append(", isEmulator=");
        m.append(this.isEmulator);
        m.append(", architecture=");
        m.append((Object) this.architecture);
        m.append(", applicationName=");
        m.append((Object) this.applicationName);
        m.append(", applicationBuild=");
        m.append((Object) this.applicationBuild);
        m.append(')');
        return m.toString();
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; object fields go
     * through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSpecs)) {
            return false;
        }
        DeviceSpecs deviceSpecs = (DeviceSpecs) obj;
        if (!Intrinsics.areEqual(this.deviceDescription, deviceSpecs.deviceDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, deviceSpecs.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, deviceSpecs.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNetworkCode, deviceSpecs.mobileNetworkCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nfcEnabled, deviceSpecs.nfcEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nfcExists, deviceSpecs.nfcExists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationId, deviceSpecs.applicationId)) {
            return false;
        }
        // Primitive int and boolean fields are compared directly, with no boxing.
        if (this.operatingSystem != deviceSpecs.operatingSystem) {
            return false;
        }
        if (this.operatingSystemVersion != deviceSpecs.operatingSystemVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenHeight, deviceSpecs.screenHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenWidth, deviceSpecs.screenWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, deviceSpecs.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationVersion, deviceSpecs.applicationVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, deviceSpecs.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, deviceSpecs.locale)) {
            return false;
        }
        // The casts to Object select the general areEqual overload, so the sizes compare with
        // Double.equals. Two NaN values therefore count as equal and 0.0 differs from -0.0, which
        // keeps equals in step with the Double.hashCode used in hashCode.
        if (!Intrinsics.areEqual((Object) this.screenSizeDiagonalInches, (Object) deviceSpecs.screenSizeDiagonalInches)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRoaming, deviceSpecs.isRoaming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityEnabled, deviceSpecs.accessibilityEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developerEnabled, deviceSpecs.developerEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installNonMarketApps, deviceSpecs.installNonMarketApps)) {
            return false;
        }
        if (this.hardwareAccelerated != deviceSpecs.hardwareAccelerated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, deviceSpecs.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetSDK, deviceSpecs.targetSDK)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.board, deviceSpecs.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, deviceSpecs.brand)) {
            return false;
        }
        if (this.videoSupport != deviceSpecs.videoSupport) {
            return false;
        }
        // List.equals requires equal elements in the same order, so the same locales listed in a
        // different order make two specs unequal.
        if (!Intrinsics.areEqual(this.localeList, deviceSpecs.localeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orientation, deviceSpecs.orientation)) {
            return false;
        }
        if (this.isEmulator != deviceSpecs.isEmulator) {
            return false;
        }
        if (!Intrinsics.areEqual(this.architecture, deviceSpecs.architecture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationName, deviceSpecs.applicationName)) {
            return false;
        }
        return Intrinsics.areEqual(this.applicationBuild, deviceSpecs.applicationBuild);
    }

    /**
     * Folds fields in the order equals checks them, computing h = (h + fieldHash) * 31 at each
     * step and adding the last field without the multiply; a null field contributes 0. Example: if
     * deviceDescription hashes to 5 and provider is null, the result so far is 5 * 31 = 155, then
     * (155 + 0) * 31 = 4805 before mobileCountryCode is added. Int overflow wraps silently; only
     * consistency with equals matters.
     */
    public final int hashCode() {
        int hashCode = this.deviceDescription.hashCode() * 31;
        String str = this.provider;
        // Serves as the default 0 for applicationBuild in the final step and is overwritten only
        // when applicationBuild is non-null.
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mobileCountryCode;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.mobileNetworkCode;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.nfcEnabled;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.nfcExists;
        int hashCode6 = (hashCode5 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str4 = this.applicationId;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // Plain int fields are added as their own value, so an operatingSystem of 0 and a version
        // of 29 add 0 and 29 before each multiply.
        int i2 = (this.operatingSystem + hashCode7) * 31;
        int i3 = (this.operatingSystemVersion + i2) * 31;
        Integer num = this.screenHeight;
        int hashCode8 = (i3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.screenWidth;
        int hashCode9 = (hashCode8 + (num2 == null ? 0 : num2.hashCode())) * 31;
        // manufacturer here, and orientation further down, are folded through HashUtils.hashInto
        // rather than the inline null check used for the other strings.
        int hash = HashUtils.hashInto(this.manufacturer, hashCode9);
        String str5 = this.applicationVersion;
        int hashCode10 = (hash + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.connectionType;
        int hashCode11 = (hashCode10 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.locale;
        int hashCode12 = (hashCode11 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Double d = this.screenSizeDiagonalInches;
        int hashCode13 = (hashCode12 + (d == null ? 0 : d.hashCode())) * 31;
        // Boxed Boolean fields use Boolean.hashCode, which gives 1231 for true and 1237 for false,
        // and a null adds 0.
        Boolean bool3 = this.isRoaming;
        int hashCode14 = (hashCode13 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.accessibilityEnabled;
        int hashCode15 = (hashCode14 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Boolean bool5 = this.developerEnabled;
        int hashCode16 = (hashCode15 + (bool5 == null ? 0 : bool5.hashCode())) * 31;
        Boolean bool6 = this.installNonMarketApps;
        int hashCode17 = (hashCode16 + (bool6 == null ? 0 : bool6.hashCode())) * 31;
        // The primitive booleans hardwareAccelerated, videoSupport and isEmulator add 1 when true
        // and 0 when false before the multiply.
        int i4 = (hashCode17 + (this.hardwareAccelerated ? 1 : 0)) * 31;
        String str8 = this.userAgent;
        int hashCode18 = (i4 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num3 = this.targetSDK;
        int hashCode19 = (hashCode18 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str9 = this.board;
        int hashCode20 = (hashCode19 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.brand;
        int hashCode21 = (hashCode20 + (str10 == null ? 0 : str10.hashCode())) * 31;
        int i5 = (hashCode21 + (this.videoSupport ? 1 : 0)) * 31;
        // The list hash depends on element order, which matches the order-sensitive comparison in
        // equals.
        int hashCode22 = (this.localeList.hashCode() + i5) * 31;
        int hash2 = HashUtils.hashInto(this.orientation, hashCode22);
        int i6 = (hash2 + (this.isEmulator ? 1 : 0)) * 31;
        String str11 = this.architecture;
        int hashCode23 = (i6 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.applicationName;
        int hashCode24 = (hashCode23 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.applicationBuild;
        // In the last step the applicationBuild hash, or 0 when it is null, is added without a
        // trailing multiply by 31.
        if (str13 != null) {
            i = str13.hashCode();
        }
        return hashCode24 + i;
    }
}
