/*
 * Holds the upload credentials returned for a video: upload address, upload auth, video id and
 * request id, each read from the same-named JSON key through Moshi's @Json. equals, hashCode and
 * toString use the order uploadAddress, videoId, requestId, uploadAuth rather than the declaration
 * order.
 */
package app.publish.model;

import com.squareup.moshi.Json;
import am.OutlineHelpers;

import java.io.Serializable;

public final class VideoStsModel implements Serializable {
    @Json(name = "requestId")
    private String requestId;
    @Json(name = "uploadAddress")
    private String uploadAddress;
    @Json(name = "uploadAuth")
    private String uploadAuth;
    @Json(name = "videoId")
    private String videoId;

    @Override
    public final int hashCode() {
        // uploadAddress seeds the hash and uploadAuth is added last; both must be non-null or this
        // throws NullPointerException.
        return this.uploadAuth.hashCode() + androidx.constraintlayout.core.a_2.a(this.requestId, androidx.constraintlayout.core.a_2.a(this.videoId, this.uploadAddress.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.i(OutlineHelpers.startToString("VideoStsModel(uploadAddress=", this.uploadAddress, ", videoId=", this.videoId, ", requestId="), this.requestId, ", uploadAuth=", this.uploadAuth, ")");
    }

    public final String getUploadAddress() {
        return this.uploadAddress;
    }

    public final String getUploadAuth() {
        return this.uploadAuth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoStsModel)) {
            return false;
        }
        VideoStsModel videoStsModel = (VideoStsModel) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.uploadAddress, videoStsModel.uploadAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoId, videoStsModel.videoId) && kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, videoStsModel.requestId) && kotlin.jvm.internal.Intrinsics.areEqual(this.uploadAuth, videoStsModel.uploadAuth);
    }
}
