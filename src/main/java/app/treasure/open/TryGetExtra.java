/*
 * Intent value sent by ElseCoinClickListener, carrying a non-null chest model; equality, hash and
 * text come from that model alone.
 */
package app.treasure.open;

import app.treasure.repo.OpenChestModel;
import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public final class TryGetExtra implements MVIIntent {
    public final OpenChestModel openChestModel;

    public TryGetExtra(OpenChestModel openChestModel) {
        Intrinsics.checkNotNullParameter(openChestModel, "openChestModel");
        this.openChestModel = openChestModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TryGetExtra) && Intrinsics.areEqual(this.openChestModel, ((TryGetExtra) obj).openChestModel);
        }
        return true;
    }

    public final int hashCode() {
        // Delegating to the model keeps hashCode consistent with equals, which compares only the
        // model.
        return this.openChestModel.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TryGetExtra(openChestModel=");
        sb.append(this.openChestModel);
        sb.append(')');
        return sb.toString();
    }
}
