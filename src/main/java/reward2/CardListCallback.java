/*
 * Receives the loaded list of reward cards in a single call.
 */
package reward2;

import java.util.List;

public interface CardListCallback {
    void onCardsLoaded(List<CardItem> list);
}
