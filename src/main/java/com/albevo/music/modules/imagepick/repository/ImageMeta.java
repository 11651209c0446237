/*
 * Parcelable value describing one picked image: id, file path, pixel height and width, byte size,
 * MIME type and a mutable selected flag. The CREATOR rebuilds an instance by reading the parcel in
 * exactly the order writeToParcel writes it, so the two methods must change together. Equality,
 * hashing and toString cover all seven fields, including selected. withSize makes a copy that
 * differs only in size.
 */
package com.albevo.music.modules.imagepick.repository;

import am.OutlineHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMeta implements Parcelable {
    /**
     * Android finds this field by name when it unparcels the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final ImageMetaCreator CREATOR = new ImageMetaCreator();
    public final String id;
    public final String path;
    public final int height;
    public final int width;
    public final long size;
    public final String mimeType;
    /**
     * The only non-final field. Because equals and hashCode read it, flipping it on an instance
     * already stored in a hash-based set or map changes its hash and can make the instance
     * unfindable there.
     */
    public boolean selected;

    /**
     * Starts the image unselected.
     */
    public ImageMeta(String id, String path, int height, int width, long size, String mimeType) {
        this(id, path, height, width, size, mimeType, false);
    }

    public static final class ImageMetaCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, path, height, width, size, mimeType and the selected byte in the same
            // order writeToParcel wrote them. String.valueOf turns a null string from the parcel
            // into the text "null" instead of null, so the constructor's non-null check on id
            // cannot fail here.
            return new ImageMeta(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readLong(), String.valueOf(parcel.readString()), parcel.readByte() != 0);
        }

        public final Object[] newArray(int size) {
            // The array has the requested length, and every slot is null.
            return new ImageMeta[size];
        }
    }

    public final int describeContents() {
        // Returns 0 because no file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageMeta)) {
            return false;
        }
        ImageMeta imageMeta = (ImageMeta) obj;
        // Compares every field. Strings go through Kotlin's null-tolerant comparison, so two null
        // paths or two null mimeTypes count as equal.
        if (!Intrinsics.areEqual(this.id, imageMeta.id) || !Intrinsics.areEqual(this.path, imageMeta.path) || this.height != imageMeta.height || this.width != imageMeta.width || this.size != imageMeta.size || !Intrinsics.areEqual(this.mimeType, imageMeta.mimeType) || this.selected != imageMeta.selected) {
            same = false;
        } else {
            same = true;
        }
        if (same) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Chains the fields with multiplier 31, starting from the hash of id. The long size is
        // folded to an int by XORing its upper and lower 32 bits, as Long.hashCode does.
        // id.hashCode is called directly, which relies on the constructor rejecting a null id.
        int result = androidx.constraintlayout.core.a_2.a(this.mimeType, (((((androidx.constraintlayout.core.a_2.a(this.path, this.id.hashCode() * 31, 31) + this.height) * 31) + this.width) * 31) + ((int) (this.size ^ (this.size >>> 32)))) * 31, 31);
        // selected is added last as 1 or 0, so two images equal in every other field get hashes
        // that differ by exactly 1.
        return result + (this.selected ? 1 : 0);
    }

    public final String toString() {
        String id = this.id;
        String path = this.path;
        int height = this.height;
        int width = this.width;
        long size = this.size;
        String mimeType = this.mimeType;
        boolean selected = this.selected;
        // The text labels the flag isSelected even though the field is named selected.
        StringBuilder builder = OutlineHelpers.startToString("ImageMeta(id=", id, ", path=", path, ", height=");
        androidx.constraintlayout.core.a_2.n(builder, height, ", width=", width, ", size=");
        builder.append(size);
        builder.append(", mimeType=");
        builder.append(mimeType);
        builder.append(", isSelected=");
        builder.append(selected);
        builder.append(")");
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.path);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
        parcel.writeLong(this.size);
        parcel.writeString(this.mimeType);
        // The boolean is written as one byte, 1 for true and 0 for false. createFromParcel treats
        // any non-zero byte as true.
        parcel.writeByte(this.selected ? (byte) 1 : 0);
    }

    public ImageMeta(String id, String path, int height, int width, long size, String mimeType, boolean selected) {
        // Only id is checked, so path and mimeType may be null here, although withSize rejects
        // both.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.path = path;
        this.height = height;
        this.width = width;
        this.size = size;
        this.mimeType = mimeType;
        this.selected = selected;
    }

    /**
     * Copies every field except size. Unlike the constructor, it also rejects a null path or
     * mimeType, so copying an instance built with either one null throws.
     */
    public static ImageMeta withSize(ImageMeta imageMeta, long size) {
        String id = imageMeta.id;
        String path = imageMeta.path;
        int height = imageMeta.height;
        int width = imageMeta.width;
        String mimeType = imageMeta.mimeType;
        boolean selected = imageMeta.selected;
        imageMeta.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        return new ImageMeta(id, path, height, width, size, mimeType, selected);
    }
}
