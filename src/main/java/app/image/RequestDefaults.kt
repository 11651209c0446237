@file:JvmName("RequestDefaults")

package app.image

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.albevo.music.modules.profile.`R$drawable`

/**
 * The look every avatar request shares: a round crop, a 100 ms cross-fade, the default avatar while
 * loading and on error, and memory, disk and network caches all on.
 */
@JvmName("apply")
fun ImageRequest.Builder.configureImageLoader(): ImageRequest.Builder =
    crossfade(100)
        .transformations(CircleCropTransformation())
        .placeholder(`R$drawable`.music_profile_default_avatar)
        .error(`R$drawable`.music_profile_default_avatar)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
