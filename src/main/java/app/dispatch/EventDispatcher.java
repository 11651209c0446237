package app.dispatch;

import app.callback.ListCallback;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.LandpageParam;
import app.model2.TaskKey;
import app.ui.SdkHelper;
import java.util.List;

public final class EventDispatcher implements ListCallback {

    public final ActionRouter owner;

    public EventDispatcher(ActionRouter action) {
        super();
        owner = action;
    }

    @Override
    public final void onLoaded(List<Offer> list, boolean z) {
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + list.size() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + z, false);
        if (!z) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + list.size() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + z, false);
            for (Offer offer : list) {
                if (offer != null && offer.getTarget() != null) {
                    switch (offer.getTarget().targetType) {
                        case 12:
                            this.owner.handleRequest(offer);
                            break;
                        case 10:
                            ActionRouter router = this.owner;
                            synchronized (router) {
                                LandpageParam landpageParam = offer.getTarget();
                                if (landpageParam != null) {
                                    int x = router.store.getMappedValue(landpageParam);
                                    if (x == 0) {
                                        String str = ActionRouter.TAG;
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                        sb.append(offer.getOfferId());
                                        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                        SdkHelper.logDetail(str, sb.toString());
                                    } else {
                                        EntryCache.Entry entry = EntryCache.Holder.instance.getOrCreate(x, offer.getClickId(), offer.getTrackingUrl());
                                        if (entry != null) {
                                            AppUtils.handleUrlClick(entry.value, TaskKey.fromTask(offer).toString(), entry.name);
                                            router.store.resolveStatus(router.contextRef.get(), landpageParam, entry.name);
                                        } else {
                                            String str2 = ActionRouter.TAG;
                                            StringBuilder sb2 = new StringBuilder();
                                            sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                            sb2.append(offer.getOfferId());
                                            sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                            SdkHelper.logDetail(str2, sb2.toString());
                                        }
                                    }
                                }
                            }
                            break;
                        case 11:
                            this.owner.handleRetry(offer);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onDone() {}

}
