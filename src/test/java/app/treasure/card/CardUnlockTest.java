/*
 * Checks the card game's video unlock and its daily limit, reusing CardGameTest's helpers. The
 * backend serves three cards, only the first with status 1, and allows one unlock. The test taps
 * the box, taps the watch-ads offer and calls the registered rewarded-ad listener itself. It then
 * sees the second card move from 0 to 1 on the server and a toast appear. With the allowance
 * spent, the offer switches to watching videos, and a tap on it closes the game while the third
 * card stays at 0.
 */
package app.treasure.card;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import backend.TreasureApiRoutes;
import treasure.TreasureBadgeView;

/**
 * The card game's rewarded video unlocks the counting card at once (the test's own call at the app's ad listener);
 * with the day's unlocks used up, its button offers watching videos instead and closes the game.
 */
@RunWith(RobolectricTestRunner.class)
public class CardUnlockTest {

    @Test
    public void aRewardedVideoUnlocksTheNextCardOncePerDay() throws Exception {
        BackendServer backend = AppStart.backend();
        TreasureApiRoutes.cards.add(Map.of("coin", 50, "doubleCoin", 50, "taskValue", 30, "status", "1"));
        TreasureApiRoutes.cards.add(Map.of("coin", 80, "doubleCoin", 80, "taskValue", 60));
        TreasureApiRoutes.cards.add(Map.of("coin", 100, "doubleCoin", 100, "taskValue", 90));
        // One unlock for the day, so after the first unlock the offer must change to the videos
        // text.
        TreasureApiRoutes.unlocks = 1;
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        TreasureBadgeView[] box = new TreasureBadgeView[1];
        AppStart.waitFor("the treasure box", () -> (box[0] = CardGameTest.find(host.getWindow().getDecorView(),
                TreasureBadgeView.class)) != null && box[0].isShown());
        CardGameTest.later(1100);
        box[0].performClick();
        Fragment[] game = new Fragment[1];
        AppStart.waitFor("the card game", () -> (game[0] = CardGameTest.fragment(host.getSupportFragmentManager(),
                "treasure card")) != null && game[0].getView() != null
                && CardGameTest.find(game[0].requireView(), TreasureCard.class) != null);
        // Labels are read from the app's own string resources, so the test matches whatever text
        // the build ships.
        String unlock = host.getString(com.albevo.music.modules.treasure.impl.R$string.music_treasure_watch_ads);
        AppStart.waitFor("the unlock offer", () -> AppStart.findText(game[0].requireView(), unlock) != null);
        BackendServer.Account guest = backend.accounts.values().iterator().next();

        ((View) AppStart.findText(game[0].requireView(), unlock).getParent()).performClick();
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        // The ad has only been requested so far, so the second card is still at 0 on the server.
        assertEquals("0", TreasureApiRoutes.cardStates.get(guest.uid).get(1).status);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        // Calling the listener moves the second card to status 1.
        AppStart.waitFor("the card unlocked", () -> "1".equals(TreasureApiRoutes.cardStates.get(guest.uid).get(1).status));
        // Gives the main looper 600 ms so the toast posted after the unlock is shown.
        CardGameTest.later(600);
        String unlocked = host.getString(com.albevo.music.modules.treasure.impl.R$string.music_treasure_unlocked);
        AppStart.waitFor("the code's message", () -> unlocked.equals(ShadowToast.getTextOfLatestToast()));

        // The day's unlocks are used up: the button offers watching videos, and a tap closes the game.
        String videos = host.getString(com.albevo.music.modules.treasure.impl.R$string.music_treasure_watch_videos);
        AppStart.waitFor("the videos offer", () -> AppStart.findText(game[0].requireView(), videos) != null);
        // More than a second has passed since the last tap, so the throttled button takes this
        // one.
        CardGameTest.later(1100);
        ((View) AppStart.findText(game[0].requireView(), videos).getParent()).performClick();
        AppStart.waitFor("the game closed", () -> CardGameTest.fragment(host.getSupportFragmentManager(), "treasure card") == null);
        // The third card is never unlocked: the videos offer closes the game without changing it.
        assertEquals("0", TreasureApiRoutes.cardStates.get(guest.uid).get(2).status);
    }
}
