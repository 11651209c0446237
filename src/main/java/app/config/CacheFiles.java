/*
 * Keeps HTTP downloads in a private folder under the app cache directory, naming each file by a
 * digest of its URL. download streams a response body into a temporary file and renames it into
 * place once its size checks out. writeConfig then saves chosen response headers plus a timestamp
 * as a JSON sidecar beside it. Lookups find the body by the same digest, and readJson,
 * readCachedValue, touchCache and parseMaxAge read or refresh that sidecar. Reads bump
 * modification times through touch.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.h_2;
import android.text.TextUtils;

import analytics.device.HashUtil;

import app.info.Downloader;

import app.log.AppLogger;

import app.crypto.AppUtils;

import app.net2.IoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.http.Headers;
import app.http.HttpResponse;
import app.http.ResponseBody;
import app.http.StreamBody;

import app.encoding.Encodings;

import org.json.JSONObject;


public final class CacheFiles {
    public static final String TAG = "CacheFiles";
    public final static String cacheDirName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public final static String defaultSuffix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Header names copied into the sidecar by writeConfig. Only names listed here are saved, so
     * with the array empty only the timestamp is written.
     */
    public static String[] keys = {};

    /**
     * Returns the cached body file for url, or null when it is absent or is a directory; a hit
     * also refreshes its modification time. A non-empty suffix makes a fixed decoded string, not
     * the argument itself, get appended to the digest name.
     */
    public static File findCachedFile(android.app.Application context, String url, String suffix) {
        File cacheDir = getCacheDir(context);
        String name = HashUtil.digest2(url);
        if (!TextUtils.isEmpty(suffix)) {
            name += AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        File cachedFile = new File(cacheDir, name);
        if(cachedFile.exists() && cachedFile.isFile()){
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + cachedFile.getAbsolutePath(), false);
            touch(cachedFile);
            return cachedFile;
        }
        return null;
    }

    /**
     * Creates the folder on demand. The mkdirs result is not checked, so the File is returned even
     * if creation failed.
     */
    public static File getCacheDir(Context context) {
        String rootCacheDirStr = context.getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        File rootCacheDir = new File(rootCacheDirStr);
        if(!rootCacheDir.exists()){
            rootCacheDir.mkdirs();
        }
        return rootCacheDir;
    }

    /**
     * Copies in 4 KB chunks, passing the expected total and each chunk's size to the tracker. The
     * output stream is closed here, but the input stream is left to the caller; an IOException is
     * printed and rethrown.
     */
    public static void copyStream(BufferedInputStream inputStream, File outputFile, int contentLength, Downloader.ProgressTracker downloadProgress) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);

            byte[] buffer = new byte[4096]; // 4 KB 버퍼 크기
            int bytesRead;

            // InputStream에서 데이터를 읽고 파일로 저장
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                downloadProgress.reportProgress(contentLength, bytesRead);
            }
            fos.flush();

        }catch (IOException e){
            e.printStackTrace();
            throw e;
        } finally {
            // 리소스 정리
            IoUtils.closeQuietly(fos);
        }
    }


    /**
     * @param context Android context is essential.
     * @param url download source.
     * @return boolean success or not.
     * @throws Exception Some failed cases.
     * */
    public static boolean download(Application context, String url, HttpResponse response, Downloader.ProgressTracker downloadProgress) throws Exception {
        // A null context fails at once with a message built around the url.
        if(context == null){
            StringBuilder builder = new StringBuilder();
            h_2.o(new byte[]{}, new byte[]{}, builder, url);
            throw new Exception(android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, builder, ""));
        }
        File cacheDir = getCacheDir(context);
        String name = HashUtil.digest2(url);
        File file = new File(cacheDir, name);

        // Removes any earlier completed file so the rename below can take its place.
        if(file.exists()){ // clear residual cache file
            file.delete();
            file = new File(cacheDir, name);
        }

        // The temporary name comes from the digest through a format string, so a partly written
        // body never sits under the final name.
        name = String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), name);
        File tempFile = new File(cacheDir, name);

        // A missing Content-Length falls back to a decoded default. parseLong runs outside the
        // try, so a non-numeric value throws to the caller.
        String strContentLength = response.cache.get(Headers.CONTENT_LENGTH);
        if(TextUtils.isEmpty(strContentLength)){
            strContentLength = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }

        long contentLength = Long.parseLong(strContentLength);

        boolean result = false;

        try {
            // Reuses a temporary file whose size already equals the expected length, for example
            // 10240 bytes against a Content-Length of 10240, without reading the body again. All
            // length comparisons use the value cast to int.
            if((int)contentLength > 0 && tempFile.length() == (int)contentLength){ // temp file already has the full length
                tempFile.renameTo(file);
                result = file.length() == (int)contentLength;
            } else {
                // Otherwise any partial temporary file is discarded and the body is downloaded in
                // full.
                if(tempFile.exists()){ // unknown or mismatched size, remove file
                    tempFile.delete();
                }
                BufferedInputStream bodyStream = null;
                BufferedInputStream inputStream = null;
                try {
                    ResponseBody body = response.body;
                    // The body must be a StreamBody. Any other type raises ClassCastException,
                    // which the outer catch turns into a false result.
                    bodyStream = ((StreamBody)body).stream;
                    inputStream = ((StreamBody)body).openStream();

                    copyStream(inputStream, tempFile, (int)contentLength, downloadProgress);
                    tempFile.renameTo(file);

                    // With a known length the file must match it exactly. With none (zero or
                    // less), any non-empty file counts as success.
                    result = (int)contentLength <= 0 ? file.length() > 0 : file.length() == (int)contentLength;
                    AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + (int)contentLength + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + file.length(), false);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                } finally {
                    IoUtils.closeQuietly(bodyStream);
                    IoUtils.closeQuietly(inputStream);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // The sidecar is written only after success. Exceptions from writeConfig reach the caller,
        // unlike those from the copy.
        if(result){
            writeConfig(context, url, response);
        }

        return result;
    }


    /**
     * Does nothing when the response has no cached headers. Each listed header keeps only its
     * first value, trimmed. The current time in milliseconds is added under a decoded key, and the
     * JSON is written in the default encoding, replacing any earlier non-empty sidecar.
     */
    public static void writeConfig(Application context, String url, HttpResponse response) throws Exception {
        if (response.cache != null && !response.cache.values.isEmpty()) {
            File cacheDir = getCacheDir(context);

            String name = HashUtil.digest2(url);
            name += AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            File configFile = new File(cacheDir, name);
            if (configFile.length() > 0) {
                configFile.delete();
                configFile = new File(cacheDir, name);
            }

            JSONObject jsonObject = new JSONObject();
            for (String key : keys) {
                if (response.cache.values.containsKey(key)) {
                    String value = response.cache.values.get(key).get(0);
                    jsonObject.put(key, value.trim());
                }
            }
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
            byte[] configBytes = jsonObject.toString().getBytes(Encodings.DEFAULT);

            FileOutputStream configFos = null;
            try {
                configFos = new FileOutputStream(configFile);
                configFos.write(configBytes);
            } finally {
                if (configFos != null) {
                    IoUtils.closeQuietly(configFos);
                }
            }
        }
    }

    /**
     * Returns 0 for a null config, or when the field or its marker is missing. Otherwise the
     * seconds figure after the separator in each matching token is multiplied by 1000, so 3600
     * gives 3600000. When several tokens match the last one wins, and a non-numeric figure throws
     * NumberFormatException.
     */
    public static long parseMaxAge(JSONObject config) {
        long cacheMaxAge = 0L;
        if (config == null) {
            return cacheMaxAge;
        }
        String cacheControl = config.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cacheControl)) {
            if (cacheControl.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                String[] tokens = cacheControl.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                for (int i = 0; i < tokens.length; i++) {
                    if (tokens[i].contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        String[] maxAge = tokens[i].split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        cacheMaxAge = Long.parseLong(maxAge[1]) * 1000; // convert mili second
                    }
                }
            }
        }
        return cacheMaxAge;
    }

    /**
     * Refreshes the file time and reads the whole file. It keeps the text from the first opening
     * marker to the last closing marker inclusive before parsing it as JSON. An unopenable or
     * empty file yields an empty string, as does a key absent from the JSON.
     */
    public static String readCachedValue(File readFile, String key) throws Exception {
        touch(readFile);
        String content = "";
        FileInputStream fis = IoUtils.openInput(readFile);
        if(fis == null){
            return content;
        }
        content = new String(IoUtils.readBytes(fis));

        if(TextUtils.isEmpty(content)){
            return "";
        }
        content = content.substring(content.indexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), content.lastIndexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) + 1);
        JSONObject config = new JSONObject(content);

        return config.optString(key);
    }

    /**
     * Same read and trim as readCachedValue, but returns the whole object. Returns null when the
     * file cannot be opened or is empty.
     */
    public static JSONObject readJson(File readFile) throws Exception {
        touch(readFile);
        String content = "";
        FileInputStream fis = IoUtils.openInput(readFile);
        if(fis == null){
            return null;
        }
        content = new String(IoUtils.readBytes(fis));

        if(TextUtils.isEmpty(content)){
            return null;
        }
        content = content.substring(content.indexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), content.lastIndexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) + 1);
        return new JSONObject(content);
    }

    /**
     * <h3 style="font-variant: petite-caps">Update access time</h3>
     *
     * @param context Android context is essential.
     * @param url download source.
     * @throws Exception Some failed cases.
     */
    public static void touchCache(android.app.Application context, String url) throws Exception {
        File cacheDir = getCacheDir(context);
        String name = HashUtil.digest2(url);
        name += AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        File configFile = new File(cacheDir, name);
        if (!configFile.exists() || configFile.length() < 0) {
            return;
        }

        // Rewrites the sidecar with the time field set to now, keeping its other entries. Returns
        // quietly when the sidecar is missing or empty.
        JSONObject jsonObject = readJson(configFile);
        if (jsonObject == null) {
            return;
        }
        jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        byte[] configBytes = jsonObject.toString().getBytes(Encodings.DEFAULT);

        FileOutputStream configFos = null;
        try {
            configFos = new FileOutputStream(configFile);
            configFos.write(configBytes);
        } finally {
            if (configFos != null) {
                IoUtils.closeQuietly(configFos);
            }
        }
    }

    /**
     * The modification time serves as the access record; null or missing files are ignored.
     */
    public static void touch(File file){
        if(file != null && file.exists()){
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
