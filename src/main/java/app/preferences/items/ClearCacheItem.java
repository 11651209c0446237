/*
 * Settings row for clearing the cache: a fixed icon and title, hasChildren false, and a click
 * handler supplied by the caller. Its subtitle shows the current size of the app cache directory.
 * getSubtitle walks the tree under AppContext.appContext on each call, using directorySize
 * recursively for subfolders, and formats the byte total as megabytes with one decimal. equals,
 * hashCode and toString use the four stored fields.
 */
package app.preferences.items;

import kotlin.Unit;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.io.File;
import kotlin.jvm.functions.Function1;

public final class ClearCacheItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;

    public ClearCacheItem(Function1<SettingsItem, Unit> onClick) {
        int music_preferences_clear_cache = R$drawable.music_preferences_clear_cache;
        int music_preferences_clear_cache1 = R$string.music_preferences_clear_cache;
        // Throws when onClick is null.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        iconRes = music_preferences_clear_cache;
        stringRes = music_preferences_clear_cache1;
        hasChildren = false;
        this.onClick = onClick;
    }

    @Override
    public final String getSubtitle() {
        // If appContext has not been set before the subtitle is asked for, the next lines throw an
        // UninitializedPropertyAccessException.
        Context context = AppContext.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        // Sum the sizes of all files and subdirectories in the cache directory
        long totalSize = 0L;
        try {
            // listFiles returns null when the path cannot be listed as a directory; the total then
            // stays 0 and the subtitle reads "0.0MB".
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    totalSize += file.isDirectory() ? directorySize(file) : file.length();
                }
            }
        } catch (Exception e) {
            // An exception part way through keeps the bytes already counted, so a subtitle is
            // still returned.
            e.printStackTrace();
        }
        // After the dot comes the tenths of a megabyte, rounded down. For
        // example, 5,767,168 bytes shows "5.5MB", and 5 MB plus 5 KB shows "5.0MB".
        long mb = (totalSize / 1024) / 1024;
        // Both parts round down. Example: 1,048,575 bytes gives 0 for the whole part and 9 for the
        // tenths, so "0.9MB"; 1,048,576 bytes gives "1.0MB".
        return ((int) mb) + "." + ((int) ((totalSize * 10 / 1024 / 1024) % 10)) + "MB";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearCacheItem)) {
            return false;
        }
        ClearCacheItem other = (ClearCacheItem) o;
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.stringRes != other.stringRes) {
            return false;
        }
        if (this.hasChildren != other.hasChildren) {
            return false;
        }
        // Rows built with different handler objects are unequal unless the handler's class defines
        // equals otherwise.
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * (31 * iconRes + stringRes) + c) + onClick.hashCode(), where c is
        // always 0 here because hasChildren is false.
        int hash = (this.iconRes * 31 + this.stringRes) * 31;
        int hasChildrenBit = this.hasChildren ? 1 : 0;
        int hashWithChildren = (hash + (hasChildrenBit != 0 ? 1 : hasChildrenBit)) * 31;
        return this.onClick.hashCode() + hashWithChildren;
    }

    @Override
    public final String toString() {
        int iconRes = this.iconRes;
        int stringRes = this.stringRes;
        boolean hasChildren = this.hasChildren;
        Function1<SettingsItem, Unit> onClick = this.onClick;
        return android.support.v4.media.d_2.l("ClearCache(iconRes=", iconRes, ", stringRes=", stringRes, ", hasChildren=").append(hasChildren)
                .append(", onClick=").append(onClick).append(")").toString();
    }

    public ClearCacheItem() {
        throw null;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final int getStringRes() {
        return this.stringRes;
    }

    @Override
    public final Function1<SettingsItem, Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public final boolean getHasChildren() {
        return this.hasChildren;
    }

    /** Total length of the files under dir, its subdirectories included. */
    private static long directorySize(File dir) {
        // Recurses into each subdirectory. A directory that cannot be listed counts as 0 bytes.
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? directorySize(file) : file.length();
            }
        }
        return size;
    }
}
