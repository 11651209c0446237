/*
 * Turns a RequestMessage into a JSON call to an API path chosen by its type and turns the reply
 * into a typed result for the BaseResponse callback. routeRequest checks that the input the type
 * needs is present, copies its fields and the message's extra map into a payload and sends it with
 * a new ResponseHandler tagged with the same type. The handler turns a zero response code into a
 * parsed result. It reports any other code, a null result or malformed JSON through notifyError
 * with that type.
 */
package app.dispatch;

import app.ad.MultipleFlag;
import app.ad.ServerSetting;
import app.ad.TaskData;
import app.ad.VideoPage;
import app.crypto.AppUtils;
import app.crypto.RequestUtils;
import com.google.gson.JsonSyntaxException;
import request.RequestFactory;
import app.info.CodedInfo;
import app.info.DetailInfo;
import app.info.ModalInfo;
import app.callback.RequestCallback2;
import app.net.ApiConstants;
import app.net.JsonRequest;
import app.request.RequestMessage;
import app.model.ResponseData;
import app.result.EmptyResult;
import net.report.CodedPayload;
import net.report.ConstantPayload;
import net.report.DetailPayload;
import net.report.ModalPayload;
import net.report.ModePayload;
import net.report.TimestampPayload;

public final class RequestRouter extends BaseResponse {
    public RequestRouter(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }

    /**
     * Inner, not static, so it can call the enclosing router's notifyResult and notifyError; one
     * is made per request, and its requestCode must equal the message type so the switch below
     * picks the right parser.
     */
    public final class ResponseHandler implements RequestCallback2 {
        public int requestCode;

        public ResponseHandler(int code) {
            this.requestCode = code;
        }

        @Override
        public final void onResponse(ResponseData response) {
            EmptyResult result;
            int code = response.code;
            // A nonzero code is reported with the server message before the body is read, so
            // parsing runs only for code 0.
            if (code != 0) {
                String message = response.message;
                notifyError(this.requestCode, message);
                return;
            }
            try {
                switch (this.requestCode) {
                    // Type 18 and types with no case of their own, such as 13, 23, 25 and 37, get
                    // an EmptyResult and their body is ignored.
                    case 18:
                    default:
                        result = new EmptyResult();
                        break;
                    case 19:
                        // The body passes through RequestUtils.normalize before being stored as
                        // the server URL.
                        String responseBody = RequestUtils.normalize(response.body);
                        result = new ServerSetting();
                        ((ServerSetting) result).setServerUrl(responseBody);
                        break;
                    case 26:
                        String responseBody3 = response.body;
                        // A null from parseJson is not delivered; the check below reports it as an
                        // error.
                        result = (MultipleFlag) BaseResponse.parseJson(MultipleFlag.class, responseBody3);
                        break;
                    case 27:
                        // The switch is only reached with code 0, so case 27 yields an EmptyResult
                        // and cases 32 and 36 parse their bodies.
                        if (code != 0) {
                            result = null;
                            break;
                        } else {
                            result = new EmptyResult();
                            break;
                        }
                    case 32:
                        if (code == 0) {
                            String responseBody2 = response.body;
                            result = (TaskData) BaseResponse.parseJson(TaskData.class, responseBody2);
                            break;
                        } else {
                            result = null;
                            break;
                        }
                    case 36:
                        if (code == 0) {
                            String responseBody5 = response.body;
                            result = (VideoPage) BaseResponse.parseJson(VideoPage.class, responseBody5);
                            break;
                        } else {
                            result = null;
                            break;
                        }
                }
                // A null result becomes an error with a fixed message from AppUtils.xorDecrypt.
                if (result == null) {
                    notifyError(this.requestCode, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    notifyResult(this.requestCode, result);
                }
            } catch (JsonSyntaxException e) {
                notifyError(this.requestCode, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public final void onError(String error) {
            // Request failures reach the callback under the same request code as server errors.
            notifyError(this.requestCode, error);
        }
    }

    /**
     * Each sent type builds its own payload and endpoint; a type whose input is missing from the
     * message reports an error at once, and a sent request answers later through ResponseHandler.
     */
    public final void routeRequest(RequestMessage entry) {
        switch (entry.type) {
            case 13:
                DetailInfo info = entry.detailInfo;
                // Type 13 needs detailInfo; without it nothing is sent.
                if (info == null) {
                    notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Types 13 and 23 fill the same DetailPayload fields; they differ in the
                // constructor argument and the endpoint path.
                DetailPayload entry3 = new DetailPayload(0);
                entry3.appId = info.appId;
                entry3.channel = info.channel;
                entry3.detail = info.detail;
                entry3.extra = entry.extra;
                RequestFactory factory3 = new RequestFactory();
                int i2 = entry.type;
                RequestRouter.ResponseHandler handler3 = new RequestRouter.ResponseHandler(i2);
                JsonRequest req3 = new JsonRequest();
                String base3 = ApiConstants.baseUrl;
                req3.requestJson(base3 + ApiConstants.detailPath, factory3, entry3, handler3);
                return;
            // Types 18, 19, 21 and 22 are never sent from here; each reports an error at once, so
            // this method never creates a handler for 18 or 19.
            case 18:
                notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            case 19:
                notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            case 21:
                notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            case 22:
                notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            case 23:
                DetailInfo.Key key = entry.keyInfo;
                if (key == null) {
                    notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // AdRequestDispatcher.sendRequest builds messages of this type with keyInfo set
                // and the tracking URL as extra.
                DetailPayload entry2 = new DetailPayload(1);
                entry2.appId = key.appId;
                entry2.channel = key.channel;
                entry2.detail = key.detail;
                entry2.extra = entry.extra;
                RequestFactory factory2 = new RequestFactory();
                int i1 = entry.type;
                RequestRouter.ResponseHandler handler2 = new RequestRouter.ResponseHandler(i1);
                JsonRequest req2 = new JsonRequest();
                String base2 = ApiConstants.baseUrl;
                req2.requestJson(base2 + ApiConstants.keyPath, factory2, entry2, handler2);
                return;
            // These types and any unknown type are dropped: nothing is sent and the callback is
            // never told.
            case 24:
            case 28:
            case 29:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            default:
                return;
            case 25:
                ModalInfo entry4 = entry.modalInfo;
                if (entry4 == null) {
                    notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Label, name and detail come from modalInfo; ResponseHandler has no case for type
                // 25, so a success yields an EmptyResult.
                ModalPayload entry5 = new ModalPayload(1);
                entry5.label = entry4.label;
                entry5.name = entry4.name;
                entry5.detail = entry4.detail;
                entry5.extra = entry.extra;
                RequestFactory factory4 = new RequestFactory();
                int i3 = entry.type;
                RequestRouter.ResponseHandler handler4 = new RequestRouter.ResponseHandler(i3);
                JsonRequest req4 = new JsonRequest();
                req4.requestJson(ApiConstants.baseUrl + ApiConstants.modalPath, factory4, entry5, handler4);
                return;
            case 26:
                // Type 26 needs no input; it posts a ConstantPayload to the flag path and expects
                // a MultipleFlag body.
                RequestFactory factory5 = new RequestFactory();
                int i4 = entry.type;
                RequestRouter.ResponseHandler handler5 = new RequestRouter.ResponseHandler(i4);
                JsonRequest req5 = new JsonRequest();
                String base5 = ApiConstants.baseUrl;
                req5.requestJson(base5 + ApiConstants.flagPath, factory5, new ConstantPayload(), handler5);
                return;
            case 27:
                // Type 27 copies code, title and body from codedInfo plus the message's extras.
                CodedInfo entry6 = entry.codedInfo;
                if (entry6 == null) {
                    notifyError(entry.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                CodedPayload entry7 = new CodedPayload();
                entry7.code = entry6.code;
                entry7.title = entry6.title;
                entry7.body = entry6.body;
                entry7.extra = entry.extra;
                RequestFactory factory7 = new RequestFactory();
                int i5 = entry.type;
                RequestRouter.ResponseHandler handler7 = new RequestRouter.ResponseHandler(i5);
                JsonRequest req7 = new JsonRequest();
                String base7 = ApiConstants.baseUrl;
                req7.requestJson(base7 + ApiConstants.codedPath, factory7, entry7, handler7);
                return;
            case 32:
                // Type 32 ignores the message's extras and sends a fixed ModePayload(2); the reply
                // is parsed as TaskData.
                RequestFactory factory8 = new RequestFactory();
                ModePayload entry9 = new ModePayload(2);
                int i6 = entry.type;
                RequestRouter.ResponseHandler handler8 = new RequestRouter.ResponseHandler(i6);
                JsonRequest req8 = new JsonRequest();
                req8.requestJson(ApiConstants.baseUrl + ApiConstants.taskPath, factory8, entry9, handler8);
                return;
            case 36:
                // Type 36 sends only the extras, in a TimestampPayload, and expects a VideoPage.
                TimestampPayload entry11 = new TimestampPayload(1);
                entry11.extra = entry.extra;
                RequestFactory factory11 = new RequestFactory();
                int i9 = entry.type;
                RequestRouter.ResponseHandler handler11 = new RequestRouter.ResponseHandler(i9);
                JsonRequest req11 = new JsonRequest();
                String base11 = ApiConstants.baseUrl;
                req11.requestJson(base11 + ApiConstants.videoPath, factory11, entry11, handler11);
                return;
            case 37:
                // Type 37 builds no URL here; RequestUtils.dispatch sends the ModePayload(0), and
                // the reply still comes through a ResponseHandler, which gives it an EmptyResult.
                ModePayload entry12 = new ModePayload(0);
                entry12.extra = entry.extra;
                RequestUtils.dispatch(new RequestFactory(), entry12, new RequestRouter.ResponseHandler(entry.type));
                return;
        }
    }

}
