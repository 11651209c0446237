package app.treasure.repo;

import reward2.CardItem;

import java.io.Serializable;

/**
 * Each call takes the caller's continuation last. A chest call may return COROUTINE_SUSPENDED
 * instead of a value.
 */
public interface ZenteLorService {
    Object receiveChestReward(String taskType, String tid, dl.d_2<? super kotlin.Result<kotlin.Unit>> cont);

    Serializable updateChest(CardItem item, dl.d_2 cont);

    Serializable initialChest(CardItem item, dl.d_2 cont);

    Serializable openChest(CardItem item, dl.d_2 cont);
}
