/*
 * Bundles seven survey lifecycle listener callbacks so they can be passed around as one value.
 * Every field is public, mutable and may be null. equals, hashCode and toString all accept a null
 * listener, so two holders are equal exactly when each slot holds equal listeners or both are
 * null. Because the fields can be reassigned, changing one after the holder is used as a hash key
 * changes its hash.
 */
package app.crash;

import listener.ClosedListener;
import listener.OpenedListener;
import listener.SurveyCompletedListener;
import listener.SurveyNotAvailableListener;
import listener.SurveyReceivedListener;
import listener.UserNotEligibleListener;
import listener.UserRejectedSurveyListener;
import kotlin.jvm.internal.Intrinsics;

public final class PollfishListeners {
    /**
     * Listener slots are never checked, so any subset may be left null.
     */
    public OpenedListener openedListener;
    public ClosedListener closedListener;
    public SurveyCompletedListener surveyCompletedListener;
    public SurveyReceivedListener surveyReceivedListener;
    public SurveyNotAvailableListener surveyNotAvailableListener;
    public UserNotEligibleListener userNotEligibleListener;
    public UserRejectedSurveyListener userRejectedSurveyListener;

    /**
     * Each argument is stored as given, with no copying or validation.
     */
    public PollfishListeners(OpenedListener openedListener, ClosedListener closedListener,
                             SurveyCompletedListener surveyCompletedListener, SurveyReceivedListener surveyReceivedListener,
                             SurveyNotAvailableListener surveyNotAvailableListener, UserNotEligibleListener userNotEligibleListener,
                             UserRejectedSurveyListener userRejectedSurveyListener) {
        this.openedListener = openedListener;
        this.closedListener = closedListener;
        this.surveyCompletedListener = surveyCompletedListener;
        this.surveyReceivedListener = surveyReceivedListener;
        this.surveyNotAvailableListener = surveyNotAvailableListener;
        this.userNotEligibleListener = userNotEligibleListener;
        this.userRejectedSurveyListener = userRejectedSurveyListener;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof PollfishListeners)) {
            return false;
        }
        PollfishListeners pollfishListeners = (PollfishListeners) other;
        if (!Intrinsics.areEqual(this.openedListener, pollfishListeners.openedListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closedListener, pollfishListeners.closedListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyCompletedListener, pollfishListeners.surveyCompletedListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyReceivedListener, pollfishListeners.surveyReceivedListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyNotAvailableListener, pollfishListeners.surveyNotAvailableListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userNotEligibleListener, pollfishListeners.userNotEligibleListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userRejectedSurveyListener, pollfishListeners.userRejectedSurveyListener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OpenedListener openedListener = this.openedListener;
        int i = 0;
        int hashCode = (openedListener == null ? 0 : openedListener.hashCode()) * 31;
        ClosedListener closedListener = this.closedListener;
        int hashCode2 = (hashCode + (closedListener == null ? 0 : closedListener.hashCode())) * 31;
        SurveyCompletedListener surveyCompletedListener = this.surveyCompletedListener;
        int hashCode3 = (hashCode2 + (surveyCompletedListener == null ? 0 : surveyCompletedListener.hashCode())) * 31;
        SurveyReceivedListener surveyReceivedListener = this.surveyReceivedListener;
        int hashCode4 = (hashCode3 + (surveyReceivedListener == null ? 0 : surveyReceivedListener.hashCode())) * 31;
        SurveyNotAvailableListener surveyNotAvailableListener = this.surveyNotAvailableListener;
        int hashCode5 = (hashCode4 + (surveyNotAvailableListener == null ? 0 : surveyNotAvailableListener.hashCode())) * 31;
        UserNotEligibleListener userNotEligibleListener = this.userNotEligibleListener;
        int hashCode6 = (hashCode5 + (userNotEligibleListener == null ? 0 : userNotEligibleListener.hashCode())) * 31;
        UserRejectedSurveyListener userRejectedSurveyListener = this.userRejectedSurveyListener;
        // The last slot is added without a trailing multiply, which is why it is handled apart
        // from the loop-like chain above.
        if (userRejectedSurveyListener != null) {
            i = userRejectedSurveyListener.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PollfishListeners(openedListener=");
        sb.append(this.openedListener);
        sb.append(", closedListener=");
        sb.append(this.closedListener);
        sb.append(", surveyCompletedListener=");
        sb.append(this.surveyCompletedListener);
        sb.append(", surveyReceivedListener=");
        sb.append(this.surveyReceivedListener);
        sb.append(", surveyNotAvailableListener=");
        sb.append(this.surveyNotAvailableListener);
        sb.append(", userNotEligibleListener=");
        sb.append(this.userNotEligibleListener);
        sb.append(", userRejectedSurveyListener=");
        sb.append(this.userRejectedSurveyListener);
        sb.append(')');
        return sb.toString();
    }
}
