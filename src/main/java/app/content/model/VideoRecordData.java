/*
 * Holds a playback record for one contentCode: an int playTimes, an int hasFinished and two float
 * times, all fixed at construction. Unlike the other models here, nothing is null-checked, so
 * contentCode may be null, which equals and hashCode both tolerate.
 */
package app.content.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordData implements Serializable {
    private final String contentCode;
    private final int playTimes;
    private final int hasFinished;
    private final float currentTime;
    private final float pauseTime;

    @Override
    public String toString() {
        String contentCode = this.contentCode;
        int playTimes = this.playTimes;
        int hasFinished = this.hasFinished;
        float currentTime = this.currentTime;
        float pauseTime = this.pauseTime;
        // The fields print in declaration order, and the text closes with ")".
        StringBuilder builder = android.support.v4.media.session.h_2.j("VideoRecordData(contentCode=", contentCode, ", playTimes=", playTimes, ", hasFinished=");
        builder.append(hasFinished);
        builder.append(", currentTime=");
        builder.append(currentTime);
        builder.append(", pauseTime=");
        builder.append(pauseTime);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Stores the arguments as given with no range checks, so negative counts or times are kept.
     */
    public VideoRecordData(String contentCode, int playTimes, int hasFinished, float currentTime, float pauseTime) {
        this.contentCode = contentCode;
        this.playTimes = playTimes;
        this.hasFinished = hasFinished;
        this.currentTime = currentTime;
        this.pauseTime = pauseTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoRecordData)) {
            return false;
        }
        VideoRecordData videoRecordData = (VideoRecordData) obj;
        if (!Intrinsics.areEqual(this.contentCode, videoRecordData.contentCode)) {
            return false;
        }
        if (this.playTimes != videoRecordData.playTimes) {
            return false;
        }
        if (this.hasFinished != videoRecordData.hasFinished) {
            return false;
        }
        // The floats are compared as boxed Float objects, so NaN equals NaN while 0.0f and -0.0f
        // differ. This matches the floatToIntBits values used in hashCode.
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.currentTime), (Object) Float.valueOf(videoRecordData.currentTime))) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.pauseTime), (Object) Float.valueOf(videoRecordData.pauseTime))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null contentCode, which the constructor accepts, hashes as 0.
        int hash = ((((this.contentCode == null ? 0 : this.contentCode.hashCode()) * 31) + this.playTimes) * 31 + this.hasFinished) * 31;
        // floatToIntBits gives equal bits exactly when the boxed Float comparison in equals
        // succeeds, which keeps hash and equals in step for NaN and signed zero.
        hash = (Float.floatToIntBits(this.currentTime) + hash) * 31;
        return Float.floatToIntBits(this.pauseTime) + hash;
    }
}
