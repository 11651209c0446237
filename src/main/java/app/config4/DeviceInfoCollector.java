/*
 * Builds one shared map of device, app, locale, network, country and session values and hands out
 * copies of it. getDeviceInfo calls collectDeviceInfo while the session id or country entry is
 * missing. It also refreshes the device id entry from DeviceInfo2 on every call and returns a
 * snapshot taken under the read lock. collectDeviceInfo holds the write lock for its whole run and
 * fills each key only if it is absent and its value is non-empty, so later calls fill only the
 * gaps. Country and session id come from the cached ConfigStore response first and from
 * SessionInfo otherwise.
 */
package app.config4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.crypto.AppUtils;

import app.context.AppState;

import app.device.DeviceInfo2;

import app.util.EmptyUtils;

import app.config.ConfigStore;

import json.JsonBuilder;

import app.remote.ConfigData;
import app.remote.ConfigResponse;

public final class DeviceInfoCollector {
    /**
     * Lazily created by getInstance; the field is public and non-final, so it can also be assigned
     * directly.
     */
    public static DeviceInfoCollector instance;
    /**
     * Map keys, each resolved once at class load through AppUtils.xorDecrypt; getDeviceInfo uses
     * the presence of KEY_SID and KEY_COUNTRY to decide whether to collect again.
     */
    public static final String KEY_INSTALL_ID = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE_ID = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_OS_VERSION = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE_MODEL = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public static final String KEY_DEVICE_BRAND = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public static final String KEY_APP_VERSION;
    public static final String KEY_ANDROID_ID;
    public static final String KEY_SID;
    public static final String KEY_NETWORK_TYPE;
    public static final String KEY_LANGUAGE;
    public static final String KEY_COUNTRY;
    public static final String KEY_COUNTRY_CODE;
    public static final String KEY_TIMEZONE_OFFSET;
    public static final String KEY_IP_ADDRESS;
    /**
     * Last network type and address found by collectDeviceInfo. Both start empty and are only
     * overwritten when a mobile or wifi connection is found, so a later call with no connection
     * reuses the earlier values.
     */
    public String networkType = "";
    public String ipAddress = "";
    /**
     * Guards infoMap: lookups and copies take the read lock, and collectDeviceInfo takes the write
     * lock for its whole run.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Raw map from the KEY_ constants to String values.
     */
    public HashMap infoMap = new HashMap<>();

    static {
        // The returned string is discarded.
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_APP_VERSION = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_ANDROID_ID = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_SID = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_NETWORK_TYPE = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_LANGUAGE = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_COUNTRY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_COUNTRY_CODE = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_TIMEZONE_OFFSET = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        KEY_IP_ADDRESS = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Synchronized so two threads calling at the same time for the first time still get a single
     * instance.
     */
    public static synchronized DeviceInfoCollector getInstance() {
        if (instance == null) {
            instance = new DeviceInfoCollector();
        }
        return instance;
    }

    public final HashMap getDeviceInfo() {
        // Session id and country come from remote config or SessionInfo, which may be filled only
        // after an earlier call. Collection is therefore retried on each call until both are
        // present; keys that are already set are skipped inside collectDeviceInfo.
        if (!this.infoMap.containsKey(DeviceInfoCollector.KEY_SID) || !this.infoMap.containsKey(DeviceInfoCollector.KEY_COUNTRY)) {
            collectDeviceInfo();
        }
        // Checked on every call, not only during collection, so a device id that changes later
        // replaces the stored one.
        String deviceId = DeviceInfo2.getDeviceId(AppState.getApplication());
        if (!TextUtils.isEmpty(deviceId)) {
            ((ReadWriteLock) lock).readLock().lock();
            HashMap infoMap = this.infoMap;
            String androidIdKey = DeviceInfoCollector.KEY_ANDROID_ID;
            String existing = (String) infoMap.get(androidIdKey);
            ((ReadWriteLock) lock).readLock().unlock();
            // The read lock is released before the write lock is taken, because
            // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock and would
            // block forever.
            if (!deviceId.equals(existing)) {
                ((ReadWriteLock) lock).writeLock().lock();
                this.infoMap.put(androidIdKey, deviceId);
                ((ReadWriteLock) lock).writeLock().unlock();
            }
        }
        // Copied under the read lock, so the caller may change the returned map without touching
        // the shared one.
        HashMap map = new HashMap<>();
        ((ReadWriteLock) lock).readLock().lock();
        map.putAll(this.infoMap);
        ((ReadWriteLock) lock).readLock().unlock();
        return map;
    }

    /**
     * Every block below follows the same rule: skip the key if present, otherwise store the value
     * only when it is non-empty, so an empty value is tried again on the next call.
     */
    public final void collectDeviceInfo() {
        ((ReadWriteLock) lock).writeLock().lock();
        HashMap infoMap = this.infoMap;
        String installIdKey = DeviceInfoCollector.KEY_INSTALL_ID;
        if (!infoMap.containsKey(installIdKey)) {
            // Set once to a constant string, with no emptiness check.
            this.infoMap.put(installIdKey, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        HashMap infoMap1 = this.infoMap;
        String deviceIdKey = DeviceInfoCollector.KEY_DEVICE_ID;
        if (!infoMap1.containsKey(deviceIdKey)) {
            // KEY_DEVICE_ID is filled with the package name from DeviceInfo2.
            String packageNameValue = DeviceInfo2.getPackageName();
            if (!EmptyUtils.isEmptyCharSequence(packageNameValue)) {
                this.infoMap.put(deviceIdKey, packageNameValue);
            }
        }
        HashMap infoMap2 = this.infoMap;
        String osVersionKey = DeviceInfoCollector.KEY_OS_VERSION;
        if (!infoMap2.containsKey(osVersionKey)) {
            String osVersion = Build.VERSION.RELEASE;
            if (!EmptyUtils.isEmptyCharSequence(osVersion)) {
                this.infoMap.put(osVersionKey, osVersion);
            }
        }
        HashMap infoMap3 = this.infoMap;
        String deviceModelKey = DeviceInfoCollector.KEY_DEVICE_MODEL;
        if (!infoMap3.containsKey(deviceModelKey)) {
            String deviceModel = Build.MODEL;
            if (!EmptyUtils.isEmptyCharSequence(deviceModel)) {
                this.infoMap.put(deviceModelKey, deviceModel);
            }
        }
        HashMap infoMap4 = this.infoMap;
        String deviceBrandKey = DeviceInfoCollector.KEY_DEVICE_BRAND;
        if (!infoMap4.containsKey(deviceBrandKey)) {
            String deviceBrand = Build.BRAND;
            if (!EmptyUtils.isEmptyCharSequence(deviceBrand)) {
                this.infoMap.put(deviceBrandKey, deviceBrand);
            }
        }
        // The version name comes from PackageManager. A missing context, manager or package name,
        // a null PackageInfo or a NameNotFoundException all give "", which leaves the key unset.
        boolean hasAppVersion = this.infoMap.containsKey(KEY_APP_VERSION);
        String ip = "";
        if (!hasAppVersion) {
            Context context = AppState.getApplication();
            String versionName;
            if (context != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    if (packageManager != null && packageName != null) {
                        // Flags 0 asks for the basic package info only, which is enough for
                        // versionName.
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionName = packageInfo.versionName;
                        } else {
                            versionName = "";
                        }
                    } else {
                        versionName = "";
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    versionName = "";
                }
            } else {
                versionName = "";
            }
            if (!EmptyUtils.isEmptyCharSequence(versionName)) {
                this.infoMap.put(KEY_APP_VERSION, versionName);
            }
        }
        HashMap infoMap5 = this.infoMap;
        String androidIdKey = DeviceInfoCollector.KEY_ANDROID_ID;
        if (!infoMap5.containsKey(androidIdKey)) {
            String deviceIdValue = DeviceInfo2.getDeviceId(AppState.getApplication());
            if (!EmptyUtils.isEmptyCharSequence(deviceIdValue)) {
                this.infoMap.put(androidIdKey, deviceIdValue);
            }
        }
        HashMap infoMap6 = this.infoMap;
        String timezoneKey = DeviceInfoCollector.KEY_TIMEZONE_OFFSET;
        if (!infoMap6.containsKey(timezoneKey)) {
            // The raw offset is in milliseconds and dividing by 60000 gives minutes. For example,
            // UTC+5:30 is 19800000 ms, stored as "330", and UTC-8 is stored as "-480". The raw
            // offset leaves out daylight saving time.
            this.infoMap.put(timezoneKey, JsonBuilder.builderOf("").append(TimeZone.getDefault().getRawOffset() / 60000).toString());
        }
        boolean hasNetworkInfo = this.infoMap.containsKey(KEY_NETWORK_TYPE);
        ConfigData configData = null;
        // Runs when either the network type or the IP is missing, and then works out both again.
        if (!hasNetworkInfo || !this.infoMap.containsKey(KEY_IP_ADDRESS)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppState.getApplication().getApplicationContext()
                    .getSystemService(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            if (connectivityManager != null) {
                // Network type 0 is ConnectivityManager.TYPE_MOBILE. Type 1, tried below, is
                // TYPE_WIFI, so mobile is preferred when both are connected.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                if (networkInfo != null && networkInfo.isConnected()) {
                    // ip takes the first non-loopback IPv4 address found, otherwise it becomes null
                    l1: {
                        try {
                            // The inner do-while skips loopback and non-IPv4 addresses. When one
                            // interface has no addresses left, continue l2 moves on to the next
                            // interface. A match breaks out of l1, which jumps past the assignment
                            // of null.
                            l2: for (Iterator interfaceIterator = Collections.list(NetworkInterface.getNetworkInterfaces())
                                    .iterator(); interfaceIterator.hasNext();) {
                                NetworkInterface ni = (NetworkInterface) interfaceIterator.next();
                                Iterator addressIterator = Collections.list(ni.getInetAddresses()).iterator();
                                InetAddress address;
                                do {
                                    if (!addressIterator.hasNext()) {
                                        continue l2;
                                    }
                                    address = (InetAddress) addressIterator.next();
                                } while (address.isLoopbackAddress() || !(address instanceof Inet4Address));
                                ip = address.getHostAddress();
                                break l1;
                            }
                        } catch (SocketException ex) {
                            // A SocketException is logged and then falls through to ip = null.
                            Log.e(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ex.toString());
                        }
                        // Reached when no interface has a qualifying address or the enumeration
                        // failed.
                        ip = null;
                    }
                    ipAddress = ip;
                    networkType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    System.out.println(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ipAddress);
                } else {
                    NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(1);
                    if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                        WifiManager wifiManager = (WifiManager) AppState.getApplication().getApplicationContext()
                                .getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (wifiManager != null) {
                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                            if (connectionInfo != null) {
                                int addressInt = connectionInfo.getIpAddress();
                                ipAddress = (addressInt & 0xff) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                        + (addressInt >> 8 & 0xff) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                        + (addressInt >> 16 & 0xff) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                        + (addressInt >> 24 & 0xff);
                                networkType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                System.out.println(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ipAddress);
                            }
                        }
                    }
                }
            }
            // Stored only when non-empty. With no connection found, these are the values left from
            // an earlier call or "".
            if (!EmptyUtils.isEmptyCharSequence(networkType)) {
                this.infoMap.put(KEY_NETWORK_TYPE, networkType);
            }
            if (!EmptyUtils.isEmptyCharSequence(ipAddress)) {
                this.infoMap.put(KEY_IP_ADDRESS, ipAddress);
            }
        }
        HashMap infoMap7 = this.infoMap;
        String languageKey = DeviceInfoCollector.KEY_LANGUAGE;
        // Language and country code are written together when either is missing, and each one only
        // if the Locale gives a non-empty value.
        if (!infoMap7.containsKey(languageKey) || !this.infoMap.containsKey(KEY_COUNTRY_CODE)) {
            Locale locale = Locale.getDefault();
            if (locale != null) {
                if (!EmptyUtils.isEmptyCharSequence(locale.getLanguage())) {
                    this.infoMap.put(languageKey, locale.getLanguage());
                }
                if (!EmptyUtils.isEmptyCharSequence(locale.getCountry())) {
                    this.infoMap.put(KEY_COUNTRY_CODE, locale.getCountry());
                }
            }
        }
        HashMap infoMap8 = this.infoMap;
        String countryKey = DeviceInfoCollector.KEY_COUNTRY;
        if (!infoMap8.containsKey(countryKey)) {
            String groupName = ConfigStore.groupName;
            // The cached config response in ConfigStore is looked up under a fixed key. Its
            // country is used when present, and SessionInfo's country otherwise; if both are empty
            // the key stays unset.
            ConfigResponse configResponse = (ConfigResponse) ConfigStore.InstanceHolder.instance.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ConfigData countryConfig;
            if (configResponse != null) {
                countryConfig = configResponse.data;
            } else {
                countryConfig = null;
            }
            if (countryConfig != null && !EmptyUtils.isEmptyCharSequence(countryConfig.country)) {
                this.infoMap.put(countryKey, countryConfig.country);
            } else if (!EmptyUtils.isEmptyCharSequence(SessionInfo.getInstance().getCountry())) {
                this.infoMap.put(countryKey, SessionInfo.getInstance().getCountry());
            }
        }
        HashMap infoMap9 = this.infoMap;
        String sidKey = DeviceInfoCollector.KEY_SID;
        if (!infoMap9.containsKey(sidKey)) {
            String groupName = ConfigStore.groupName;
            // Same lookup as for country, now for the session id. configData is declared above as
            // null, so a missing response leads straight to the SessionInfo fallback.
            ConfigResponse configResponse = (ConfigResponse) ConfigStore.InstanceHolder.instance.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (configResponse != null) {
                configData = configResponse.data;
            }
            if (configData != null && !EmptyUtils.isEmptyCharSequence(configData.sid)) {
                this.infoMap.put(sidKey, configData.sid);
            } else if (!EmptyUtils.isEmptyCharSequence(SessionInfo.getInstance().getSid())) {
                this.infoMap.put(sidKey, SessionInfo.getInstance().getSid());
            }
        }
        ((ReadWriteLock) lock).writeLock().unlock();
    }
}
