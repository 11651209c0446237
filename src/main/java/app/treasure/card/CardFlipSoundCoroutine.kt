/*
 * After the same 400 ms delay as the flip animation, the fragment's previous coin sound pool is
 * released and replaced by one built from the card-flip-out sound.
 */
package app.treasure.card

import com.albevo.music.foundation.widget.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import effects.SoundPoolFactory
import kotlinx.coroutines.delay

class CardFlipSoundCoroutine(
    private val fragment: TreasureCardFragment
) {
    suspend operator fun invoke() {
        delay(400)
        fragment.coinSoundPool?.release()
        fragment.coinSoundPool = SoundPoolFactory.createSoundPool(
            R.raw.music_foundation_widget_card_flip_out,
            fragment.context as ViewComponentManager.FragmentContextWrapper?
        )
    }
}
