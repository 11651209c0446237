package app.cleaner

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import app.flow.AppContext
import com.albevo.music.modules.toolcenter.impl.`R$string`
import junk.AdFileType
import junk.ApkFileType
import junk.CacheFileType
import junk.FileType
import junk.TmpFileType
import java.io.File

/**
 * One row of the cleaner list: a category header (JunkCategory) or a file row (JunkItem).
 * status is the selection icon (1 unselected, 2 selected, 3 all selected); cleanStatus 1 and 3
 * show the spinning loading icon instead.
 */
sealed class JunkEntry {
    abstract fun getJunkType(): FileType
    abstract val title: String
    abstract val iconRes: Int?
    abstract val icon: Drawable?
    abstract val status: Int
    abstract val cleanStatus: Int
    abstract val description: String
    abstract val displaySize: Long

    val sizeText: String
        get() = Formatter.formatShortFileSize(AppContext.application, displaySize)
}

/**
 * Header of one junk type. size is the selected part of the category, mainSize all of it.
 */
data class JunkCategory(
    @JvmField val junkType: FileType,
    val size: Long,
    val mainSize: Long,
    @JvmField var collapsed: Boolean,
    override val cleanStatus: Int
) : JunkEntry() {
    override fun getJunkType(): FileType = junkType

    override val title: String
        get() = AppContext.application.getString(
            when (junkType) {
                is CacheFileType -> `R$string`.music_toolcenter_cache
                is AdFileType -> `R$string`.music_toolcenter_ad
                is TmpFileType -> `R$string`.music_toolcenter_temp
                is ApkFileType -> `R$string`.music_toolcenter_apk
                else -> `R$string`.music_toolcenter_recidual
            }
        )

    override val iconRes: Int?
        get() = JunkFilesKt.iconResource(junkType)

    override val icon: Drawable?
        get() = null

    override val status: Int
        get() = when {
            size <= 0L -> 1
            size >= mainSize -> 3
            else -> 2
        }

    override val description: String
        get() = ""

    override val displaySize: Long
        get() = mainSize
}

/**
 * A file row: one file, or all the cache files of one package. Cleaning deletes files.
 */
data class JunkItem(
    @JvmField val junkType: FileType,
    override val title: String,
    override val icon: Drawable?,
    val size: Long,
    @JvmField var selected: Boolean,
    override val cleanStatus: Int,
    @JvmField val files: MutableList<File>,
    val hasInstalled: Boolean
) : JunkEntry() {
    override fun getJunkType(): FileType = junkType

    override val iconRes: Int?
        get() = JunkFilesKt.iconResource(junkType)

    override val status: Int
        get() = if (selected) 2 else 1

    override val description: String
        get() = AppContext.application.getString(
            when {
                junkType !is ApkFileType -> `R$string`.music_toolcenter_advice_clean
                hasInstalled -> `R$string`.music_toolcenter_installed
                else -> `R$string`.music_toolcenter_not_installed
            }
        )

    override val displaySize: Long
        get() = size
}
