/*
 * Intent value sent by DoubleClickListener, carrying a non-null chest model; equality, hash and
 * text come from that model alone.
 */
package app.treasure.open;

import app.treasure.repo.OpenChestModel;
import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public final class TryDouble implements MVIIntent {
    public final OpenChestModel openChestModel;

    public TryDouble(OpenChestModel openChestModel) {
        Intrinsics.checkNotNullParameter(openChestModel, "openChestModel");
        this.openChestModel = openChestModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TryDouble) && Intrinsics.areEqual(this.openChestModel, ((TryDouble) obj).openChestModel);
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
        sb.append("TryDouble(openChestModel=");
        sb.append(this.openChestModel);
        sb.append(')');
        return sb.toString();
    }
}
