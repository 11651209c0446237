/*
 * Builds the request URLs for the offer wall service and makes blocking HTTP GET and POST calls.
 * One shared instance holds the scheme flag, the development flag, the development domain prefix
 * and three sub ids, and every build method reads them. Callers must therefore call
 * set_request_settings and set_sub_ids before building a URL. The two static call methods keep no
 * state and only take a finished URL.
 */
package com.veldavex.sdk;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class OfferWallRequest {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile OfferWallRequest INSTANCE;
    private boolean is_use_unsecured_schema = false;
    private Boolean isDev = false;
    public String dev_domain = "sandbox.";

    public OfferWallRequest() { }

    private String buildDomain() {
        String integration_uri = "";
        String url_scheme = is_use_unsecured_schema ? "http://" : "https://";

        if (isDev) {
            // the development domain always uses http
            integration_uri = "http://" + dev_domain + "offerwall.example";
        } else {
            integration_uri = url_scheme + "offerwall.example";
        }
        return integration_uri;
    }

    /**
     * Defaults are empty, but set_sub_ids may store null; TextUtils.isEmpty treats null and ""
     * alike, so either one leaves the parameter out.
     */
    private String subid1 = "";
    private String subid2 = "";
    private String subid3 = "";

    public static OfferWallRequest getInstance() {
        if (INSTANCE == null) {
            synchronized (OfferWallRequest.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfferWallRequest();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The first argument is unboxed into a primitive, so a null there throws NullPointerException;
     * a null isDev fails later, in buildDomain.
     */
    public void set_request_settings(Boolean is_use_unsecured_schema, Boolean isDev) {
        this.is_use_unsecured_schema = is_use_unsecured_schema;
        this.isDev = isDev;
    }

    public void set_sub_ids(String subid1, String subid2, String subid3) {
        this.subid1 = subid1;
        this.subid2 = subid2;
        this.subid3 = subid3;
    }

    public String buildInitUrl(String appId, String secretKey, String userid) {
        String url = buildDomain() + "/sdk/init/" + "?type=sdk";
        url = url + "&appid=" + appId;
        url = url + "&secretkey=" + secretKey;
        url = url + "&user_id=" + userid;
        url = url + "&platform=android";

        // check if subids are set
        if (!TextUtils.isEmpty(subid1))
            url += "&sub_id_1=" + subid1;
        if (!TextUtils.isEmpty(subid2))
            url += "&sub_id_2=" + subid2;
        if (!TextUtils.isEmpty(subid3))
            url += "&sub_id_3=" + subid3;

        return url;
    }

    public String buildTrackUrl(String appId, String secretKey, String userid) {
        String url = buildDomain() + "/sdk/track/" + "?type=android_sdk";
        url = url + "&appid=" + appId;
        url = url + "&secretkey=" + secretKey;
        url = url + "&user_id=" + userid;
        // Ends with an empty offer_id value, which the caller completes by appending the id.
        url = url + "&offer_id=";
        return url;
    }

    public String buildUserConversions(String appId, String secretKey, String userid, String timestamp) {
        String url = buildDomain() + "/sdk/get_user_conversions/";
        url = url + "?appid=" + appId;
        url = url + "&secretkey=" + secretKey;
        url = url + "&user_id=" + userid;
        url += "&platform=android";
        // A null or empty timestamp leaves out the lower bound; OfferWall passes null when it
        // wants every conversion.
        if (!TextUtils.isEmpty(timestamp))
            url = url + "&from_timestamp=" + timestamp;

        return url;
    }

    public void set_dev_domain(String dev_domain) {
        this.dev_domain = dev_domain;
    }

    /**
     * Sends a fixed body, prints the response to standard output and returns nothing. An
     * IOException ends the method quietly, and other exceptions are rethrown.
     */
    public static void callPostRequestURL(String friendlyURL) {
        URL url = null;
        HttpURLConnection conn;
        try {
            url = new URL(friendlyURL);
            conn = (HttpURLConnection) (url.openConnection());
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            // Ten-second limit on waiting for response data.
            conn.setReadTimeout(10000);

            /* Set Prefs */
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream outputStream = null;
            try {
                outputStream = conn.getOutputStream();
            } catch (Exception ex) { conn.disconnect(); return; }
            try {
                DataOutputStream wr = new DataOutputStream(outputStream);
                wr.writeBytes("test");
                wr.flush();
                wr.close();

                InputStream responseStream = conn.getInputStream();
                BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));
                String line2 = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((line2 = responseStreamReader.readLine()) != null) {
                    stringBuilder.append(line2);
                }
                responseStreamReader.close();
                System.out.println(stringBuilder.toString() + "\n" );
                conn.disconnect();

            }
            catch (IOException e) {
                return;
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs on every path, so the connection is closed even when reading fails.
                conn.disconnect();
            }

        } catch (IOException e) {
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Blocks until the whole body is read, so callers run it on a worker thread, as OfferWall
     * does. Every exception reaches the caller. readLine drops line breaks, so a body of two
     * lines, "{" and "}", comes back as "{}".
     */
    public static String callGetRequestURL(String friendlyURL) throws Exception {
        URL url = null;
        InputStream is = null;
        BufferedReader rd = null;
        StringBuffer response = new StringBuffer();
        HttpURLConnection conn = null;
        String line;
        try {
            url = new URL(friendlyURL);
            conn = (HttpURLConnection) (url.openConnection());
            conn.setRequestMethod("GET");
            conn.getRequestMethod();
            is = conn.getInputStream();
            rd = new BufferedReader(new InputStreamReader(is));
            while ((line = rd.readLine()) != null) {
                response.append(line);
            }
            is.close();
            rd.close();
            conn.disconnect();
        } catch (MalformedURLException me) {
            throw me;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Closes again in case an exception skipped the closes inside the try; a failed close
            // is ignored so the original exception is kept.
            if (rd != null) try { rd.close(); } catch (IOException ignored) { }
            if (is != null) try { is.close(); } catch (IOException ignored) { }
            if (conn != null) conn.disconnect();
        }

        return response.toString();
    }

}
