package app.treasure.card;

/**
 * Callback that receives a TreasureCardFragment when it is attached.
 */
public interface SceneListener {
    void onAttached(TreasureCardFragment fragment);
}
