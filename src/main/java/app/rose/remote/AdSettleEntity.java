/*
 * Serializable holder for one task id, which Moshi fills from the JSON key task_id. Equality and
 * the hash code use taskId alone, so two entities with the same id, or with both ids null, are
 * equal, and a null id hashes to 0.
 */
package app.rose.remote;

import java.io.Serializable;

import android.support.v4.media.d_2;
import com.squareup.moshi.Json;

public final class AdSettleEntity implements Serializable {

    @Json(name = "task_id")
    private String taskId;

    @Override
    public final String toString() {
        return d_2.f("AdSettleEntity(taskId=", this.taskId, ")");
    }

    public final String getTaskId() {
        return this.taskId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdSettleEntity)) {
            return false;
        }
        AdSettleEntity adSettleEntity = (AdSettleEntity) object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.taskId, adSettleEntity.taskId);
    }

    @Override
    public final int hashCode() {
        return this.taskId == null ? 0 : this.taskId.hashCode();
    }
}
