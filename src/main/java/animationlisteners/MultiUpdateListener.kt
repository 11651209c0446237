/*
 * Sends each frame from a ValueAnimator to one of three targets by type: type 0 updates a
 * BoosterView memory-size display, type 1 scales a treasure card's chest, and any other type
 * notifies a ProgressAnimator's callback.
 */
package animationlisteners

import android.animation.ValueAnimator
import animation.ProgressAnimator
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge

/**
 * 合并的动画监听器，按 type 分派到不同的目标
 */
class MultiUpdateListener(private val animationObj: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (type) {
            // toLong truncates toward zero, so 12.9f shows as 12.
            0 -> {
                ((animationObj as BoosterView).idleMemoryView.value as com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView).memorySize = (anim.animatedValue as Float).toLong()
            }
            1 -> {
                (animationObj as TreasureCardLarge).chestView.run {
                    // Both axes use the same fraction, so 0.5 gives half size.
                    scaleX = anim.animatedFraction
                    scaleY = anim.animatedFraction
                }
            }
            else ->  {
                (animationObj as ProgressAnimator).run {
                    // 值未被使用，仅做类型转换
                    anim.animatedValue as Float
                    // A null callback makes this frame do nothing.
                    callback?.onProgress()
                }
            }
        }
    }
}
