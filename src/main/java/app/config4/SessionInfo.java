package app.config4;

import app.crypto.AppUtils;

import app.config.ConfigStore;

import com.google.gson.annotations.SerializedName;

public final class SessionInfo {
    public static SessionInfo instance;
    @SerializedName("sid")
    private String sid;
    @SerializedName("token")
    private String token;
    @SerializedName("country")
    private String country;
    @SerializedName("uid")
    private String uid;

    public SessionInfo() {
        String groupName = ConfigStore.groupName;
        ConfigStore store = ConfigStore.InstanceHolder.instance;
        byte[] bytes = {};
        this.uid = (String) store.getValue(String.class, AppUtils.xorDecrypt(bytes, new byte[]{}));
    }

    public static synchronized SessionInfo getInstance() {
        if (instance == null) {
            instance = new SessionInfo();
        }
        return instance;
    }

    public final String getCountry() {
        return country;
    }

    public final String getSid() {
        return sid;
    }

    public final String getToken() {
        return token;
    }

    public final String getUid() {
        return uid;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setSid(String sid) {
        this.sid = sid;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
