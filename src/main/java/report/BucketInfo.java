/*
 * Serializable value that holds an endpoint, a bucket, a directory and an internet endpoint. No
 * constructor or setter is shown, so the fields are filled by whatever deserializes the object.
 * @Keep stops shrinking tools from removing or renaming them. All four fields take part in
 * toString, equals and hashCode, though internetEndpoint has no getter.
 */
package report;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
@SuppressWarnings("unused")
public final class BucketInfo implements Serializable{
    private String endpoint;
    private String bucket;
    private String dir;
    private String internetEndpoint;

    @NonNull
    @Override
    public String toString() {
        return "BucketInfo(endpoint=" + endpoint +
                ", bucket=" + bucket +
                ", dir=" + dir +
                ", internetEndpoint=" + internetEndpoint +
                ")";
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BucketInfo)) return false;
        BucketInfo other = (BucketInfo) o;
        // Objects.equals counts two nulls as equal, so a field left unfilled on both sides still
        // matches.
        if (!Objects.equals(endpoint, other.endpoint)) return false;
        if (!Objects.equals(bucket, other.bucket)) return false;
        if (!Objects.equals(dir, other.dir)) return false;
        return Objects.equals(internetEndpoint, other.internetEndpoint);
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, matching equals, which accepts nulls.
        // Each step multiplies by 31 and adds the next field's hash.
        int result = Objects.hashCode(endpoint);
        result = result * 31 + Objects.hashCode(bucket);
        result = result * 31 + Objects.hashCode(dir);
        result = result * 31 + Objects.hashCode(internetEndpoint);
        return result;
    }
}
