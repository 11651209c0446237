/*
 * Holds one video's id, path, size, duration, date added, title and MIME type as a fixed value
 * that Android can move between components in a Parcel. writeToParcel writes the seven fields in a
 * fixed order and Creator reads them back in that same order. equals and hashCode both take in all
 * seven fields, so two instances are equal only when every field matches.
 */
package com.albevo.music.modules.publish.pick;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMeta implements Parcelable {
    public static final Creator CREATOR = new Creator();
    public final long dateAdd;
    public final long duration;
    public final String id;
    public final String mimeType;
    public final String path;
    /**
     * Size is kept as text, so equals and hashCode compare and hash it as a string, not as a
     * number.
     */
    public final String size;
    public final String title;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the exact write order: three strings, two longs (duration,
            // then dateAdd), then two strings. String.valueOf turns a null read into the
            // four-letter text null, so the rebuilt fields are never null.
            return new VideoMeta(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readLong(), parcel.readLong(), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoMeta[size];
        }
    }

    public VideoMeta(String id, String path, String size, long duration, long dateAdd, String title, String mimeType) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.dateAdd = dateAdd;
        this.title = title;
        this.mimeType = mimeType;
    }

    @Override
    public final int hashCode() {
        // Builds the standard 31-multiplier chain over the fields in constructor order. Every
        // String field is dereferenced, so an instance built with a null field throws
        // NullPointerException here.
        int hashCode = this.id.hashCode() * 31;
        int result = (this.path.hashCode() + hashCode) * 31;
        result = (this.size.hashCode() + result) * 31;
        long duration = this.duration;
        long dateAdd = this.dateAdd;
        // Each long is folded to an int by XOR-ing its high and low 32 bits. For example, a
        // duration of 0x1_0000_0002 becomes 0x1 ^ 0x2 = 3.
        result = ((((result + (int) (duration ^ (duration >>> 32))) * 31 + (int) (dateAdd ^ (dateAdd >>> 32))) * 31) + this.title.hashCode()) * 31;
        return this.mimeType.hashCode() + result;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String path = this.path;
        String size = this.size;
        long duration = this.duration;
        long dateAdd = this.dateAdd;
        String title = this.title;
        String mimeType = this.mimeType;
        StringBuilder m = new StringBuilder("VideoMeta(id=");
        m.append(id);
        m.append(", path=");
        m.append(path);
        m.append(", size=");
        m.append(size);
        m.append(", duration=");
        m.append(duration);
        m.append(", dateAdd=");
        m.append(dateAdd);
        m.append(", title=");
        m.append(title);
        m.append(", mimeType=");
        m.append(mimeType);
        m.append(")");
        return m.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the contract that Creator.createFromParcel reads back; changing one
        // side alone scrambles the fields.
        parcel.writeString(this.id);
        parcel.writeString(this.path);
        parcel.writeString(this.size);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.dateAdd);
        parcel.writeString(this.title);
        parcel.writeString(this.mimeType);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMeta)) {
            return false;
        }
        VideoMeta videoMeta = (VideoMeta) obj;
        // Intrinsics.areEqual is null-safe, so equals does not throw on null fields even though
        // hashCode does.
        if (!Intrinsics.areEqual(this.id, videoMeta.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, videoMeta.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, videoMeta.size)) {
            return false;
        }
        if (this.duration != videoMeta.duration) {
            return false;
        }
        if (this.dateAdd != videoMeta.dateAdd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, videoMeta.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, videoMeta.mimeType)) {
            return false;
        }
        return true;
    }
}
