/*
 * Opens the card game from the home feed's treasure box and checks a card's payout and its
 * doubling. The backend serves two cards, and only the first is given status 1. The test taps the
 * box, waits for the game fragment, which is found by tag anywhere in the fragment tree, and opens
 * the first card for its 50 coins. It then taps the opened card's button and calls the registered
 * rewarded-ad listener itself to add another 50. The static helpers find views by type, find
 * nested fragments by tag, and let time pass for tap throttles; the unlock test reuses them.
 */
package app.treasure.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Map;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCard;
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import backend.TreasureApiRoutes;
import treasure.TreasureBadgeView;

/**
 * The home feed's treasure box opens the card game; a tap on an unlocked card opens it and pays its
 * coins, and the rewarded video it offers (the test's own call at the app's ad listener) doubles them.
 */
@RunWith(RobolectricTestRunner.class)
public class CardGameTest {

    @Test
    public void theBoxOpensTheCardGameAndACardPaysItsCoinsAndTheirDouble() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.rewardPackage.put("status", 0); // no watch-video coins from the home float meanwhile
        // Only the first card is given status 1; the second card's +80 is read later to tell that
        // the game has drawn its cards.
        TreasureApiRoutes.cards.add(Map.of("coin", 50, "doubleCoin", 50, "taskValue", 30, "status", "1"));
        TreasureApiRoutes.cards.add(Map.of("coin", 80, "doubleCoin", 80, "taskValue", 60));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        View decor = host.getWindow().getDecorView();
        TreasureBadgeView[] box = new TreasureBadgeView[1];
        // box keeps the found view for the click below; the wait also needs the view to be
        // visible, not just present in the tree.
        AppStart.waitFor("the treasure box", () -> (box[0] = find(decor, TreasureBadgeView.class)) != null && box[0].isShown());

        // Lets more than a second pass before the box tap, so a tap throttle that reads the time
        // does not drop it.
        later(1100);
        box[0].performClick();
        Fragment[] game = new Fragment[1];
        // The game fragment can sit in another fragment's child manager, so fragment() searches
        // the whole tree; the wait also needs its view to hold a card.
        AppStart.waitFor("the card game", () -> (game[0] = fragment(host.getSupportFragmentManager(), "treasure card")) != null
                && game[0].getView() != null && find(game[0].requireView(), TreasureCard.class) != null);
        assertNotNull(AppStart.findText(game[0].requireView(), "+80"));
        // The first account in the backend's map is taken as the app's guest; its coins are the
        // baseline for the sums below.
        BackendServer.Account guest = backend.accounts.values().iterator().next();
        long coins = guest.coins;

        TreasureCard first = find(game[0].requireView(), TreasureCard.class);
        first.getButtonView().performClick();
        // The first card's server status goes from 1 to 2 when it is opened, and the payment is
        // checked after that.
        AppStart.waitFor("the card opened", () -> "2".equals(TreasureApiRoutes.cardStates.get(guest.uid).get(0).status));
        assertEquals(coins + 50, guest.coins);
        TreasureCardLarge opened = find(game[0].requireView(), TreasureCardLarge.class);
        // The large card view shows the same 50 coins once it appears.
        AppStart.waitFor("the opened card", () -> opened.isShown() && opened.coinCount == 50);

        later(1100);
        opened.getButtonView().performClick();
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        // The baseline plus 50 from opening plus 50 from the doubling gives the baseline plus 100.
        AppStart.waitFor("the coins doubled", () -> guest.coins == coins + 100);
        AppStart.waitFor("the card shows it doubled", () -> AppStart.findText(opened, "Doubled") != null);
        // Status 3 follows the doubling, after 2 from the opening.
        assertEquals("3", TreasureApiRoutes.cardStates.get(guest.uid).get(0).status);
    }

    /** Lets the app's clock and the wall clock run on (its tap throttles read the time). */
    static void later(long millis) throws InterruptedException {
        // Sleeps on the real clock, then advances the main looper by the same amount. Throttles
        // that read either clock then see the time pass, and delayed work posted up to that point
        // runs.
        Thread.sleep(millis);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search: the view itself is checked first, then each child subtree in order,
        // and the first match wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in the subtree has the type; the wait conditions treat this as not
        // found yet.
        return null;
    }

    static Fragment fragment(FragmentManager manager, String tag) {
        for (Fragment f : manager.getFragments()) {
            // Skips fragments that are no longer added, so a closed game is not found.
            if (!f.isAdded()) {
                continue;
            }
            if (tag.equals(f.getTag())) {
                return f;
            }
            // Recurses into each added fragment's children, so nested dialogs and pages are found.
            Fragment found = fragment(f.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
