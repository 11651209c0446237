/*
 * Builds the asset list to load: the caller's assets are copied, an /index.html web asset is
 * appended, and the registry's loader loads the combined list and returns its result.
 */
package app.crash;

import app.mapper.ClickHandler;
import app.registry.AssetRegistry;
import java.util.ArrayList;
import java.util.List;

public final class AssetListBuilder extends ClickHandler {
    public final AssetRegistry registry;

    public AssetListBuilder(AssetRegistry answerRegistry) {
        this.registry = answerRegistry;
    }

    @Override
    public final Diagnostics resolve(Object assetListObj) {
        List list = (List) assetListObj;
        Diagnostics result;
        // A null list gives the UNKNOWN event, and the loader is not called.
        if (list == null) result = Diagnostics.Event.UNKNOWN.value;
        else {
            AssetRegistry answerRegistry = this.registry;
            // The list is copied, so appending the extra asset leaves the caller's list unchanged.
            ArrayList resultList = new ArrayList();
            resultList.addAll(list);
            resultList.add(new Asset("/index.html", "", AssetType.WEB_ASSET));
            result = ((AssetLoader) answerRegistry.loader).loadAssets(resultList);
        }
        return result;
    }
}
