/*
 * Intent carrying a ProfileBridge held as rose and a VideoItemData; equality compares both with
 * Objects.equals.
 */
package reward;

import app.content.model.VideoItemData;

import dialog.MVIIntent;

import java.util.Objects;

import profile.ProfileBridge;

public final class OnCreateAction implements MVIIntent {
    public final ProfileBridge rose;
    public final VideoItemData videoItemData;

    public OnCreateAction(ProfileBridge rose, VideoItemData videoItemData) {
        this.rose = rose;
        this.videoItemData = videoItemData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCreateAction)) {
            return false;
        }
        OnCreateAction onCreateAction = (OnCreateAction) obj;
        if (!Objects.equals(this.rose, onCreateAction.rose)) {
            return false;
        }
        return Objects.equals(this.videoItemData, onCreateAction.videoItemData);
    }

    public int hashCode() {
        // Both fields must be non-null here; the hash is 31 times rose's hash plus the video
        // item's hash, so hashes 2 and 5 give 67.
        return (this.rose.hashCode() * 31) + this.videoItemData.hashCode();
    }

    public String toString() {
        ProfileBridge profileBridge = this.rose;
        VideoItemData videoItemData = this.videoItemData;
        // The label reads OnCreate, not the class name.
        return "OnCreate(rose=" + profileBridge + ", videoItemData=" + videoItemData + ")";
    }
}
