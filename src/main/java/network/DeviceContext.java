/*
 * Collects a snapshot of device state once, at construction, into immutable fields, and turns it
 * into a JSON object. The constructor reads build constants, JVM heap figures, file-system sizes
 * through StatFs, the boot instant, and the default time zone and locale. It copies battery level,
 * charging state, screen size and device type from the supplied context source. toJson writes each
 * non-null field under a snake_case key. A field left null, such as external storage when nothing
 * is mounted, is simply absent from the output.
 */
package network;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.adjoe.sdk.SdkContextSource;
import io.adjoe.sdk.TimeUtils;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceContext implements JsonSerializable {
    @NonNull
    public final String name;
    @Nullable
    public final String family;
    @Nullable
    public final String model;
    @Nullable
    public final String modelId;
    @Nullable
    public final String arch;
    @Nullable
    public final Double batteryLevel;
    @Nullable
    public final String manufacturer;
    @Nullable
    public final String screenResolution;
    @Nullable
    public final Integer screenHeightPixels;
    @Nullable
    public final Integer screenWidthPixels;
    @Nullable
    public final Boolean online;
    @Nullable
    public final Boolean charging;
    @Nullable
    public final Boolean simulator;
    @Nullable
    public final Long memorySize;
    @Nullable
    public final Long freeMemory;
    @Nullable
    public final Long usableMemory;
    @Nullable
    public final Long storageSize;
    @Nullable
    public final Long freeStorage;
    @Nullable
    public final Long externalStorageSize;
    @Nullable
    public final Long externalFreeStorage;
    @Nullable
    public final String bootTime;
    @Nullable
    public final String timezone;
    @Nullable
    public final String language;
    @Nullable
    public final Integer processorCount;
    @Nullable
    public final String deviceType;


    public DeviceContext(@NonNull ContextSource contextSource) {
        // The cast throws ClassCastException for any other ContextSource implementation, so
        // callers must pass an SdkContextSource.
        SdkContextSource source = (SdkContextSource) contextSource;
        this.name = Build.MODEL;
        this.family = Build.BRAND;
        this.model = Build.MODEL;
        this.modelId = Build.ID;
        this.arch = Build.CPU_ABI;
        this.batteryLevel = source.batteryLevel;
        this.manufacturer = Build.BRAND;
        this.screenResolution = source.screenSize.x + "" + source.screenSize.y;
        this.screenHeightPixels = source.screenSize.y;
        this.screenWidthPixels = source.screenSize.x;
        this.online = true;
        this.charging = source.charging;
        // This is a substring test, so any fingerprint containing that word anywhere is reported
        // as a simulator.
        this.simulator = Build.FINGERPRINT.contains("generic");
        // These are heap figures for this process from the JVM, not device RAM. totalMemory is the
        // heap currently reserved, freeMemory is the unused part of that reservation, and
        // maxMemory is the ceiling the heap may grow to.
        this.memorySize = Runtime.getRuntime().totalMemory();
        this.freeMemory = Runtime.getRuntime().freeMemory();
        this.usableMemory = Runtime.getRuntime().maxMemory();
        File path = Environment.getDataDirectory();
        // StatFs reports in blocks, so bytes are block size times block count. For example,
        // 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes, which is why the long
        // getters and long fields are used rather than int.
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        this.storageSize = blockSize * totalBlocks;
        // Free space is computed from available blocks, which StatFs counts as the blocks usable
        // by apps, so it can be lower than the raw free space on the volume.
        path = Environment.getDataDirectory();
        stat = new StatFs(path.getPath());
        blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        this.freeStorage = blockSize * availableBlocks;

        {
            // External sizes are measured only when the state equals MEDIA_MOUNTED; otherwise the
            // field stays null and toJson leaves its key out. The next block reads the state
            // again, so the two external fields come from separate checks.
            String state = Environment.getExternalStorageState();
            Long externalStorageSize = null;
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                path = Environment.getExternalStorageDirectory();
                stat = new StatFs(path.getPath());
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
                externalStorageSize = blockSize * totalBlocks;
            }
            this.externalStorageSize = externalStorageSize;
        }

        {
            String state = Environment.getExternalStorageState();
            Long externalFreeStorage = null;
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                path = Environment.getExternalStorageDirectory();
                stat = new StatFs(path.getPath());
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
                externalFreeStorage = blockSize * availableBlocks;

            }
            this.externalFreeStorage = externalFreeStorage;
        }
        // The boot instant is wall-clock now minus the time since boot, including deep sleep. For
        // example, now = 1,000,000 ms and elapsedRealtime = 400,000 ms gives 600,000 ms. Changing
        // the wall clock after boot shifts this result.
        long bootTimeStamp = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        this.bootTime = TimeUtils.formatBootTime(bootTimeStamp);
        this.timezone = TimeZone.getDefault().getID();
        // Locale.toString joins language and country with an underscore, giving forms such as
        // en_US.
        this.language = Locale.getDefault().toString();
        this.processorCount = Runtime.getRuntime().availableProcessors();
        this.deviceType = source.deviceType;

    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        // name is written unconditionally because it is declared non-null; every later key is
        // added only when its field is non-null.
        json.put("name", name);
        if (family != null) {
            json.put("family", family);
        }
        if (model != null) {
            json.put("model", model);
        }
        if (modelId != null) {
            json.put("model_id", modelId);
        }
        if (arch != null) {
            json.put("arch", arch);
        }
        if (batteryLevel != null) {
            json.put("battery_level", batteryLevel);
        }
        if (manufacturer != null) {
            json.put("manufacturer", manufacturer);
        }
        if (screenResolution != null) {
            json.put("screen_resolution", screenResolution);
        }
        if (screenHeightPixels != null) {
            json.put("screen_height_pixels", screenHeightPixels);
        }
        if (screenWidthPixels != null) {
            json.put("screen_width_pixels", screenWidthPixels);
        }
        if (online != null) {
            json.put("online", online);
        }
        if (charging != null) {
            json.put("charging", charging);
        }
        if (simulator != null) {
            json.put("simulator", simulator);
        }
        if (memorySize != null) {
            json.put("memory_size", memorySize);
        }
        if (freeMemory != null) {
            json.put("free_memory", freeMemory);
        }
        if (usableMemory != null) {
            json.put("usable_memory", usableMemory);
        }
        if (storageSize != null) {
            json.put("storage_size", storageSize);
        }
        if (freeStorage != null) {
            json.put("free_storage", freeStorage);
        }
        if (externalStorageSize != null) {
            json.put("external_storage_size", externalStorageSize);
        }
        if (externalFreeStorage != null) {
            json.put("external_free_storage", externalFreeStorage);
        }
        if (bootTime != null) {
            json.put("boot_time", bootTime);
        }
        if (timezone != null) {
            json.put("timezone", timezone);
        }
        if (language != null) {
            json.put("language", language);
        }
        if (processorCount != null) {
            json.put("processor_count", processorCount);
        }
        if (deviceType != null) {
            json.put("device_type", deviceType);
        }
        return json;
    }
}
