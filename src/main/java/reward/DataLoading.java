/*
 * Stateless effect signalling loading, used through its single INSTANCE.
 */
package reward;

import dialog.MviEffect;

public final class DataLoading implements MviEffect {
    public static final DataLoading INSTANCE = new DataLoading();
}
