/*
 * Video playback callbacks for start, completion and failure with a reason, plus InitListener's
 * callbacks.
 */
package ads;

public interface VideoListener extends InitListener {

    void onVideoStarted(AdResponse adInfo);


    void onVideoCompleted(AdResponse adInfo);


    void onVideoFailed(String reason, AdResponse adInfo);
}
