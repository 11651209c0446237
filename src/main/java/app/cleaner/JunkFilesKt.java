/*
 * Helpers for junk entries: a default list of four empty categories, a byte total over a file
 * list, and a mapping from file type to drawable.
 */
package app.cleaner;

import com.albevo.music.modules.toolcenter.impl.R$drawable;
import junk.AdFileType;
import junk.ApkFileType;
import junk.CacheFileType;
import junk.FileType;
import junk.TmpFileType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JunkFilesKt {
    /**
     * A single static mutable list seen by every reader, holding the cache, ad, temporary and APK
     * categories in that order, each built with the same constructor arguments.
     */
    public static final ArrayList defaultCategories = kotlin.collections.CollectionsKt.arrayListOf(new JunkEntry[]{new JunkCategory(CacheFileType.INSTANCE, 0L, 0L, true, 1), new JunkCategory(AdFileType.INSTANCE, 0L, 0L, true, 1), new JunkCategory(TmpFileType.INSTANCE, 0L, 0L, true, 1), new JunkCategory(ApkFileType.INSTANCE, 0L, 0L, true, 1)});

    public static final long totalSize(List<? extends File> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator<? extends File> it = list.iterator();
        long j10 = 0;
        while (it.hasNext()) {
            // File.length() returns 0 for a missing file, so such files add nothing, and an empty
            // list gives 0. Example: files of 100 and 250 bytes give 350.
            j10 += it.next().length();
        }
        return j10;
    }

    public static final int iconResource(FileType fileType) {
        int i10;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileType, "<this>");
        if (fileType instanceof AdFileType) {
            i10 = R$drawable.music_toolcenter_ad;
        } else if (fileType instanceof CacheFileType) {
            i10 = R$drawable.music_toolcenter_cache;
        } else if (fileType instanceof TmpFileType) {
            i10 = R$drawable.music_toolcenter_temp;
        } else {
            // Any file type other than these four falls back to music_toolcenter_recidual.
            i10 = fileType instanceof ApkFileType ? R$drawable.music_toolcenter_apk : R$drawable.music_toolcenter_recidual;
        }
        return i10;
    }
}
