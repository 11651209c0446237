package com.veldavex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import threads.TracedThread;

public class OfferWall {
    private static OfferWall instance;
    private OfferWallListener mOfferwallListener;
    private String appId;
    private String subid1;
    private String subid2;
    private String subid3;
    private String secretKey;
    private String userId;
    private String finalResponse;
    private Boolean isDev = false;
    private boolean is_use_unsecured_schema = false;

    /**
     * Initialize or get Instance of OfferWall SDK
     * @return returns instance of OfferWallSDK
     */
    public static synchronized OfferWall getInstance() {
        if (instance == null) {
            instance = new OfferWall();
        }
        return instance;
    }

    /**
     * Used to Push the URL to MainActivity via intent
     * @param activity Activity object for setting the context
     * @throws Exception Exception if any error occurred
     */
    public void showOfferWall(final Activity activity) throws Exception {
        if (activity == null) {
            offerWallCallback("INIT_FAIL", 0, 0, "Error: NULL Activity or Context");
            return;
        }
        if (getInstance().isInitialized()) {
            OfferWallRequest ot_request = OfferWallRequest.getInstance();
            ot_request.set_request_settings(is_use_unsecured_schema, isDev);
            ot_request.set_sub_ids(subid1, subid2, subid3);
            String url = ot_request.buildInitUrl(appId, secretKey, userId);
            final Boolean url_schema = is_use_unsecured_schema;
            try {
                Thread thread = new TracedThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String response = OfferWallRequest.callGetRequestURL(url);
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject responseObj = new JSONObject(response);
                                if (responseObj.toString().isEmpty()) {
                                    offerWallCallback("INIT_FAIL", "Invalid JSON response");
                                    return;
                                }
                                final String url = responseObj.getString("response");
                                if (url.isEmpty()) {
                                    offerWallCallback("INIT_FAIL", "The request did not succeed, unable to parse the response");
                                    return;
                                }
                                if (URLUtil.isValidUrl(url)) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("ot_url", url);
                                    intent.putExtra("is_http", url_schema);
                                    intent.putExtra("app_id", appId);
                                    intent.putExtra("secret_key", secretKey);
                                    intent.putExtra("user_id", userId);
                                    ContextCompat.startActivity(activity, intent, new Bundle());
                                } else {
                                    offerWallCallback("INIT_FAIL", "The request did not succeed, unable to parse the response");
                                }
                            } else {
                                offerWallCallback("INIT_FAIL", "Sorry, something went wrong, please try again later");
                            }
                        } catch (Exception e) {
                            offerWallCallback("INIT_FAIL", "There was an error while accessing the server. Please try again.");
                        }
                    }
                }, "\u200bcom.veldavex.sdk.OfferWall");
                TracedThread.setThreadName(thread, "\u200bcom.veldavex.sdk.OfferWall");
                thread.start();
            } catch (Exception ex) {
                offerWallCallback("INIT_FAIL", "Connection failed. There was an error connecting to our servers.");
            }
        } else {
            offerWallCallback("INIT_FAIL", "OfferWall SDK not initialized");
        }
    }

    /**
     * Used to validate the date of last conversion
     * @param date date timestamp for getting last user conversions.
     * @return Boolean
     */
    public static boolean validateDate(long date) {
        if (date <= System.currentTimeMillis())
            return true;
        else
            return false;
    }

    /**
     * Used to get User wall credits / conversions
     * @param timestamp timestamp for getting user conversions
     */
    public void getUserWallCredits(long timestamp) {
        OfferWallRequest ot_request = OfferWallRequest.getInstance();
        ot_request.set_request_settings(is_use_unsecured_schema, isDev);
        ot_request.set_sub_ids(subid1, subid2, subid3);
        if (timestamp == -1) {
            final String url = ot_request.buildUserConversions(appId, secretKey, userId, null);
            request_GetUserWallCredits(ot_request, url);
        } else {
            // perform non-sec validation on date/time

            if (!validateDate(timestamp)) {
                offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Date! Date format should be yyyy-MM-dd");
                return;
            }

            final String url = ot_request.buildUserConversions(appId, secretKey, userId, String.valueOf(timestamp));
            request_GetUserWallCredits(ot_request, url);
        }
    }

    private void request_GetUserWallCredits(final OfferWallRequest ot_request, final String url) {
        try {
            Thread thread = new TracedThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String response = OfferWallRequest.callGetRequestURL(url);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.toString().isEmpty()) {
                                offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty." + "0x1a");
                                return;
                            }
                            JSONArray jsonarray = (JSONArray) responseObj.getJSONArray("response");
                            offerWallCallback("USER_CONVERSIONS", jsonarray.toString());
                        } else {
                            offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty." + "0x1b");
                        }
                    } catch (Exception ex) {
                        offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty." + "0x1c");
                    }
                }
            }, "\u200bcom.veldavex.sdk.OfferWall");
            TracedThread.setThreadName(thread, "\u200bcom.veldavex.sdk.OfferWall");
            thread.start();
        } catch (Exception ex) {
            offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty." + "0x1d");
        }
    }

    /**
     * Used to get User wall credits / conversions
     */
    public void getUserWallCredits() {
        getUserWallCredits(-1);
    }

    /**
     * Used to Set the config for OfferWall SDK
     * @param appId a valid App ID
     * @param secretKey a valid secret key
     * @param userId a valid User ID from your website / app
     */
    public OfferWall setConfig(final String appId, final String secretKey, final String userId) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
        this.subid1 = null;
        this.subid2 = null;
        this.subid3 = null;
        return this;
    }

    /**
     * Used to Set the config for OfferWall SDK
     * @param appId a valid App ID
     * @param secretKey a valid secret key
     * @param userId a valid User ID from your website / app
     * @param subid1 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_1)
     */
    public OfferWall setConfig(final String appId, final String secretKey, final String userId, final String subid1) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
        this.subid1 = subid1;
        this.subid2 = null;
        this.subid3 = null;
        return this;
    }

    /**
     * Used to Set the config for OfferWall SDK
     * @param appId a valid App ID
     * @param secretKey a valid secret key
     * @param userId a valid User ID from your website / app
     * @param subid1 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_1)
     * @param subid2 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_2)
     */
    public OfferWall setConfig(final String appId, final String secretKey, final String userId, final String subid1, final String subid2) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
        this.subid1 = subid1;
        this.subid2 = subid2;
        this.subid3 = null;
        return this;
    }

    /**
     * Used to Set the config for OfferWall SDK
     * @param appId a valid App ID
     * @param secretKey a valid secret key
     * @param userId a valid User ID from your website / app
     * @param subid1 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_1)
     * @param subid2 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_2)
     * @param subid3 a alphanumeric value used for tracking that will be returned on your callback (Sub_id_3)
     */
    public OfferWall setConfig(final String appId, final String secretKey, final String userId, final String subid1, final String subid2, final String subid3) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
        this.subid1 = subid1;
        this.subid2 = subid2;
        this.subid3 = subid3;
        return this;
    }

    /**
     * Used to get the listener for callback purposes
     * @return OfferWallListener object
     */
    public OfferWallListener getOfferWallListener() {
        return mOfferwallListener;
    }

    /**
     * Used to Set OfferWallListener
     * @param listener   implementation of OfferWallListener
     */
    public void setOfferWallListener(final OfferWallListener listener) {
        this.mOfferwallListener = listener;
    }

    /**
     * Used to check if the SDK is properly Configured
     * @return Boolean
     */
    public boolean isInitialized() {
        if (this.appId != null && this.secretKey != null && this.userId != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used to Set the SDK Development environment
     * @param dev DEV Environment
     */
    public void useForDevelopment(Boolean dev) {
        this.isDev = dev;
    }

    /**
     * Used to Set the SDK Request URL Schema
     * @param bool URL Schema
     */
    public void useHttpSchema(Boolean bool) {
        this.is_use_unsecured_schema = bool;
    }

    /**
     * Used to Set A Custom domain for development environment
     * @param domain custom domain
     */
    public void setDevDomain(String domain) {
        OfferWallRequest.getInstance().set_dev_domain(domain);
    }

    /**
     * using to callback sdk response
     * @param offerWallEvent init_success(); init_fail(); credited(); offerClicked(); closed(); opened(); loadfail();
     */
    public void offerWallCallback(String offerWallEvent) {
        offerWallCallback(offerWallEvent, 0, 0, null);
    }

    /**
     * using to callback sdk response
     * @param offerWallEvent offerWallEvent init_success(); init_fail(); credited(); offerClicked(); closed(); opened(); loadfail();
     * @param avg_point if event is credited average point received would be returned
     * @param credits if event is credited credits received would be returned
     */
    public void offerWallCallback(String offerWallEvent, double avg_point, double credits) {
        offerWallCallback(offerWallEvent, avg_point, credits, null);
    }

    /**
     * using to callback sdk response
     * @param offerWallEvent offerWallEvent init_success(); init_fail(); credited(); offerClicked(); closed(); opened(); loadfail();
     * @param message additional information to assist with event, i.e. USER_CONVERSIONS event returns the json data
     */
    public void offerWallCallback(String offerWallEvent, String message) {
        offerWallCallback(offerWallEvent, 0, 0, message);
    }

    private void offerWallCallback(String offerWallEvent, double avg_point, double credits, String message) {
        if (mOfferwallListener == null)
            return;
        switch (offerWallEvent) {
            case "INIT_SUCCESS":
                mOfferwallListener.onOfferWallInitSuccess();
                break;
            case "INIT_FAIL":
                mOfferwallListener.onOfferWallInitFail(message);
                break;
            case "AD_CREDITED":
                mOfferwallListener.onOfferWallCredited(avg_point, credits);
                break;
            case "OFFER_CLICKED":
                mOfferwallListener.onOfferWallOfferClicked(message);
                break;
            case "USER_CONVERSIONS":
                try {
                    JSONArray jsonarray = new JSONArray(message);
                    mOfferwallListener.onOfferWallGetUserCredits(jsonarray);
                } catch (Exception e) {
                    mOfferwallListener.onOfferWallGetUserCreditsError("Error on Getting User Conversions. Please try again later.");
                }
                break;
            case "USER_CONVERSIONS_ERROR":
                mOfferwallListener.onOfferWallGetUserCreditsError(message);
                break;
            case "CLOSED":
                mOfferwallListener.onOfferWallClosed();
                break;
            case "OPENED":
                mOfferwallListener.onOfferWallOpened();
                break;
            case "LOAD_FAIL":
                mOfferwallListener.onOfferLoadFail(message);
                break;
        }
    }

}
