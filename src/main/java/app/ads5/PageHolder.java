package app.ads5;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import model.AdItem;

/**
 * The SDK's third host (SdkManager.tertiaryHost): the page resources to prepare (items; one
 * app.ads4.TaskRunner kind 1 task each) for its owner.
 */
public final class PageHolder {
    public final Reference<SdkManager.SdkListener> owner;
    public final CopyOnWriteArrayList<AdItem> items = new CopyOnWriteArrayList<>();

    public PageHolder(SdkManager.SdkListener owner) {
        this.owner = new WeakReference<>(owner);
    }
}
