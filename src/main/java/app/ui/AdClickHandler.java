/*
 * Turns a click on an Offer into an action. dispatchClick first scans the offer's stages to see
 * whether permissions are needed. If they are, it reports the click when no activity is in front,
 * or posts a permission dialog unless both permission groups are granted. Otherwise it branches on
 * getPending(): 0 reports, opens and tracks; 1 tracks and shows a link or launches the app; 2 only
 * reports. openAction picks the target from the offer's target type and reads the application and
 * current activity from AppState.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ActionTask;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.dispatch.DispatchTask;
import app.dispatch.ShowDialogTask;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.model.Offer;
import app.permission.PermissionManager;
import app.model2.Stage;
import app.model2.TaskKey;
import app.util.EmptyUtils;

public final class AdClickHandler {
   public static AdClickHandler instance;
   /**
    * Used as the debug-log tag when a permission-gated click finds no foreground activity.
    */
   public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

   /**
    * Chooses what to open from task.getTarget().targetType. Type 3 opens nothing, and 29 treats
    * the landing page as a DeepLink2 action. Type 2 hands the landing page to an installed
    * package, and if that package is missing it falls through like any other type. Type 1 and
    * every unlisted type launch the landing page, or the tracking URL when the landing page is
    * empty.
    */
   public static void openAction(Offer task) {
      int actionType = task.getTarget().targetType;
      String url;
      if (actionType == 1) {
         if (!TextUtils.isEmpty(task.getLandingPage())) {
            MessageRouter.getInstance();
            task.getOpenType();
            url = task.getLandingPage();
         } else {
            MessageRouter.getInstance();
            task.getOpenType();
            url = task.getTrackingUrl();
         }
      } else {
         if (actionType == 3) {
            return;
         }
         if (actionType == 2) {
            MessageRouter.getInstance();
            String appPackage = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // When this package is not installed, control passes the type-29 check and reaches the
            // final landing-page/tracking-URL branch, so a type-2 offer still opens its URL.
            if (MessageRouter.isPackageInstalled(appPackage)) {
               // hand the link over to the installed app
               try {
                  // Without an application context nothing can be started, so the click ends here
                  // and no fallback URL is opened.
                  if (AppState.getApplication() == null) {
                     return;
                  }
                  // Clearing component and selector drops any explicit target carried in the
                  // parsed URI, so resolution relies on the data plus the BROWSABLE category
                  // within the chosen package.
                  Intent intent = Intent.parseUri(task.getLandingPage(), 1);
                  intent.addCategory(Intent.CATEGORY_BROWSABLE);
                  intent.setComponent(null);
                  intent.setSelector(null);
                  intent.setPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                  // setFlags replaces every flag the parsed URI may have set, rather than adding
                  // to them.
                  intent.setFlags(268435456);
                  AppState.getApplication().startActivity(intent);
                  return;
               } catch (URISyntaxException e) {
                  // A malformed landing page is only printed, and the click ends without opening
                  // anything.
                  e.printStackTrace();
                  return;
               }
            }
         }
         if (actionType == 29) {
            // the landing page carries a structured link action
            DeepLink2 action = DeepLink2.parse(task.getLandingPage());
            if (DeepLink2.TYPE_LAUNCH.equals(action.adType)) {
               String link;
               // The landing page is preferred. The tracking URL is used only when the landing
               // page string is empty.
               if (TextUtils.isEmpty(task.getLandingPage())) {
                  MessageRouter.getInstance();
                  task.getOpenType();
                  link = task.getTrackingUrl();
               } else {
                  MessageRouter.getInstance();
                  task.getOpenType();
                  link = task.getLandingPage();
               }
               MessageRouter.launchUrl(link);
               return;
            }
            if (Objects.equals(DeepLink2.TYPE_WEB, action.adType)) {
               ArrayList params = action.params;
               // A web action with a null or empty params list is dropped. Otherwise ActionTask
               // runs on the main thread with code 5.
               if (params != null && params.size() >= 1) {
                  MainThreadUtils.runOnMainThread(new ActionTask(action, 5));
               }
               return;
            }
            if (Objects.equals(DeepLink2.TYPE_TASK, action.adType)) {
               MessageRouter.getInstance();
               String target = action.title;
               String extra = action.subtitle;
               // For task actions the parsed title and subtitle become the target and its extra.
               MessageRouter.openTarget(target, extra);
               return;
            }
            // A path action needs at least one param, which is read as the URI. The action's extra
            // is read as the preferred package.
            if (Objects.equals(DeepLink2.TYPE_PATH, action.adType) && action.params.size() > 0) {
               MessageRouter.getInstance();
               String packageName = action.extra;
               String uri = (String) action.params.get(0);
               String tag;
               String message;
               if (TextUtils.isEmpty(uri)) {
                  tag = MessageRouter.TAG;
                  message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
               } else {
                  Context context = AppState.getApplication();
                  if (context != null && context.getPackageManager() != null) {
                     Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Uri.parse(uri));
                     if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                     }
                     // fall back to any app when the preferred package can't handle it
                     if (intent.resolveActivity(context.getPackageManager()) == null) {
                        intent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Uri.parse(uri));
                     }
                     // If neither the package-restricted nor the open intent resolves, nothing is
                     // started and the method returns quietly.
                     if (intent.resolveActivity(context.getPackageManager()) != null) {
                        AppState.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                     }
                     return;
                  }
                  tag = MessageRouter.TAG;
                  message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
               }
               AppLogger.logDebug(tag, message, false);
            }
            // Any other type-29 action, or a path action with no params, ends here without opening
            // a URL.
            return;
         }
         if (!TextUtils.isEmpty(task.getLandingPage())) {
            MessageRouter.getInstance();
            task.getOpenType();
            url = task.getLandingPage();
         } else {
            MessageRouter.getInstance();
            task.getOpenType();
            url = task.getTrackingUrl();
         }
      }
      MessageRouter.launchUrl(url);
   }

   /**
    * Scans stages and stops at the first one whose state equals either of two fixed strings and
    * whose type is 1 or 4. A single match routes the click through the permission checks.
    */
   public final void dispatchClick(Offer task) {
      boolean needsPermission = false;
      if (task != null) {
         for (Stage stage : task.getStages()) {
            if ((AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState()) || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) && (stage.getType() == 1 || stage.getType() == 4)) {
               needsPermission = true;
               break;
            }
         }
      }

      // A true value means the permission path consumed the click, so the pending switch below is
      // skipped.
      boolean handled;
      if (needsPermission) {
         Activity activity = AppState.getCurrentActivity();
         // With no foreground activity no dialog can be shown. The click id and bundle id are
         // reported, the fact is logged, and the click is dropped.
         if (activity == null) {
            JSONObject params = new JSONObject();

            try {
               params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getClickId());
               params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
               params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getBundleId());
            } catch (JSONException e) {
               e.printStackTrace();
            }

            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, params.toString());
            AppLogger.logDebug(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            handled = true;
         } else {
            // Only when permission groups 3 and 2 are both granted does the click proceed to the
            // pending switch.
            if (PermissionManager.getInstance().hasPermissions(activity, 3) && PermissionManager.getInstance().hasPermissions(activity, 2)) {
               handled = false;
            } else {
               // The dialog is posted to the main thread with code 11. The click itself is not
               // processed here.
               MainThreadUtils.runOnMainThread(new ShowDialogTask(this, activity, task, 11));
               handled = true;
            }
         }
      } else {
         handled = false;
      }

      if (!handled) {
         // Pending 0, 1 and 2 are handled. Any other value does nothing.
         switch(task.getPending()) {
         case 0:
            if (task.hidden) {
               // The report label joins bundle id, offer id and app name with fixed separators,
               // for example bundle, offer id and name in that order.
               analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(), task.getBundleId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getOfferId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getAppName());
            } else {
               analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(), task.getBundleId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getOfferId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getAppName());
            }

            // Opening happens before tracking, so tracking is recorded even if openAction returns
            // early.
            openAction(task);
            AdTracker.trackTask(TaskKey.fromTask(task), null);
            break;
         case 1:
            // Tracking happens first, before the link and activity checks below. A click that
            // fails those checks is therefore still tracked.
            if (!AppUtils.allType5Match(task)) {
               MessageRouter router = MessageRouter.getInstance();
               AdTracker.trackTask(TaskKey.fromTask(task), null);
               Activity activity = AppState.getCurrentActivity();
               String link;
               if (!EmptyUtils.isEmptyCharSequence(task.getLandingPage())) {
                  link = task.getLandingPage();
               } else {
                  link = task.getTrackingUrl();
               }

               // A link is shown only when it is non-empty and a live, non-finishing activity
               // exists.
               if (!EmptyUtils.isEmptyCharSequence(link) && activity != null && !activity.isFinishing()) {
                  // Any showing notifier or store dialog of the router is dismissed before
                  // DispatchTask is posted.
                  Dialog dialog = router.notifier;
                  if (dialog != null && dialog.isShowing()) {
                     router.notifier.dismiss();
                  }
                  Dialog secondaryDialog = router.store;
                  if (secondaryDialog != null && secondaryDialog.isShowing()) {
                     router.store.dismiss();
                  }
                  MainThreadUtils.runOnMainThread(new DispatchTask(router, activity, link, task));
               }
            } else {
               MessageRouter.getInstance();
               String appId = task.getAppId();
               // When the app id is not an installed package, the offer is opened as a URL
               // instead.
               if (!MessageRouter.isPackageInstalled(appId)) {
                  openAction(task);
               } else {
                  MessageRouter.getInstance();
                  String packageName = task.getAppId();
                  if (MessageRouter.isPackageInstalled(packageName) && AppState.getApplication() != null) {
                     Intent launchIntent = AppState.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
                     // A package with no launchable activity yields a null intent, and then
                     // nothing starts.
                     if (launchIntent != null) {
                        launchIntent.setFlags(268435456);
                        AppState.getApplication().startActivity(launchIntent);
                     }
                  }
               }
            }

            // This report runs after either branch of pending 1, whatever that branch did.
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(), task.getBundleId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getOfferId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getAppName());
            break;
         case 2:
            // Pending 2 reports the task and the event but opens nothing.
            AdTracker.reportTask(TaskKey.fromTask(task));
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(), task.getBundleId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getOfferId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.getAppName());
         }
      }

   }
}
