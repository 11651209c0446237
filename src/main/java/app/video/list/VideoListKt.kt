/*
 * Extension functions drive autoplay of VodPlayerView children in a RecyclerView. playCenterItem
 * picks one player and may play it, then stops every other child. It picks the last child when the
 * load-more footer is the last visible item, otherwise the child whose video center lies nearest
 * the screen center. Other helpers stop all children, unmute playing ones, and keep a page title
 * in a view tag.
 */
@file:JvmName("VideoListKt")

package app.video.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevo.music.modules.video.impl.`R$id`
import app.util.dimen.ScreenMetrics
import loadmore.LoadMoreViewHolder
import app.player.PlayerState
import video.player.VodPlayerView
import kotlin.math.abs

/**
 * 播放最靠近屏幕中心的视频，其余的停止
 */
fun RecyclerView.playCenterItem() {
    // The cast throws unless the list uses a LinearLayoutManager.
    val lm = layoutManager as LinearLayoutManager
    val lastPosition = lm.findLastVisibleItemPosition()
    val lastItemIsLoadMore =
        lastPosition != RecyclerView.NO_POSITION
                && findViewHolderForAdapterPosition(lastPosition) is LoadMoreViewHolder<*>

    val listeners = children.filterIsInstance<VodPlayerView>()
    var minDistance = Integer.MAX_VALUE
    var minView: VodPlayerView? =
        if (lastItemIsLoadMore) listeners.lastOrNull() else null  //最后一个为加载更多的时候，直接取最后一个
    if (minView == null) {
        listeners.forEach {
            val view = it.videoView
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val vTop: Int = location[1]
            val vCenterY = vTop + view.height / 2
            // Distance compares window coordinates with half the screen height: with screen height
            // 2000 and a video top at 900 and height 400, the center is 1100 and the distance is
            // 100.
            val dist = vCenterY - (ScreenMetrics.getScreenHeight(context) / 2)
            if (abs(dist) < minDistance) {
                minDistance = abs(dist)
                minView = it
            }
        }
    }

    // Reset runs on the chosen player even when the checks below then skip play.
    minView?.reset()
    listeners.forEach {
        if (it == minView) {
            if ((it as? View)?.isShown == true && (it.state as? PlayerState.PreparedState)?.manualPaused != true && (it.state as? PlayerState.PreparedState)?.state != 4) {
                // Either tag set to true holds playback; any other tag value, including none,
                // allows it.
                if (getTag(`R$id`.video_list_paused_by_dialog) != true && getTag(`R$id`.video_list_paused_by_lifecycle) != true) {
                    it.play()
                }
            }
            setTag(it.source.name)
        } else {
            it.stop()
        }
    }
}

fun RecyclerView.stopAll() {
    children.filterIsInstance<VodPlayerView>().forEach { it.stop() }
}

fun RecyclerView.pausePlaying() {
    val listeners = children.filterIsInstance<VodPlayerView>()
    listeners.forEach { it ->
        if (it.source.player.isPlaying()) {
            it.setMuted(false)
        }
    }
}

fun ViewGroup.setPageTitle(value: String){
    setTag(`R$id`.video_list_page_title,value)
}

fun View.getPageTitle():String{
    // The cast throws if the title tag was never set.
    return getTag(`R$id`.video_list_page_title) as String
}

/** Call form of [RecyclerView.pausePlaying] taking the list as an argument. */
@JvmName("pausePlayingOf")
fun pausePlaying(recyclerView: RecyclerView) = recyclerView.pausePlaying()
