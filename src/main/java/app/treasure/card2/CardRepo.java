package app.treasure.card2;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

import repository.ApiResponse;

/**
 * Card data access. settleAd and watchAdSettle both take a Continuation and so suspend.
 */
public interface CardRepo {
    Object settleAd(CardItem item, Continuation<? super Result<Unit>> continuation);

    Serializable loadConfig(ApiResponse callback);

    /**
     * Takes the ad unit and group ids. The result arrives through the Continuation.
     */
    Serializable watchAdSettle(String adUnitId, String groupId, Continuation callback);
}
