// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.nativead;

/** What a loaded native ad says about itself. */
public class AdInfo {
    private final String title;
    private final String desc;
    private final String callToActionText;

    public AdInfo(String title, String desc, String callToActionText) {
        this.title = title;
        this.desc = desc;
        this.callToActionText = callToActionText;
    }

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public String getCallToActionText() { return callToActionText; }
}
