package app.ads8;

import android.view.View;

import app.ui.AdListener;
import app.ui.ViewRegistry;

/**
 * A page's task on a worker once its web view has loaded (WebViewController.onLoadFinished/onReady, while
 * EventDispatcher2.enabled). Kind 0: the loaded page's view goes to the host's earn page, as ViewRegistry keeps
 * it for an earn page made later (anchorView, read by EarnFragment's constructor) and hands it to the one
 * registered now (onViewReady), which pauses and resumes it with its own visibility.
 */
public final class PageTask implements Runnable {
    public final String pageId;
    public final int kind;

    public PageTask(String pageId, int kind) {
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View view = WebViewManager.getInstance().getView(this.pageId);
                if (view == null) {
                    return;
                }
                ViewRegistry registry = ViewRegistry.getInstance();
                registry.anchorView = view;
                AdListener listener = registry.contextRef.get();
                if (listener != null) {
                    listener.onViewReady(view);
                }
                return;
            }
            default:
                throw new IllegalStateException("PageTask has no kind " + this.kind);
        }
    }
}
