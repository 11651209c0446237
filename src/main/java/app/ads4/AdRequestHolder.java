/*
 * Pairs an ad request with the listener to call for it; reset has an empty body.
 */
package app.ads4;

import ads.AdRequest2;
import ads.RequestListener;

public class AdRequestHolder {
    public RequestListener listener;
    public AdRequest2 request;

    public AdRequestHolder(AdRequest2 request, RequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void reset() {
    }
}
