/*
 * Effect sent with the reward data after a count is chosen; equality compares the data, and
 * hashCode needs it non-null.
 */
package reward;

import dialog.MviEffect;

import java.util.Objects;

public final class CountSelected implements MviEffect {
    public final RewardData data;

    public CountSelected(RewardData data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountSelected)) {
            return false;
        }
        return Objects.equals(this.data, ((CountSelected) obj).data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "CountSelected(data=" + this.data + ")";
    }
}
