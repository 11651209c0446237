/*
 * Effect value carrying one non-null OpenChestModel; equals, hashCode and toString are all derived
 * from that model alone.
 */
package app.treasure.open;

import app.treasure.repo.OpenChestModel;
import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class OpenOne implements MviEffect {
    public final OpenChestModel openChestModel;

    public OpenOne(OpenChestModel openChestModel) {
        Intrinsics.checkNotNullParameter(openChestModel, "openChestModel");
        this.openChestModel = openChestModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenOne) && Intrinsics.areEqual(this.openChestModel, ((OpenOne) obj).openChestModel);
        }
        return true;
    }

    public final int hashCode() {
        // Hashing delegates to the model, so it stays consistent with equals, which also compares
        // only the model.
        return this.openChestModel.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpenOne(openChestModel=");
        sb.append(this.openChestModel);
        sb.append(')');
        return sb.toString();
    }
}
