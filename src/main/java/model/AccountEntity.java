/*
 * Holds an account's identity, tokens and profile fields, read from JSON through Moshi's @Json
 * names and exposed by getters. toString, equals and hashCode cover all sixteen fields in the same
 * order. Two instances are therefore equal only when every field matches, nulls included.
 */
package model;

import java.io.Serializable;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

/**
 * It is Serializable for Java serialization. With no constructor arguments or setters, the fields
 * are set only by deserialization.
 */
public final class AccountEntity implements Serializable {

    @Json(name = "uid")
    private String uid;

    @Json(name = "accessToken")
    private String accessToken;

    @Json(name = "refreshToken")
    private String refreshToken;

    /**
     * The JSON key nickname is read into the field nickName, whose getter is getNickName.
     */
    @Json(name = "nickname")
    private String nickName;

    @Json(name = "avatar")
    private String avatar;

    @Json(name = "regSource")
    private String regSource;

    /**
     * isRegister is a string rather than a boolean, as is gender below, so their values are kept
     * exactly as sent.
     */
    @Json(name = "isRegister")
    private String isRegister;

    /**
     * redirectUri has no getter; only toString, equals and hashCode read it.
     */
    @Json(name = "redirectUri")
    private String redirectUri;

    @Json(name = "gender")
    private String gender;

    @Json(name = "city")
    private String city;

    /**
     * The primitive fields age, registerTime and examinable hold 0, 0 and false when nothing sets
     * them.
     */
    @Json(name = "age")
    private int age;

    @Json(name = "birthday")
    private String birthday;

    @Json(name = "mobile")
    private String mobile;

    @Json(name = "registerTime")
    private long registerTime;

    @Json(name = "examinable")
    private boolean examinable;

    @Json(name = "sign")
    private String sign;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public boolean getExaminable() {
        return examinable;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRegSource() {
        return regSource;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public String getIsRegister() {
        return isRegister;
    }

    @Override
    public String toString() {
        // The string lists every field, tokens and mobile number included, in declaration order.
        return "AccountEntity(uid=" + uid +
                ", accessToken=" + accessToken +
                ", refreshToken=" + refreshToken +
                ", nickName=" + nickName +
                ", avatar=" + avatar +
                ", regSource=" + regSource +
                ", isRegister=" + isRegister +
                ", redirectUri=" + redirectUri +
                ", gender=" + gender +
                ", city=" + city +
                ", age=" + age +
                ", birthday=" + birthday +
                ", mobile=" + mobile +
                ", registerTime=" + registerTime +
                ", examinable=" + examinable +
                ", sign=" + sign +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountEntity)) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(uid, ((AccountEntity) other).uid)) return false;
        if (!Intrinsics.areEqual(accessToken, ((AccountEntity) other).accessToken)) return false;
        if (!Intrinsics.areEqual(refreshToken, ((AccountEntity) other).refreshToken)) return false;
        if (!Intrinsics.areEqual(nickName, ((AccountEntity) other).nickName)) return false;
        if (!Intrinsics.areEqual(avatar, ((AccountEntity) other).avatar)) return false;
        if (!Intrinsics.areEqual(regSource, ((AccountEntity) other).regSource)) return false;
        if (!Intrinsics.areEqual(isRegister, ((AccountEntity) other).isRegister)) return false;
        if (!Intrinsics.areEqual(redirectUri, ((AccountEntity) other).redirectUri)) return false;
        if (!Intrinsics.areEqual(gender, ((AccountEntity) other).gender)) return false;
        if (!Intrinsics.areEqual(city, ((AccountEntity) other).city)) return false;
        // Primitives are compared with !=; the cast is repeated for each field because other is
        // still typed Object.
        if (age != ((AccountEntity) other).age) return false;
        if (!Intrinsics.areEqual(birthday, ((AccountEntity) other).birthday)) return false;
        if (!Intrinsics.areEqual(mobile, ((AccountEntity) other).mobile)) return false;
        if (registerTime != ((AccountEntity) other).registerTime) return false;
        if (examinable != ((AccountEntity) other).examinable) return false;
        if (!Intrinsics.areEqual(sign, ((AccountEntity) other).sign)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. Each step multiplies the running result by 31 before adding
        // the next field's hash, so field order affects the result.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (regSource != null ? regSource.hashCode() : 0);
        result = 31 * result + (isRegister != null ? isRegister.hashCode() : 0);
        result = 31 * result + (redirectUri != null ? redirectUri.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + age;
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        // The long is folded to an int by XORing its high and low 32 bits; for example, 4294967297
        // (high 1, low 1) folds to 0.
        result = 31 * result + (int) (registerTime ^ (registerTime >>> 32));
        // examinable adds 1 when true and 0 when false.
        result = 31 * result + (examinable ? 1 : 0);
        // Like every string field here, sign is given a zero fallback when null.
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        return result;
    }
}
