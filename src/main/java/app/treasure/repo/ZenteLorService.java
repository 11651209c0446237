package app.treasure.repo;

import reward2.CardItem;

import java.io.Serializable;

/**
 * Each call takes the caller's continuation last. A chest call may return COROUTINE_SUSPENDED
 * instead of a value.
 */
public interface ZenteLorService {
    Object receiveChestReward(String taskType, String tid, kotlin.coroutines.Continuation<? super kotlin.Result<kotlin.Unit>> cont);

    Serializable updateChest(CardItem item, kotlin.coroutines.Continuation cont);

    Serializable initialChest(CardItem item, kotlin.coroutines.Continuation cont);

    Serializable openChest(CardItem item, kotlin.coroutines.Continuation cont);
}
