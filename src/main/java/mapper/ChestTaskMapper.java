/*
 * Converts a chest task payload into the ordered card items shown for it, one card per content
 * entry. invoke simply delegates to the static toCardItems. That method maps each entry's type
 * string to a card type, parses its coin amount and fills missing numbers with defaults. Example:
 * entries of types sign_in, video and sign_in give LOGIN1, VIDEO and LOGIN2 with keys trBox1,
 * trBox2 and trBox3.
 */
package mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.task.model.ChestModel;
import app.task.model.ChestModelWrap;

import reward2.CardItem;

import s3.AppUtils;

import kotlin.text.StringsKt;

public final class ChestTaskMapper implements Function1<ChestModelWrap, ArrayList<CardItem>> {
    @NonNull
    @Override
    public ArrayList<CardItem> invoke(@NonNull ChestModelWrap chestModelWrap) {
        return toCardItems(chestModelWrap);
    }

    @NonNull
    public static ArrayList<CardItem> toCardItems(@NonNull ChestModelWrap chestModelWrap) {
        Intrinsics.checkNotNullParameter(chestModelWrap, "chestModelWrap");
        Iterable<ChestModel> content = chestModelWrap.getContent();
        ArrayList<CardItem> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(content, 10));
        // the first sign-in card is LOGIN1, every later one LOGIN2
        boolean signInSeen = false;
        // Zero-based position of the entry; the card key uses it plus one.
        int index = 0;
        for (ChestModel item : content) {
            CardItem.CardType type;
            Integer amount;
            switch (item.getType()) {
                case "video":
                    type = CardItem.CardType.VIDEO;
                    break;
                case "free":
                    type = CardItem.CardType.FREE;
                    break;
                case "sign_in":
                    if (signInSeen) {
                        type = CardItem.CardType.LOGIN2;
                    } else {
                        type = CardItem.CardType.LOGIN1;
                        signInSeen = true;
                    }
                    break;
                default:
                    // Any other type string aborts the whole conversion with
                    // IllegalArgumentException, so no partial list is returned.
                    throw new IllegalArgumentException("invalid type: " + item.getType());
            }
            // A tip coin that does not parse as an integer, such as "abc", becomes an amount of 0
            // below.
            amount = StringsKt.toIntOrNull(item.getTipCoin());
            // Target level falls back to total day and then 1, and current level to current day
            // and then 1; round defaults to 1 and message to an empty string.
            list.add(new CardItem(item.getId(),
                    type,
                    amount != null ? amount : 0,
                    item.getCountDown(),
                    item.getCurrentDay(),
                    item.getTotalDay(),
                    AppUtils.toStatus(item.getStatus()),
                    "trBox" + (index + 1),
                    item.getRound() != null ? item.getRound() : 1,
                    item.getTargetLevel() != null ? item.getTargetLevel() : item.getTotalDay() != null ? item.getTotalDay() : 1,
                    item.getCurrentLevel() != null ? item.getCurrentLevel() : item.getCurrentDay() != null ? item.getCurrentDay() : 1,
                    item.getMessage() != null ? item.getMessage() : "",
                    4096, 0));
            index++;
        }
        return list;
    }
}
