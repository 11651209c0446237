/*
 * Maps each clicked VideoItemData into a ClickItem event, and records a page click before emitting
 * it. The page and channel labels for that record depend on whether the fragment shows another
 * user's profile and on its video list type.
 */
package app.profile.ads

import app.content.model.VideoItemData
import app.profile2.trackPageClick
import com.albevo.music.modules.profile.`R$string`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToClickEventFlow(
    private val upstream: Flow<VideoItemData>,
    private val fragment: ProfileVideoFragment
) :
    Flow<ProfileVideoEvent.ClickItem> {

    override suspend fun collect(collector: FlowCollector<ProfileVideoEvent.ClickItem>) {
        upstream.collect(ClickEventMapCollector(collector, fragment))
    }

    class ClickEventMapCollector(
        private val collector: FlowCollector<ProfileVideoEvent.ClickItem>,
        private val fragment: ProfileVideoFragment
    )
        : FlowCollector<VideoItemData> {

        override suspend fun emit(value: VideoItemData) {
            val pageRes = if (fragment.isOther) `R$string`.page_other_profile else `R$string`.page_my_profile
            // Type 0 selects the works channels, and any other value selects the likes channels,
            // each split by own versus other profile.
            val channelRes = if (fragment.profileVideoType == 0)
                if (!fragment.isOther) `R$string`.channel_my_works else `R$string`.channel_others_works
            else
                if (!fragment.isOther) `R$string`.channel_my_likes else `R$string`.channel_others_likes
            // The uid is sent only for another user's profile; for the own profile, null is sent.
            trackPageClick(
                `R$string`.element_click_video,
                pageRes,
                channelRes,
                if (fragment.isOther) fragment.uid else null,
                value
            )
            // requireContext throws when the fragment is detached, so a recorded click can end
            // without an event.
            collector.emit(ProfileVideoEvent.ClickItem(fragment.requireContext(), value))
        }
    }
}
