/*
 * Immutable effect value carrying one OpenChestModel, with value-style equality, hashing and text
 * built only from that model.
 */
package app.treasure.open;

import app.treasure.repo.OpenChestModel;
import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class AllOpen implements MviEffect {
    public final OpenChestModel openChestModel;

    public AllOpen(OpenChestModel openChestModel) {
        // Rejecting null here lets hashCode call the model's hashCode with no null check.
        Intrinsics.checkNotNullParameter(openChestModel, "openChestModel");
        this.openChestModel = openChestModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AllOpen) && Intrinsics.areEqual(this.openChestModel, ((AllOpen) obj).openChestModel);
        }
        return true;
    }

    public final int hashCode() {
        return this.openChestModel.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AllOpen(openChestModel=");
        sb.append(this.openChestModel);
        sb.append(')');
        return sb.toString();
    }
}
