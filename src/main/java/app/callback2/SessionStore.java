/*
 * String-keyed contract: load, fetch and query return BannerView2, save takes a
 * TaskCallbackAdapter, and remove and delete return nothing.
 */
package app.callback2;

import app.ui.TaskCallbackAdapter;

import app.ads8.BannerView2;

public interface SessionStore {
    BannerView2 load(String s);
    void remove(String s);
    BannerView2 fetch(String s);
    void save(String s, TaskCallbackAdapter taskCallbackAdapter);
    void delete(String s);
    BannerView2 query(String s);
}
