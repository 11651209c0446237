/*
 * Serializable value for one channel entry: a label, a name and a selected flag. Equality and
 * hashing both use all three fields, so an entry that changes only its selection is no longer
 * equal to its old self.
 */
package app.content.model;

import java.io.Serializable;

import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class ChannelData implements Serializable {

    /**
     * hashCode calls label.hashCode() directly, so label must be non-null when the object is
     * hashed.
     */
    private String label;

    private String name;

    private boolean selected;

    @Override
    public final int hashCode() {
        // name and label are combined first; the flag is then added as 1 for selected and 0
        // otherwise, so two entries that differ only in selection have hashes exactly one apart.
        int hash = a_2.a(this.name, this.label.hashCode() * 31, 31);
        boolean selected = this.selected;
        int selectedHash = selected ? 1 : 0;
        return hash + selectedHash;
    }

    @Override
    public final String toString() {
        String label = this.label;
        String name = this.name;
        boolean selected = this.selected;
        return android.support.v4.media.a_2.i(Strings.builderOf("ChannelData(label=", label, ", name=", name, ", selected="), selected, ")");
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelData)) {
            return false;
        }
        ChannelData channelData = (ChannelData) other;
        if (!Intrinsics.areEqual(this.label, channelData.label) || !Intrinsics.areEqual(this.name, channelData.name) || this.selected != channelData.selected) {
            return false;
        }
        return true;
    }
}
