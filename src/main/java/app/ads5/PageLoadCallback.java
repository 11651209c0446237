package app.ads5;

import model.AdItem;

/**
 * Told when one page resource of a PageHolder (app.ads4.TaskRunner kind 1) is ready or has failed:
 * the resource keeps where it was put, and the holder's owner hears of it (onDone / onFailure).
 */
public final class PageLoadCallback implements ContentSource.Listener {
    public final PageHolder holder;
    public final AdItem item;

    public PageLoadCallback(PageHolder holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onResult(ContentSource.Result result) {
        // The path and status of a finished run arrive through onLoaded.
    }

    @Override
    public final void onLoaded(String path, String status) {
        this.item.path = path;
        this.item.mime = status;
        SdkManager.SdkListener owner = this.holder.owner.get();
        if (owner != null) {
            owner.onDone(path);
        }
    }

    @Override
    public final void onError(String message) {
        SdkManager.SdkListener owner = this.holder.owner.get();
        if (owner != null) {
            owner.onFailure(this.item.id, message);
        }
    }
}
