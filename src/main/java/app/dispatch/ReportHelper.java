/*
 * Turns a LandpageParam's target type and subtype into internal type numbers and builds ad
 * requests for those types. mapType is the core: mapResultCode and getMappedValue both start from
 * its result, translating it through a switch and through CodeMap respectively. createRequest
 * takes such a type together with the param and a bid token and reads the ad unit id for that type
 * from ConfigStore. The instance methods isSupported, resolveStatus, shouldHandle and onRequest
 * are fixed defaults in this non-final class.
 */
package app.dispatch;

import android.content.Context;
import android.text.TextUtils;

import ads.AdRequest2;
import app.context.AppState;
import app.model2.LandpageParam;
import app.store.ConfigStore;
import app.util.EmptyUtils;

import java.lang.ref.WeakReference;

public class ReportHelper {
    /**
     * Lookup table for getMappedValue, built once per instance in the constructor.
     */
    public CodeMap codeMap;
    /**
     * Weakly held change listener, so holding it here does not keep the listener alive; it starts
     * with no referent.
     */
    public WeakReference<ActionRouter.ChangeListener> callback;

    public ReportHelper() {
        this.callback = new WeakReference<>(null);
        this.codeMap = new CodeMap();
    }

    /**
     * Default answer is false; subclasses can override it, since neither the class nor the method
     * is final.
     */
    public boolean isSupported(LandpageParam param) {
        return false;
    }

    /**
     * Maps target type and subtype to a type number, returning -1 for any combination not listed.
     * Target 10 uses subtypes 1 and 2, target 11 uses 2 and 3, target 12 uses 1 to 10; for example
     * target 12 with subtype 7 gives 12 and with subtype 8 gives 11.
     */
    public static int mapType(LandpageParam configObject) {
        String channel;
        switch(configObject.getTargetType()) {
            case 10:
                int stepVal = configObject.getSubType();
                // Subtype 2 always gives 10; a subtype other than 1 or 2 breaks out of the switch
                // to the final -1.
                if (stepVal != 1) {
                    if (stepVal != 2) {
                        break;
                    }

                    return 10;
                }

                // Subtype 1 depends on the platform held in the adstate AppState: 10 when that
                // platform is 10, otherwise 4.
                if (adstate.AppState.getInstance().userState.platform == 10) {
                    return 10;
                } else {
                    return 4;
                }
            case 11:
                // Only subtypes 2 and 3 are known for target 11, giving 8 and 9.
                switch(configObject.getSubType()) {
                    case 2:
                        return 8;
                    case 3:
                        return 9;
                    default:
                        return -1;
                }
            case 12:
                stepVal = configObject.getSubType();
                // Subtypes 1 to 3 keep their value, 4 to 6 map one higher, 7 gives 12, 8 gives 11,
                // and 9 and 10 give 13 and 14.
                switch(stepVal) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 5;
                    case 5:
                        return 6;
                    case 6:
                        return 7;
                    case 7:
                        return 12;
                    case 8:
                        return 11;
                    case 9:
                        return 13;
                    case 10:
                        return 14;
                    default:
                        return -1;
                }
            default:
                return -1;
        }
        // Reached only through the break for a target-10 subtype other than 1 or 2.
        return -1;
    }


    /**
     * Translates mapType's result into a result code; types 10 and -1 have no case and give -1.
     * Example: target 11 with subtype 3 gives type 9, which becomes 10, and type 4 gives 0.
     */
    public static int mapResultCode(LandpageParam param) {
        int code;
        switch(mapType(param)) {
            case 1:
                code = 4;
                break;
            case 2:
                code = 3;
                break;
            case 3:
                code = 5;
                break;
            case 4:
                code = 0;
                break;
            case 5:
                code = 6;
                break;
            case 6:
                code = 7;
                break;
            case 7:
                code = 8;
                break;
            case 8:
                code = 9;
                break;
            case 9:
                code = 10;
                break;
            case 11:
                code = 13;
                break;
            case 12:
                code = 14;
                break;
            case 13:
                code = 15;
                break;
            case 14:
                code = 16;
                break;
            default:
                code = -1;
        }

        return code;
    }

    /**
     * Default status is 0 whatever the input.
     */
    public int resolveStatus(Context context, LandpageParam param, String value) {
        return 0;
    }

    /**
     * Default is false, like isSupported.
     */
    public boolean shouldHandle(LandpageParam configObject) {
        return false;
    }

    /**
     * Default does nothing and never calls the listener.
     */
    public void onRequest(LandpageParam param, String value, ActionRouter.ChangeListener listener) {
    }

    /**
     * codeMap holds each type mapType can return apart from -1, so the fallback 0 appears only for
     * unmatched input. Example: target 12 with subtype 3 gives type 3, which codeMap turns into 4.
     */
    public final int getMappedValue(LandpageParam stepVal) {
        int mapped = mapType(stepVal);
        return !this.codeMap.containsKey(mapped) ? 0 : this.codeMap.get(mapped).intValue();
    }

    /**
     * Builds an AdRequest2 of the given type, or returns null when the type has no case (6, for
     * instance) or ConfigStore holds no non-empty ad unit id under that type's key. Each built
     * request carries the ad unit id and bid token; the other fields depend on the type.
     */
    public static AdRequest2 createRequest(int type, LandpageParam configObject, String bidToken) {
        String adUnitId;
        AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder();
        builder.type = type;
        switch(type) {
            // Types 1, 5 and 10 also set the param's placement as media type.
            case 1:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_1);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            // Types 2, 4, 8 and 9 carry only the ad unit id and bid token.
            case 2:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_2);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            // Type 3 also uses the placement and, when the AppState session id is non-empty, sets
            // it as the request's placement.
            case 3:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_3);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                if (!EmptyUtils.isEmptyCharSequence(AppState.getInstance().sessionId)) {
                    builder.placement = AppState.getInstance().sessionId;
                }

                return new AdRequest2(builder);
            case 4:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_4);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.bidToken = bidToken;
                builder.adUnitId = adUnitId;
                return new AdRequest2(builder);
            case 5:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_5);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            // Types 7, 11 and 12 add the param's action as creative id along with the placement.
            case 7:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_7);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.creativeId = configObject.getAction();
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            case 8:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_8);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            case 9:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_9);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            case 10:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_10);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            case 11:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_11);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.creativeId = configObject.getAction();
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            case 12:
                adUnitId = (String) ConfigStore.getInstance().values.get(ConfigStore.KEY_12);
                if (TextUtils.isEmpty(adUnitId)) {
                    return null;
                }

                builder.adUnitId = adUnitId;
                builder.creativeId = configObject.getAction();
                builder.mediaType = configObject.getPlacement();
                builder.bidToken = bidToken;
                return new AdRequest2(builder);
            default:
                return null;
        }
    }

    /**
     * Receives a string value together with the param it belongs to.
     */
    public interface ResultCallback {
        void onResult(String value, LandpageParam param);
    }
}
