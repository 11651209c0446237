/*
 * Collects device, app and environment facts for an Android app and returns them as strings,
 * numbers, maps or JSON objects. Most methods reach the running Application through
 * AppState.getApplication() and return an empty or zero value when it is absent. getDeviceId ties
 * several sources together (a stored id, the advertising id from getAdvertisingId, an OAID from
 * OaidHolder, then a generated UUID) and persists the winning id and its source type in
 * ConfigStore so later calls return the same value. Lazily created singletons
 * (DeviceChecks.rootCache, OaidHolder, AdIdCache, SessionIdHolder) cache expensive lookups across
 * calls, each guarded by a lock.
 */
package app.device;

import app.context.AppState;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import app.config.ConfigStore;

import app.identifier.AdIdCache;
import app.identifier.AdvertisingIdClient2;
import app.identifier.OaidHolder;
import app.identifier.SessionIdHolder;

import app.log.AppLogger;

import app.ui.SdkHelper;

import com.appsflyer.oaid.OaidClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import app.crypto.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {
    /**
     * Log tag passed to SdkHelper.logDetail in getAndroidId and to AppLogger in getBatteryInfo.
     */
    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Ids that match this pattern are treated as unusable in getDeviceId, which then moves on to
     * the next id source.
     */
    public static Pattern invalidIdPattern = Pattern.compile(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

    /**
     * Maps the BatteryManager plug constants to charger names for getBatteryState; a plug code
     * missing from this map falls back to a fixed name there.
     */
    public static final HashMap<Integer, String> plugTypeNames = new HashMap<Integer, String>() {
        {
            put(BatteryManager.BATTERY_PLUGGED_AC, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            put(BatteryManager.BATTERY_PLUGGED_USB, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            put(BatteryManager.BATTERY_PLUGGED_WIRELESS, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * The root result is computed once and cached in DeviceChecks.rootCache; holding the
     * DeviceChecks class lock keeps two threads from running the checks at the same time. The
     * three checks short-circuit, so the file and su checks run only when the build tags do not
     * match.
     */
    public static boolean isRooted() {
        synchronized (DeviceChecks.class) {
            if (DeviceChecks.rootCache == null) {
                DeviceChecks.rootCache = Build.TAGS != null && Build.TAGS.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                        || DeviceChecks.hasRootFiles() || DeviceChecks.hasSuCommand();
            }
            return DeviceChecks.rootCache;
        }
    }

    /**
     * Reads a fixed file line by line and appends a newline after each line, so a two-line file
     * "a","b" yields "a\nb\n". Any IOException prints a stack trace and yields an empty string.
     */
    public static String readFileContent() {
        try {
            File file = new File(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }

            bufferedReader.close();
            inputStreamReader.close();
            fileInputStream.close();

            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reads the file one character at a time and drops every NUL character, so content "a\0b\0"
     * becomes "ab". Any IOException yields an empty string.
     */
    public static String readFileWithoutNulls() {
        try {
            File file = new File(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            StringBuilder stringBuilder = new StringBuilder();
            int characterCode;
            while ((characterCode = bufferedReader.read()) != -1) {
                if (characterCode != 0) {
                    char character = (char) characterCode;
                    stringBuilder.append(character);
                }
            }

            bufferedReader.close();
            fileReader.close();

            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the class name of the top activity in the most recent running task;
     * getRunningTasks(1) limits the list to that one task. An empty string is returned when the
     * application, the service or the task list is missing.
     */
    public static String getTopActivityName() {
        Context context = AppState.getApplication();
        if (context == null)
            return "";

        ActivityManager am = (ActivityManager) context.getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (am == null)
            return "";

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos == null || runningTaskInfos.isEmpty())
            return "";
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    /**
     * Builds a view intent for the given url, targeted at a suitable store package.
     *
     * @param url url
     * @return intent
     */
    public static Intent createMarketIntent(String url) {
        // The action comes from a decoded string and the data is the parsed url; the target
        // package is chosen below and may stay null.
        Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Uri.parse(url));
        String marketPkg = null;

        List<String> pkgVendorList = new ArrayList<>();

        // Without an application there is no PackageManager to query, so a fixed package name is
        // used.
        if (AppState.getApplication() == null) marketPkg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        else {
            Context applicationContext = AppState.getApplication().getApplicationContext();

            // The brand is lowercased before comparing; a brand-specific package is picked only
            // when it has a launch intent, that is, when it is installed and launchable.
            String curManufacturer = Build.BRAND.toLowerCase();

            if (!TextUtils.isEmpty(curManufacturer)) {
                if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(curManufacturer)) {
                    if (applicationContext.getPackageManager().getLaunchIntentForPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) != null)
                        marketPkg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                } else if ("".equals(curManufacturer)) {
                    if (applicationContext.getPackageManager().getLaunchIntentForPackage("") != null)
                        marketPkg = "";
                } else if ("".equals(curManufacturer)) {
                    if (applicationContext.getPackageManager().getLaunchIntentForPackage("") != null)
                        marketPkg = "";
                } else {
                    PackageManager mgr = applicationContext.getPackageManager();
                    if (mgr.getLaunchIntentForPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) != null) {
                        marketPkg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    }
                }
            }

            // No brand match, so the choice falls to the handler the system resolves for a probe
            // intent, with MATCH_DEFAULT_ONLY limiting it to activities that accept the default
            // category.
            if (marketPkg == null) {
                String defaultMarketPgk = null;
                Intent defaultMarketIntent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Uri.parse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                ResolveInfo resolveInfo = applicationContext.getPackageManager().resolveActivity(defaultMarketIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null && resolveInfo.activityInfo != null) {
                    defaultMarketPgk = resolveInfo.activityInfo.packageName;
                }
                // The resolved default is used unless it is missing or equals one excluded
                // package.
                if (defaultMarketPgk != null && !defaultMarketPgk.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    // Resolved default market is not the excluded package, use it
                    marketPkg = defaultMarketPgk;
                } else {
                    // Otherwise prefer a non-system market, then a system one, then the resolved default
                    String systemDefaultMarket = null;
                    // Each non-system handler overwrites marketPkg and is added to pkgVendorList,
                    // so marketPkg ends as the last non-system handler; the last system handler is
                    // kept in systemDefaultMarket.
                    List<ResolveInfo> infoList = applicationContext.getPackageManager().queryIntentActivities(defaultMarketIntent, 0);
                    for (ResolveInfo resolveInfo2 : infoList) {
                        if ((resolveInfo2.activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            systemDefaultMarket = resolveInfo2.activityInfo.packageName;
                        } else {
                            marketPkg = resolveInfo2.activityInfo.packageName;
                            pkgVendorList.add(marketPkg);
                        }
                    }
                    // One specific package wins whenever it is among the non-system handlers,
                    // regardless of list order.
                    if (pkgVendorList.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        marketPkg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    } else {
                        // With no non-system handler, marketPkg is still null here and takes the
                        // last system handler, or the resolved default when there was no system
                        // handler either.
                        if (systemDefaultMarket != null) {
                            defaultMarketPgk = systemDefaultMarket;
                        }
                        if (marketPkg == null) {
                            marketPkg = defaultMarketPgk;
                        }
                    }
                }
            }
        }

        // A null package leaves the intent unrestricted, so any matching activity may handle it.
        intent.setPackage(marketPkg);

        intent.addCategory(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Clearing the component makes resolution go through action, category and package rather
        // than an explicit class.
        intent.setComponent(null);
        // NEW_TASK is needed when the intent is started from a non-Activity context such as the
        // application; setFlags replaces any flags set before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        return intent;
    }

    /**
     * @return secure setting value, or an empty string when disabled or unavailable
     */
    public static String getAndroidId() {
        // Returns an empty string when the session config disables this id or when the application
        // or content resolver is missing; a read exception is logged and the empty default is
        // returned.
        if (!AppState.getSessionConfig().androidIdEnabled)
            return "";
        String devIDShort = "";
        Context context = AppState.getApplication();
        if (context == null)
            return "";
        ContentResolver c = context.getContentResolver();
        if (c == null)
            return "";
        try {
            devIDShort = Settings.Secure.getString(c, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            SdkHelper.logDetail(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return devIDShort;
    }

    /**
     * @return Battery level (0-100), battery state (1 if charging), and battery low state (1 if low).
     */
    public static HashMap getBatteryInfo(Application context) {
        // A null context yields null rather than an empty map; any exception after that is logged
        // and the map built so far is returned.
        if (context == null)
            return null;
        HashMap battery = new HashMap();
        try {
            // 获取电池容量
            byte[] array = new byte[]{55, -115, 50, -111, 57, -118, 50, -51, 63, -115, 34, -122, 56, -105, 120, -126, 53, -105, 63, -116, 56, -51, 20, -94, 2, -73, 19, -79, 15, -68, 21, -85, 23, -83, 17, -90, 18};
            byte[] key = new byte[]{};
            String action = AppUtils.xorDecrypt(array, key);
            IntentFilter ifilter = new IntentFilter(action);
            // Registering a null receiver does not register anything; it only returns the current
            // sticky broadcast, or null if none.
            Intent batteryStatus = context.registerReceiver(null, ifilter);

            // Without a sticky intent level and scale are both 0, not -1, so the check below still
            // stores a percentage.
            int level = batteryStatus != null ? batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1) : 0;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1) : 0;
            // 0 - 100
            int batteryPct = (int) ((level / (float) scale) * 100);

            // The level is stored only when both extras were present; missing extras leave the key
            // out.
            if (level != -1 && scale != -1) {
                battery.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), batteryPct);
            }

            // 获取是否在充电
            int status = batteryStatus != null ? batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1) : 0;
            // A full battery counts as charging, so both statuses store 1.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            battery.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), isCharging ? 1 : 0);

            // 获取电池低电量状态
            boolean isLowBattery = batteryPct <= scale * 0.2;
            battery.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), isLowBattery ? 1 : 0);
        } catch (Exception e) {
            // Logged without rethrowing; the caller gets whatever keys were added before the
            // failure.
            AppLogger.errorWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
        }
        return battery;
    }

    /**
     * @return battery level (0 - 100%) and charger type
     */
    public static Pair<Float, String> getBatteryState() {
        // A null application makes registerReceiver throw, which the Throwable catch turns into
        // (0f, null).
        Context context = AppState.getApplication();
        String chargerType = null;
        try {
            // Reads the sticky battery broadcast without registering a receiver; no broadcast
            // yields (0f, null).
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            if (batteryStatus == null)
                return new Pair<>(0f, null);

            int batteryStatusInt = batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1);
            int plugState = batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1);

            // The charger type is looked up only while charging; an unmapped plug code gets one
            // fixed name and any non-charging status gets another.
            if (batteryStatusInt == BatteryManager.BATTERY_STATUS_CHARGING) {
                chargerType = plugTypeNames.get(plugState);
                if (chargerType == null) {
                    chargerType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                }
            } else {
                chargerType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }

            int batteryLevel = batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1);
            int batteryScale = batteryStatus.getIntExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1);
            // Missing level or scale keeps the charger type but reports 0 for the level.
            if (batteryLevel == -1 || batteryScale == -1) {
                return new Pair<>(0f, chargerType);
            }

            // Float division keeps fractions: level 45 with scale 200 gives 22.5.
            float progress = batteryLevel * 100.0f / batteryScale;

            return new Pair<>(progress, chargerType);

        } catch (Throwable e) {
            return new Pair<>(0f, chargerType);
        }
    }

    /**
     * Puts the flags of this app's ApplicationInfo (0 when the application is missing or the
     * lookup fails) and whether a debugger is attached into one JSON object. A JSON error prints a
     * stack trace and returns the object as built so far.
     */
    public static JSONObject getDebugInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            String flagsKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            Context context = AppState.getApplication();
            int flags = 0;
            if (context != null) {
                try {
                    flags = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.flags;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put(flagsKey, flags);

            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Debug.isDebuggerConnected());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Resolves the device id from the stored value, the advertising id, the OAID or a generated UUID, in that order.
     *
     * @param context context
     * @return Device ID
     */
    public static String getDeviceId(Context context) {
        // A stored id wins outright; the source type stored with it tells which branch below
        // produced it (2 advertising id, 3 OAID, 4 generated).
        if (ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            int sourceType = (int) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String deviceId = (String) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            // For a generated id the same value is also copied under a second key if that key is
            // still empty, so both keys agree.
            if (sourceType == 4)
                if (!ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                    ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);
            return deviceId;
        }

        // The advertising id is tried first and is accepted only if non-empty and not matching
        // invalidIdPattern.
        String deviceId = getAdvertisingId(context);
        if (!TextUtils.isEmpty(deviceId) && !invalidIdPattern.matcher(deviceId).matches()) {
            // putIfChanged takes the value first and the key second; the id and then source type 2
            // are persisted.
            ConfigStore.Holder.INSTANCE.putIfChanged(deviceId, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            ConfigStore.Holder.INSTANCE.putIfChanged(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return deviceId;
        }

        OaidHolder oaidHolder;
        // The OaidHolder singleton is created lazily under its class lock so every caller shares
        // one instance.
        synchronized (OaidHolder.class) {
            if (OaidHolder.instance == null) {
                OaidHolder.instance = new OaidHolder();
            }
            oaidHolder = OaidHolder.instance;
        }
        // Locking the holder means only one thread fetches the OAID at a time, and a cached
        // non-empty OAID is reused without fetching again.
        synchronized (oaidHolder) {
            if (!TextUtils.isEmpty(oaidHolder.oaid)) {
                deviceId = oaidHolder.oaid;
            } else {
                OaidClient client = oaidHolder.client;
                if (client == null) {
                    deviceId = "";
                } else {
                    try {
                        OaidClient.Info info = client.fetch();
                        if (info == null) {
                            deviceId = "";
                        } else {
                            // Only a non-empty fetched id replaces the cache; otherwise the cached
                            // value, possibly empty or null, is used and then rejected by the
                            // check below.
                            if (!TextUtils.isEmpty(info.getId())) {
                                oaidHolder.oaid = info.getId();
                            }
                            deviceId = oaidHolder.oaid;
                        }
                    } catch (Exception e) {
                        // Fetch failures are logged and give an empty id, so control falls through
                        // to the generated-id branch.
                        AppLogger.errorWithPrefix("OaidHelper", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                        deviceId = "";
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(deviceId) && !invalidIdPattern.matcher(deviceId).matches()) {
            ConfigStore.Holder.INSTANCE.putIfChanged(deviceId, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            ConfigStore.Holder.INSTANCE.putIfChanged(3, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return deviceId;
        }

        // Double-checked creation of the AdIdCache singleton; the second null check inside the
        // lock stops two threads from each creating one.
        if (AdIdCache.instance == null) {
            synchronized (AdIdCache.class) {
                if (AdIdCache.instance == null) {
                    AdIdCache.instance = new AdIdCache();
                }
            }
        }
        synchronized (AdIdCache.instance) {
            // An id already held in memory is reused and mirrored to a store key if that key is
            // absent.
            if (!TextUtils.isEmpty(AdIdCache.id)) {
                if (!ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                    ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AdIdCache.id);
                deviceId = AdIdCache.id;
            } else {
                // Otherwise a stored id is loaded into memory; only when none exists is a random
                // UUID made and persisted, so the same id survives restarts.
                deviceId = ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(deviceId))
                    AdIdCache.id = deviceId;
                else {
                    AdIdCache.id = UUID.randomUUID().toString();
                    ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AdIdCache.id);
                    deviceId = AdIdCache.id;
                }
            }
        }

        // The id and source type 4 are persisted; since the UUID branch always produces a
        // non-empty id, the final empty return is reached only if a stored value was empty.
        if (!TextUtils.isEmpty(deviceId)) {
            ConfigStore.Holder.INSTANCE.putIfChanged(deviceId, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            ConfigStore.Holder.INSTANCE.putIfChanged(4, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return deviceId;
        }

        return "";
    }

    /**
     * Returns null when the application, window service or display is missing, or on any
     * Throwable; each metric is stored as a string, so a density of 420 becomes "420".
     */
    public static JSONObject getScreenInfo() {
        Context context = AppState.getApplication();
        if (context == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            DisplayMetrics metrics = new DisplayMetrics();

            if (context.getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) == null) {
                return null;
            }
            WindowManager mWindowManager = (WindowManager) context.getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (mWindowManager.getDefaultDisplay() == null) {
                return null;
            }

            int screenLayout = 0;

            mWindowManager.getDefaultDisplay().getMetrics(metrics);
            Resources resources = context.getResources();
            if (resources != null || resources.getConfiguration() != null) {
                // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size class bits of
                // screenLayout and drops the other layout flags.
                screenLayout = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            }

            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(metrics.widthPixels));
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(metrics.heightPixels));
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(metrics.densityDpi));
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(screenLayout));
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(metrics.xdpi));
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(metrics.ydpi));

            return jsonObject;
        } catch (Throwable ignore) {
        }
        return null;
    }


    /**
     * @return available and total space of the data directory in MB
     */
    public static String getStorageInfo() {
        // Reports available and total space of the data partition as "available + separator +
        // total" in whole MB.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long totalBlocks = statFs.getBlockCountLong();

        // Block counts are multiplied by block size as longs before converting, so large
        // partitions do not overflow an int.
        long availableSpace = availableBlocks * blockSize;
        long totalSpace = totalBlocks * blockSize;

        // Dividing by 2^20 and casting truncates: 1000 available blocks of 4096 bytes are
        // 4,096,000 bytes, 3.9 MB, reported as 3.
        long availableSpaceMB = (long) (availableSpace / Math.pow(2, 20));
        long totalSpaceMB = (long) (totalSpace / Math.pow(2, 20));

        return availableSpaceMB + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + totalSpaceMB;
    }


    /**
     * A referrer already cached in SessionIdHolder.id is returned without querying again; the
     * holder is created lazily under its class lock.
     */
    public static String getInstallReferrer(Application applicationContext) {
        SessionIdHolder intentExtractor;
        synchronized (SessionIdHolder.class) {
            if (SessionIdHolder.instance == null) {
                SessionIdHolder.instance = new SessionIdHolder();
            }
            intentExtractor = SessionIdHolder.instance;
        }
        if (intentExtractor.id.get() != null)
            return intentExtractor.id.get();

        if (applicationContext != null) {
            boolean isReferralInfoAvailable = false;
            try {
                // The provider is queried only if a specific package is installed; a lookup
                // failure is logged and treated as not installed.
                isReferralInfoAvailable = applicationContext.getPackageManager().getPackageInfo(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 256) != null;
            } catch (Exception e) {
                AppLogger.errorWithPrefix(SessionIdHolder.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            if (isReferralInfoAvailable) {
                String[] projection = new String[]{AppUtils.xorDecrypt(new byte[]{}, new byte[]{})};
                Cursor cursor = null;
                String referrer = null;
                try {
                    final ContentResolver contentResolver = applicationContext.getContentResolver();
                    if (contentResolver == null)
                        return "";

                    final Uri uri = Uri.parse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    if (uri == null)
                        return "";

                    // Only the first row of the result is read; a missing column index returns an
                    // empty string.
                    cursor = contentResolver.query(uri, projection, null, null, null);
                    if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                        final int idx = cursor.getColumnIndex(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (idx < 0) {
                            return "";
                        }

                        referrer = cursor.getString(idx);
                    }
                } catch (Exception e) {
                    AppLogger.errorWithPrefix(SessionIdHolder.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                } finally {
                    // The cursor is closed in finally, so early returns and exceptions inside the
                    // try do not leave it open.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

                // Empty results are not cached, so a later call queries again; only a non-empty
                // referrer is stored and reused.
                if (TextUtils.isEmpty(referrer))
                    return "";
                intentExtractor.id.set(referrer);
                return referrer;
            }
        }
        return "";
    }

    /**
     * @return first install time of this package in seconds.
     */
    public static long getFirstInstallTime() {
        // Converts the package's first install time from milliseconds to whole seconds; a missing
        // application, PackageManager or PackageInfo, or any exception, yields 0.
        try {
            Context context = AppState.getApplication();
            if (context == null) {
                return 0;
            }
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            if (packageManager == null) {
                return 0;
            }
            PackageInfo packageInfo = null;
            packageInfo = packageManager.getPackageInfo(packageName, 256);
            if (packageInfo == null) {
                return 0;
            }
            //in second
            return packageInfo.firstInstallTime / 1000;
        } catch (Exception e) {
            AppLogger.error(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e.getMessage()), false);
            return 0;
        }
    }

    /**
     * Returns the stored first launch time, storing the current time if none is stored yet.
     *
     * @return First Launch Time in seconds.
     */
    public static long getFirstLaunchTime() {
        // The stored value is in milliseconds and divided down to seconds, e.g. 5000 ms gives 5.
        if (ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return (long) ConfigStore.Holder.INSTANCE.getValue(long.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) / 1000;
        } else {
            // The first call stores the current time, so every later call returns that same
            // moment.
            long currentTime = System.currentTimeMillis();
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentTime);
            return currentTime / 1000;
        }
    }

    /**
     * A stored advertising id is returned without fetching; otherwise a fetched non-empty id is
     * persisted (value first, key second) and returned, and a missing or empty one gives an empty
     * string without storing anything.
     */
    public static String getAdvertisingId(Context context) {
        if (ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
            return (String) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        AdvertisingIdClient2.IdInfo idInfo = AdvertisingIdClient2.fetchIdInfo(context);

        if (idInfo != null && !TextUtils.isEmpty(idInfo.id)) {
            ConfigStore.Holder.INSTANCE.putIfChanged(idInfo.id, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return idInfo.id;
        } else {
            return "";
        }
    }

    // Returns the default locale's display language, country and language
    public static HashMap getLocaleInfo() {
        // Fills three keys from the default locale; any Throwable gives null instead of a map.
        try {
            HashMap localeInfo = new HashMap();
            Locale currentLocale = Locale.getDefault();
            localeInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentLocale.getDisplayLanguage());
            localeInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            localeInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            return localeInfo;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Puts the output of both file readers into one JSON object; each reader already turns its own
     * read errors into an empty string.
     */
    public static JSONObject getFileInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), readFileWithoutNulls());
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), readFileContent());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Looks up a class and its static one-String-argument method by name and invokes it with a
     * null receiver, since the method is static. Any failure, including a missing class or method,
     * gives an empty string.
     */
    public static String getSystemProperty(String name) {
        try {
            Class<?> systemPropertyClass = Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            Method getMethod = systemPropertyClass.getMethod(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.class);
            return (String) getMethod.invoke(null, name);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns total device memory in bytes from ActivityManager.MemoryInfo; the context must not
     * be null.
     */
    public static long getTotalMemory(Application context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Reads a per-uid file and returns the second field of its first matching line.
     *
     * @return the field value, or an empty string if none was found
     */
    public static String getProcessStatus() {
        // Builds a file path around this process's uid, scans lines for the first one with a given
        // prefix and returns the second token after splitting it; a line split into ["X","42"]
        // gives "42".
        String processStatus = "";
        try {
            int uid = android.os.Process.myUid();
            String path = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + uid + AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

            File file = new File(path);
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    String[] tokens = line.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // A matching line with fewer than two tokens is skipped and the scan continues
                    // with the next line.
                    if (tokens.length >= 2) {
                        processStatus = tokens[1];
                        break;
                    }
                }
            }

            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return processStatus;
    }


    /**
     * Returns the int versionCode of this app, or 0 for a null application or a failed lookup.
     */
    public static int getVersionCode(Application application) {
        if (application == null) return 0;
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e, false);
        }
        return 0;
    }

    /**
     * Returns this app's versionName, or an empty string for a null application or a failed
     * lookup.
     */
    public static String getVersionName(Application application) {
        String versionName = "";
        if (application == null) return versionName;
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e, false);
        }
        return versionName;
    }


    /**
     * @return whether this app runs as an instant app.
     */
    public static boolean isInstantApp2() {    // 判断即时应用
        Context context = AppState.getApplication();
        if (context == null)
            return false;

        // From API 26 PackageManager answers directly; older versions probe whether a class can be
        // loaded and treat its presence as an instant app.
        if (Build.VERSION.SDK_INT >= 26) {
            PackageManager pm = context.getPackageManager();
            if (pm == null)
                return false;
            return pm.isInstantApp();  //26
        }
        try {
            ClassLoader classLoader = context.getClassLoader();
            String className = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            classLoader.loadClass(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any exception, including NameNotFoundException for an absent package, means not installed.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (AppState.getApplication() == null)
            return false;

        boolean installed = false;
        try {
            PackageInfo packageInfo = AppState.getApplication().getPackageManager().getPackageInfo(
                    packageName, 256);
            if (packageInfo != null) {
                installed = true;
            }
        } catch (Exception ignore) {

        }
        return installed;
    }

    /**
     * @return whether the current UI mode is television.
     */
    public static boolean isTv() {
        // True only when UiModeManager reports the television mode type; a missing application or
        // service gives false.
        Context context = AppState.getApplication();
        if (context == null)
            return false;

        boolean isTv = false;
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        if (uiModeManager != null) {
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                isTv = true;
            }
        }
        return isTv;
    }

    /**
     * Resolves the app label from its label resource id; if the label is not a resource, such as
     * id 0, the lookup throws, is caught and null is returned.
     */
    public static String getAppName() {
        try {
            Context context = AppState.getApplication();
            if (context == null) return null;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the current application, so it returns null when no application is set.
     */
    public static HashMap getBatteryInfoDefault() {
        return getBatteryInfo(AppState.getApplication());
    }

    /**
     * Returns null, not an empty string, when no application is available.
     */
    public static String getPackageName() {
        Context context = AppState.getApplication();
        if (context == null)
            return null;

        return context.getPackageName();
    }

    /**
     * Returns the installer package name recorded for this app, or an empty string when
     * unavailable or on any exception.
     */
    public static String getInstallerPackageName2() {
        Context context = AppState.getApplication();
        if (context == null)
            return "";
        try {
            String thisPackage = context.getPackageName();
            if (TextUtils.isEmpty(thisPackage))
                return "";
            String installPackageName = context.getPackageManager().getInstallerPackageName(thisPackage);
            if (!TextUtils.isEmpty(installPackageName))
                return installPackageName;
        } catch (Exception ignore) {

        }
        return "";
    }

    /**
     * Below API 28 the int versionCode is widened to long; from API 28 getLongVersionCode also
     * includes the major version bits. An absent package gives 0.
     */
    public static long getPackageVersionCode(String packageName) {
        Context context = AppState.getApplication();
        if (context == null)
            return 0;
        try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT < 28)
                return packageInfo.versionCode;

            return packageInfo.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
