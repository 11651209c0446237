/*
 * Holds the nine string values of one share as an immutable, serializable value object. The
 * constructor requires only text to be non-null. Equality, hashing and the string form all take
 * the fields in the same declaration order. Two instances built from the same arguments therefore
 * compare equal and hash alike. A single Gson instance is created lazily on first access through
 * GsonFactory, then shared by every caller of the gson field or getGson.
 */
package app.share2;

import kotlin.Lazy;
import kotlin.LazyKt;

import am.OutlineHelpers;

import androidx.appcompat.widget.l_2;

import com.google.gson.Gson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInfo implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * LazyKt.lazy runs GsonFactory.invoke on the first read of the value, and every later read
     * returns that same Gson. Being static, it is not part of the serialized state.
     */
    private static final Lazy<Gson> gsonDelegate = LazyKt.lazy(GsonFactory.INSTANCE);
    /** The shared holder, as callers read it (ShareInfo.gson.value). */
    public static final Lazy<Gson> gson = gsonDelegate;
    /**
     * Guarded by the constructor's null check, which lets hashCode call text.hashCode() with no
     * null test.
     */
    private final String text;
    private final String link;
    private final String caption;
    private final String cover;
    private final String uid;
    /**
     * Exposed through getAbGroup rather than a getter named after the field.
     */
    private final String ab;
    private final String code;
    private final String pvId;
    private final String channel;

    public ShareInfo(String text, String link, String caption, String cover, String uid, String ab, String code, String pvId, String channel) {
        // Rejects a null text at once; the other eight arguments may be null.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.link = link;
        this.caption = caption;
        this.cover = cover;
        this.uid = uid;
        this.ab = ab;
        this.code = code;
        this.pvId = pvId;
        this.channel = channel;
    }

    // Supplies the lazily created shared Gson instance.
    public static final class GsonFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * The one instance handed to LazyKt.lazy. It takes no arguments, hence super(0) declaring
         * arity zero.
         */
        public static final GsonFactory INSTANCE = new GsonFactory();
        public GsonFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Runs at most once per Lazy holder and returns a Gson with default settings.
            return new Gson();
        }
    }

    /**
     * Has no members; it exists only to back the static Companion field.
     */
    public static final class Companion {
    }

    /**
     * Fields fold in declaration order with multiplier 31, the same order equals compares them.
     * text is dereferenced directly, so it must be non-null here.
     */
    public int hashCode() {
        int result = this.text.hashCode() * 31;
        result = androidx.constraintlayout.core.a_2.a(this.link, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.caption, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.cover, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.uid, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.ab, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.code, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.pvId, result, 31);
        // channel is added without a final multiply, so a null channel contributes 0 and leaves
        // the accumulated value unchanged.
        return (this.channel == null ? 0 : this.channel.hashCode()) + result;
    }

    public String toString() {
        String text = this.text;
        String link = this.link;
        String caption = this.caption;
        String cover = this.cover;
        String uid = this.uid;
        String ab = this.ab;
        String code = this.code;
        String pvId = this.pvId;
        String channel = this.channel;
        // The label literals follow the same field order as equals and hashCode, ending with a
        // closing parenthesis.
        StringBuilder sb = OutlineHelpers.startToString("ShareInfo(text=", text, ", link=", link, ", caption=");
        l_2.s(sb, caption, ", cover=", cover, ", uid=");
        l_2.s(sb, uid, ", ab=", ab, ", code=");
        l_2.s(sb, code, ", pvId=", pvId, ", channel=");
        return android.support.v4.media.a_2.g(sb, channel, ")");
    }

    /**
     * Returns the very Lazy held by the gson field, so both access paths share one Gson.
     */
    public static final Lazy getGson() {
        return gsonDelegate;
    }

    public final String getAbGroup() {
        return this.ab;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getChannel() {
        return this.channel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareInfo)) {
            return false;
        }
        ShareInfo that = (ShareInfo) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The first
        // differing field ends the comparison.
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, that.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, that.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ab, that.ab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pvId, that.pvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, that.channel)) {
            return false;
        }
        return true;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getPvId() {
        return this.pvId;
    }

    public final String getText() {
        return this.text;
    }

    public final String getUid() {
        return this.uid;
    }
}
