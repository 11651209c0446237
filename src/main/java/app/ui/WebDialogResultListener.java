/*
 * Handles a bridge request to show an ad dialog, taking the ad id and content data from the
 * incoming settings. When both are present and no dialog for that id is pending in the router, the
 * data is turned into a view through the host's SessionStore. That view is placed in a new
 * AdDialog2 on the current activity, with show, dismiss and cancel listeners sharing one
 * ActionCallback. The dialog is then recorded in router.pending under the ad id. Missing input, a
 * duplicate id or a view that fails to load is reported through BridgeRouter.reportEvent, while a
 * missing activity or a failure building the dialog is logged and tracked.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

import model.AdItem;
import cache.DownloadCache;
import app.context.AppState;
import app.callback2.SessionStore;
import tracking.EventTracker;

public final class WebDialogResultListener implements BridgeRouter.EventHandler {
    public final BridgeRouter.ManagerHandler parent;

    @Override
    public final void handle(SettingsModel params) {
        BridgeRouter router = parent.router;
        String tag = BridgeRouter.prefix;
        String adId = params.extraText.value;
        String jsonData = params.label.value;

        // Both fields must be non-empty; if either is empty, the request goes to the last branch
        // and is only reported.
        if (!adId.isEmpty() && !jsonData.isEmpty()) {
            // The settings are also copied into a PreferenceHolder through their JSON form. Its
            // flags later decide the window treatment and whether pending work runs after the view
            // is attached.
            PreferenceHolder model = new PreferenceHolder();
            model.readJson(params.toJson());
            // A dialog already pending for this id makes the request a duplicate, which is
            // reported without showing anything. Entries are only added further down, after a
            // dialog has actually been shown.
            AdDialog2 existingDialog = (AdDialog2) router.pending.get(adId);
            if (existingDialog != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(xorDecrypt(new byte[]{
                        
                }, new byte[]{
                        
                }));

                sb.append(params.toJson());
                BridgeRouter.reportEvent(sb.toString());
            } else {
                // data that is not a plain address is a JSON reference to a cached entry
                if (!jsonData.startsWith(xorDecrypt(new byte[]{
                        
                }, new byte[]{
                        
                })) && !jsonData.startsWith(xorDecrypt(new byte[]{
                        
                }, new byte[]{
                        
                }))) {
                    try {
                        // The JSON holds an int cache id and a path suffix. If DownloadCache has
                        // an entry for that id, the data becomes the entry's path followed by the
                        // suffix. A missing id reads as 0 through optInt. If parsing fails, the
                        // data is passed on unchanged.
                        JSONObject jsonObject = new JSONObject(jsonData);
                        int adVal = jsonObject.optInt(xorDecrypt(new byte[]{}, new byte[]{}));
                        String path = jsonObject.optString(xorDecrypt(new byte[]{}, new byte[]{}));
                        String cacheTag = DownloadCache.cacheDir;
                        AdItem item = DownloadCache.InstanceHolder.INSTANCE.getEntry(adVal);
                        if (item != null) {
                            jsonData = item.path + path;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                View htmlDialog = null;
                // The host must be a ListenerHolder or this cast throws. A null host or store
                // leaves htmlDialog null, which leads to the report branch below.
                Marker3 delegate = router.host;
                if (delegate != null) {
                    SessionStore store = ((ListenerHolder)delegate).delegate.callback;
                    if (store != null) {
                        htmlDialog = store.load(jsonData);
                    }
                }

                if (htmlDialog != null) {
                    ActionCallback cardCallback = new ActionCallback(router, adId, jsonData);
                    AdDialog2 layer = null;
                    StringBuilder sb;

                    int dialogConstant = AdDialog2.CONSTANT;
                    StringBuilder logBuilder = new StringBuilder();
                    android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, logBuilder, adId);
                    AdDialog2.log(logBuilder.append(xorDecrypt(new byte[]{}, new byte[]{}))
                            .append(model.toJson()).toString());

                    // With no current activity no dialog can be built, so the failure is logged
                    // and tracked. Layer then stays null and the loaded view is dropped without
                    // any pending entry.
                    Activity activity = AppState.getCurrentActivity();
                    if (activity == null) {
                        sb = new StringBuilder();
                        sb.append(xorDecrypt(new byte[]{
                                
                        }, new byte[]{
                                
                        }));
                        sb.append(model.toJson());
                        String errorMsg = sb.toString();
                        String logged = AdDialog2.log(errorMsg);
                        EventTracker.track(xorDecrypt(new byte[]{
                                
                        }, new byte[]{
                                
                        }), new ParamMap2(logged));
                    } else {
                        try {
                            // The model is assigned before create() and show(), and all three
                            // listeners are attached before show() so the show callback is not
                            // missed.
                            AdDialog2 ad = new AdDialog2(activity);
                            ad.model = model;
                            ad.create();

                            // When this flag is set, window flag 8 is added and system UI bits
                            // 4098 are OR-ed onto the decor view's current bits. A listener built
                            // with the dialog and 1 then handles later visibility changes.
                            if (model.notificationsEnabled.value.booleanValue()) {
                                Window window = ad.getWindow();
                                if (window != null && window.getDecorView() != null) {
                                    window.addFlags(8);
                                    View v5 = ad.getWindow().getDecorView();
                                    v5.setSystemUiVisibility(v5.getSystemUiVisibility() | 4098);
                                    window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener2(ad, 1));
                                }
                            }

                            ad.setOnShowListener(new ShowTrackingListener(model, cardCallback));
                            ad.setOnDismissListener(new DismissHandler(model, cardCallback));
                            ad.setOnCancelListener(new DialogCancelListener(model, cardCallback));
                            ad.show();
                            layer = ad;
                        } catch (Exception e) {
                            sb = new StringBuilder();
                            sb.append(xorDecrypt(new byte[]{
                                    
                            }, new byte[]{
                                    
                            }));
                            sb.append(e.getMessage());
                            sb.append(xorDecrypt(new byte[]{
                                    
                            }, new byte[]{
                                    
                            }));
                            sb.append(model.toJson());
                            String errorMsg = sb.toString();
                            String logged = AdDialog2.log(errorMsg);
                            EventTracker.track(xorDecrypt(new byte[]{
                                    
                            }, new byte[]{
                                    
                            }), new ParamMap2(logged));
                        }
                    }

                    // Only a dialog that was shown is registered under the ad id and given the
                    // view. The view's background is cleared to transparent before it is added to
                    // the banner container.
                    if (layer != null) {
                        router.pending.put(adId, layer);
                        BannerLayout banner = layer.bannerView;

                        htmlDialog.setBackgroundColor(Color.TRANSPARENT);
                        banner.container.addView(htmlDialog);
                        // The model's vibrationEnabled flag decides whether the dialog's pending
                        // work runs right after the view is attached.
                        if (model.vibrationEnabled.value.booleanValue()) {
                            layer.processPending();
                        }
                    }
                } else {
                    // No view could be loaded for the data, so the request is reported together
                    // with the original settings JSON.
                    StringBuilder sb = new StringBuilder();
                    sb.append(xorDecrypt(new byte[]{
                            
                    }, new byte[]{
                            
                    }));
                    sb.append(params.toJson());
                    BridgeRouter.reportEvent(sb.toString());
                }
            }
        } else {
            // Reached when the ad id or the data is empty; the settings JSON is reported and no
            // dialog is attempted.
            StringBuilder sb = new StringBuilder();
            sb.append(xorDecrypt(new byte[]{
                    
            }, new byte[]{
                    
            }));
            sb.append(params.toJson());
            BridgeRouter.reportEvent(sb.toString());
        }
    }


    public WebDialogResultListener(BridgeRouter.ManagerHandler parent) {
        this.parent = parent;
    }
}
