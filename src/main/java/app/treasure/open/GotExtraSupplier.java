/*
 * Deferred factory that reads the model's videoCoins at invoke time and builds a GotExtra,
 * counting a null videoCoins as 0; OpenChestResultHandler sends it when its openedAll flag is set.
 */
package app.treasure.open;

import app.treasure.repo.OpenChestModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GotExtraSupplier extends Lambda<Object> implements Function0<Object> {
    public final OpenChestModel openChestModel;

    public GotExtraSupplier(OpenChestModel openChestModel) {
        super(0);
        this.openChestModel = openChestModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num = this.openChestModel.videoCoins;
        return new GotExtra(num != null ? num.intValue() : 0);
    }
}
