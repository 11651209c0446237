package app.profile2

import androidx.annotation.StringRes
import app.content.model.VideoItemData
import com.albevo.music.modules.profile.`R$string`

// Kotlin call forms of ElementTrackKt (the Java file holds the bodies), with the default arguments its
// mask bits stand for: the page title defaults to the own profile page, the rest to nothing.

fun trackPageClick(
    @StringRes elementNameRes: Int,
    @StringRes pageTitleRes: Int? = `R$string`.page_my_profile,
    @StringRes channel: Int? = null,
    remarks: String? = null,
    videoItemData: VideoItemData? = null
) = ElementTrackKt.trackPageClick(elementNameRes, pageTitleRes, channel, remarks, videoItemData, 0)

fun trackClick(
    elementName: String,
    @StringRes pageTitleRes: Int? = `R$string`.page_my_profile,
    remarks: String? = null
) = ElementTrackKt.`trackClick$default`(elementName, pageTitleRes, remarks, 0)
