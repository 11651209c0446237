// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Told when the offerwall opens and closes (type: the kind of offerwall). */
public interface AdjoeOfferwallListener {
    void onOfferwallOpened(String type);

    void onOfferwallClosed(String type);
}
