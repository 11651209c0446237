/*
 * State type with one nested variant, DataReady, which wraps a RewardData; its equality and hash
 * delegate to that data, and hashCode needs it non-null.
 */
package reward;

import dialog.MviState;

import java.util.Objects;

public interface RewardDataState extends MviState {
    final class DataReady implements RewardDataState {
        public final RewardData data;

        public DataReady(RewardData rewardData) {
            this.data = rewardData;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataReady)) {
                return false;
            }
            return Objects.equals(this.data, ((DataReady) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "DataReady(data=" + this.data + ")";
        }
    }
}
