/*
 * Lists five states, NONE, FOLD, UNFOLD, FULL_UNFOLD and LOADING, with ordinals 0 to 4 in that
 * order.
 */
package app.content.model;

public enum FoldState {
    NONE,
    FOLD,
    UNFOLD,
    FULL_UNFOLD,
    LOADING
}
