/*
 * Identifies a task by three strings, an id, a channel and a uid, and gives them value equality
 * and hashing so keys can be compared or stored in hashed collections. fromTask builds a key from
 * an Offer. The rendered string from toString is what equals compares.
 */
package app.model2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.model.Offer;
import com.google.gson.annotations.SerializedName;

public final class TaskKey
{
    @SerializedName("id")
    private String id;

    @SerializedName("uid")
    private String uid;

    @SerializedName("chn")
    private String chn;

    public TaskKey() {
    }

    /**
     * Returns null when the offer is null or has no id; the uid comes from the offer's remark and
     * the channel from its bundle id, and either may be empty.
     */
    public static TaskKey fromTask(final Offer offer) {
        if (offer == null || TextUtils.isEmpty(offer.getOfferId())) {
            return null;
        }
        final TaskKey taskKey = new TaskKey();
        taskKey.uid = offer.remark;
        taskKey.id = offer.getOfferId();
        taskKey.chn = offer.getBundleId();
        return taskKey;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        // Keys are equal when their rendered strings match, so a null part and an empty part
        // compare alike.
        return this == o || (o != null && TaskKey.class == o.getClass() && this.toString().equals(o.toString()));
    }

    @Override
    public final int hashCode() {
        // Folds the hash of each non-empty part in id, chn, uid order with multiplier 17; a key
        // whose parts are all empty hashes to 0.
        int n = 0;
        if (!TextUtils.isEmpty(this.id)) {
            n = 0 + this.id.hashCode();
        }
        int n2 = n;
        if (!TextUtils.isEmpty(this.chn)) {
            n2 = n * 17 + this.chn.hashCode();
        }
        int n3 = n2;
        if (!TextUtils.isEmpty(this.uid)) {
            n3 = n2 * 17 + this.uid.hashCode();
        }
        return n3;
    }

    @Override
    public final String toString() {
        // Joins the non-empty parts with "-": id "42", chn "c" and an empty uid give "42-c"; with
        // an empty id the result is "-c".
        final StringBuilder sb = new StringBuilder();
        final boolean empty = TextUtils.isEmpty(this.id);
        if (!empty) {
            sb.append(this.id);
        }
        if (!TextUtils.isEmpty(this.chn)) {
            sb.append("-");
            sb.append(this.chn);
        }
        if (!TextUtils.isEmpty(this.uid)) {
            sb.append("-");
            sb.append(this.uid);
        }
        return sb.toString();
    }

    /**
     * The setters change fields that feed equals and hashCode, so a key should not change while it
     * is stored in a hashed collection.
     */
    public final void setChannel(final String chn) {
        this.chn = chn;
    }

    public final String getChannel() {
        return this.chn;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setUid(final String uid) {
        this.uid = uid;
    }
}
