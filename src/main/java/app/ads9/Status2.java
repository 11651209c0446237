/*
 * Parses JSON answers into small typed status records. A caller creates a subclass instance and
 * then calls parse. parse builds a JSONObject, falling back to one whose only key is error, and
 * hands it to the subclass's read, which reassigns each field through the opt helpers. Because the
 * helpers return null for a missing or JSON-null key, after parse every field reflects only the
 * answer, whatever the constructor set.
 */
package app.ads9;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Status2 {

    /**
     * Fixed per subclass: UnreadMsgCount and OpenedPages both pass 0, AvailableTaskCount passes 3
     * and CheckInStatus passes 4, so a type of 0 alone does not identify the record.
     */
    private final int type;

    public Status2(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Fills the payload from the bridge's JSON answer, whose keys are the field names. An answer
     * that is not a JSON object is kept as the error.
     */
    public final void parse(String json) {
        JSONObject obj;
        // Text that is not a JSON object, such as a bare array, makes this constructor throw
        // JSONException.
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            // For the input oops, the fallback object is {error: oops}, so an UnreadMsgCount gets
            // error oops and a null cnt.
            obj = new JSONObject();
            try {
                obj.put("error", json);
            } catch (JSONException ignored) {
            }
        }
        // read runs on both paths, so every subclass field is reassigned on each call.
        read(obj);
    }

    /**
     * Each subclass reassigns all of its fields from obj, so keys absent from the answer reset
     * those fields to null.
     */
    protected abstract void read(JSONObject obj);

    /**
     * Returns null when the key is absent or JSON null. Otherwise optInt coerces the value, so a
     * number 7 or the string 7 gives 7, and a non-numeric string gives 0.
     */
    static Integer optInteger(JSONObject obj, String key) {
        return obj.has(key) && !obj.isNull(key) ? Integer.valueOf(obj.optInt(key)) : null;
    }

    /**
     * Uses the same null rule. optBoolean turns true, or the string true in any case, into true,
     * and any other value into false.
     */
    static Boolean optBool(JSONObject obj, String key) {
        return obj.has(key) && !obj.isNull(key) ? Boolean.valueOf(obj.optBoolean(key)) : null;
    }

    /**
     * Uses the same null rule. optString renders non-string values as text, so the number 12
     * becomes the string 12.
     */
    static String optText(JSONObject obj, String key) {
        return obj.has(key) && !obj.isNull(key) ? obj.optString(key) : null;
    }

    public static final class UnreadMsgCount extends Status2 implements Serializable {
        private Integer cnt;
        private String error;

        /**
         * A protected constructor on a final class, so instances can only be created from within
         * package app.ads9.
         */
        protected UnreadMsgCount() {
            super(0);
        }

        @Override
        protected final void read(JSONObject obj) {
            this.cnt = optInteger(obj, "cnt");
            this.error = optText(obj, "error");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnreadMsgCount)) {
                return false;
            }
            UnreadMsgCount unreadMsgCount = (UnreadMsgCount) obj;
            if (!Intrinsics.areEqual(cnt, unreadMsgCount.cnt)) {
                return false;
            }
            return Intrinsics.areEqual(error, unreadMsgCount.error);
        }

        /**
         * The hash is cnt*31 + error, with each null counting as 0. After parsing {cnt: 2} with no
         * error, it is 2*31 = 62.
         */
        @Override
        public final int hashCode() {
            Integer num = cnt;
            int iHashCode = num == null ? 0 : num.hashCode();
            String str = error;
            return (iHashCode * 31) + (str != null ? str.hashCode() : 0);
        }

        public final String toString() {
            Integer num = cnt;
            String str = error;
            return "UnreadMsgCount(cnt=" + num + ", error=" + str + ")";
        }
    }

    /**
     * Holds one nullable flag read from the key opened; parse replaces its null initializer with
     * whatever it reads.
     */
    public static final class OpenedPages extends Status2 implements Serializable {
        private Boolean opened = null;

        protected OpenedPages() {
            super(0);
        }

        @Override
        protected final void read(JSONObject obj) {
            this.opened = optBool(obj, "opened");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenedPages)) {
                return false;
            }
            OpenedPages openedPages = (OpenedPages) obj;
            return Intrinsics.areEqual(opened, openedPages.opened);
        }

        @Override
        public final int hashCode() {
            Boolean bool = opened;
            return bool == null ? 0 : bool.hashCode();
        }

        public final String toString() {
            return "OpenedPages(opened=" + opened + ")";
        }
    }

    public static final class AvailableTaskCount extends Status2 implements Serializable {

        private String error;

        /**
         * Creates a record with type 3 and the given cnt; a later parse replaces both cnt and
         * error with the answer's values.
         */
        public AvailableTaskCount(Integer cnt) {
            super(3);
            this.cnt = cnt;
            this.error = null;
        }

        @Override
        protected final void read(JSONObject obj) {
            this.cnt = optInteger(obj, "cnt");
            this.error = optText(obj, "error");
        }

        public final Integer getCnt() {
            return cnt;
        }

        public final String getError() {
            return error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AvailableTaskCount)) {
                return false;
            }
            AvailableTaskCount availableTaskCount = (AvailableTaskCount) obj;
            if (!Intrinsics.areEqual(cnt, availableTaskCount.cnt)) {
                return false;
            }
            return Intrinsics.areEqual(error, availableTaskCount.error);
        }

        @Override
        public final int hashCode() {
            Integer num = cnt;
            int iHashCode = num == null ? 0 : num.hashCode();
            String str = error;
            return (iHashCode * 31) + (str != null ? str.hashCode() : 0);
        }

        public final String toString() {
            Integer num = cnt;
            String str = error;
            return "AvailableTaskCount(cnt=" + num + ", error=" + str + ")";
        }
        private Integer cnt;
    }

    public static final class CheckInStatus extends Status2 implements Serializable {
        private Integer coins;
        private  Boolean signedIn;
        private String error;

        /**
         * Starts with coins 0 and no error, but parse sets coins from the answer, so parsing
         * {signedIn: true} alone leaves coins null, not 0.
         */
        public CheckInStatus(Boolean signedIn) {
            super(4);
            this.signedIn = signedIn;
            this.coins = 0;
            this.error = null;

        }

        @Override
        protected final void read(JSONObject obj) {
            this.signedIn = optBool(obj, "signedIn");
            this.coins = optInteger(obj, "coins");
            this.error = optText(obj, "error");
        }

        public final String toString() {
            Boolean bool = signedIn;
            Integer num = coins;
            String str = error;
            return "CheckInStatus(signedIn=" + bool + ", coins=" + num + ", error=" + str + ")";
        }

        public final String getError() {
            return error;
        }

        public final Boolean getSignedIn() {
            return signedIn;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckInStatus)) {
                return false;
            }
            CheckInStatus checkInStatus = (CheckInStatus) obj;
            if (!Intrinsics.areEqual(signedIn, checkInStatus.signedIn)) {
                return false;
            }
            if (!Intrinsics.areEqual(coins, checkInStatus.coins)) {
                return false;
            }
            return Intrinsics.areEqual(error, checkInStatus.error);
        }

        /**
         * Combines the fields as (signedIn*31 + coins)*31 + error, with each null counting as 0.
         */
        @Override
        public final int hashCode() {
            Boolean bool = signedIn;
            int iHashCode = bool == null ? 0 : bool.hashCode();
            Integer num = coins;
            int iHashCode2 = (((iHashCode * 31) + (num == null ? 0 : num.hashCode())) * 31);
            String str = error;
            return iHashCode2 + (str != null ? str.hashCode() : 0);
        }
    }
}
