/*
 * Derives display values for reward cards: a tick key from the track channel, gradient colours by
 * type and expiry, a text colour, and keys for the current and previous step.
 */
package app.widget;

import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import reward2.CardItem;

public final class TickStyles {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public static final String buildTickKey(CardItem card) {
        // For channel "abc" this gives "tickTask;trBox;;abc;".
        return "tickTask;trBox;;" + card.getTrackChannel() + ";";
    }

    public static final int[] getGradientColors(CardItem card) {
        int[] clr;
        // Expiry is checked first, so an expired card gets the expired pair whatever its type.
        // Each array holds two colours followed by 0.
        if (card.getState() instanceof CardItem.CardState.Expired) {
            clr = new int[]{Color.parseColor("#FFBABABC"), Color.parseColor("#FFB1B2B4"), 0};
        } else {
            switch (card.getType()) {
                case FREE: clr = new int[]{Color.parseColor("#FF82DA26"), Color.parseColor("#FF6DD400"), 0}; break;
                case VIDEO: clr = new int[]{Color.parseColor("#FF8A67FF"), Color.parseColor("#FF764DFF"), 0}; break;
                case LOGIN1: clr = new int[]{Color.parseColor("#FFF8C026"), Color.parseColor("#FFF7B500"), 0}; break;
                case LOGIN2: clr = new int[]{Color.parseColor("#FFFA842A"), Color.parseColor("#FFFA6F05"), 0}; break;
                // Any type without a case here throws NoWhenBranchMatchedException.
                default: throw new NoWhenBranchMatchedException();
            }
        }
        return clr;
    }

    // Only FREE cards get a text colour (grey when expired); other types use 0.
    public static final int getTextColor(CardItem card) {
        return card.getType() == CardItem.CardType.FREE ? (card.getState() instanceof CardItem.CardState.Expired ? -6315610 : -12799232) : 0;
    }

    public static final String getPreviousKey(CardItem card) {
        // With rounds 3 and times 2, the current key is "3;2" and this gives "3;1". Times 0 gives
        // "3;-1".
        return card.getCurrentRounds() + ";" + (card.getCurrentTimes() - 1);
    }

    public static final String getCurrentKey(CardItem card) {
        return card.getCurrentRounds() + ";" + card.getCurrentTimes();
    }
}
