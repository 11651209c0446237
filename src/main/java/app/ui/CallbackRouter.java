/*
 * Forwards callbacks to one target object, with type choosing how the target is cast. Type 1
 * reports to a FallbackRequest under code 6, and other types report to a BaseResponse under code
 * 12. Cancel, progress and coded errors go to an AdCancelListener. getInstance lazily builds a
 * shared default router whose target is a StateAdapter.
 */
package app.ui;

import app.ad.AuthResult;
import com.google.gson.JsonSyntaxException;
import app.channel.ResultCallback;
import app.crypto.AppUtils;
import app.dispatch.BaseResponse;
import app.dispatch.FallbackRequest;
import app.ads10.AdCancelListener;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.result.EmptyResult;
import app.ads9.ShareCallback;

public final class CallbackRouter implements RequestCallback2, ResultCallback {
   public static CallbackRouter instance;
   /**
    * Read only by onError(String) and onResponse. Any value other than 1 takes the BaseResponse
    * branch.
    */
   public final int type;
   public Object target;

   public CallbackRouter() {
      this.type = 0;
      this.target = new StateAdapter();
   }

   public CallbackRouter(BaseResponse response, int type) {
      this.type = type;
      this.target = response;
   }

   public CallbackRouter(ShareCallback callback) {
      this.type = 3;
      this.target = callback;
   }

   /**
    * Synchronized so that concurrent first calls build exactly one shared router.
    */
   public static synchronized CallbackRouter getInstance() {
      if (instance == null) {
         instance = new CallbackRouter();
      }

      return instance;
   }

   @Override
   public final void onCancel() {
      // A null target is skipped, but a non-null target of another type fails at this cast.
      AdCancelListener listener = (AdCancelListener)this.target;
      if (listener != null) {
         listener.onCancel();
      }

   }

   @Override
   public final void onProgress(int progress) {
      AdCancelListener listener = (AdCancelListener)this.target;
      if (listener != null) {
         listener.onCancelProgress(progress);
      }

   }

   @Override
   public final void onError(int code, String message) {
      AdCancelListener listener = (AdCancelListener)this.target;
      if (listener != null) {
         listener.onError(code, message);
      }

   }

   @Override
   public final void onError(String message) {
      switch(this.type) {
      case 1:
         ((FallbackRequest)this.target).notifyError(6, message);
         return;
      default:
         ((BaseResponse)this.target).notifyError(12, message);
         return;
      }
   }

   @Override
   public final void onResponse(ResponseData response) {
      switch(this.type) {
      case 1:
         // A nonzero code is a failure carrying the response message. Zero succeeds with an
         // EmptyResult.
         if (response.code != 0) {
            ((FallbackRequest)this.target).notifyError(6, response.message);
         } else {
            ((FallbackRequest)this.target).notifyResult(6, new EmptyResult());
         }
         return;
      default:
         if (response.code != 0) {
            ((BaseResponse)this.target).notifyError(12, response.message);
         } else {
            try {
               // A null parse result and malformed JSON both end in an error with the same fixed
               // message, never in a result.
               AuthResult result = (AuthResult)BaseResponse.parseJson(AuthResult.class, response.body);
               if (result == null) {
                  ((BaseResponse)this.target).notifyError(12, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
               } else {
                  ((BaseResponse)this.target).notifyResult(12, result);
               }
            } catch (JsonSyntaxException e) {
               ((BaseResponse)this.target).notifyError(12, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
         }
         return;
      }
   }
}
