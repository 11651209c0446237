/*
 * Performs blocking HTTP requests and file downloads over URLConnection. openConnection3 builds
 * the URL with encoded query parameters and sets timeouts and caching. request and downloadFile
 * then apply headers, write any body through StreamUtils, connect, and read either the response or
 * the error stream. Both catch every exception and return it inside an HttpResult with status 702
 * or 701, so callers inspect the result rather than catching. requestAsync wraps the request in a
 * RequestTask on the network executor and routes the result to a callback on the main thread.
 */
package network;

import app.net2.HttpRequest;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import io.adjoe.sdk.BroadcastProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClient {

    public static String readResponse(HttpsURLConnection connection) throws IOException {
        // A gzip-encoded body is unwrapped with GZIPInputStream before reading; readToString
        // closes the stream afterwards.
        if ("gzip".equals(connection.getContentEncoding())) {
            return StreamUtils.readToString(new GZIPInputStream(connection.getInputStream()));
        } else {
            return StreamUtils.readToString(connection.getInputStream());
        }
    }

    public static URLConnection openConnection3(HttpRequest httpRequest)
            throws IOException, HttpException {
        // This check fails fast with code 700 before any connection is opened; both http and https
        // URLs pass it.
        if (!httpRequest.url.startsWith("http")) {
            throw new HttpException(
                    "There is no HOST for the provided url: " + httpRequest.url, 700);
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(httpRequest.url);
        Map<String, String> params = httpRequest.params;
        boolean hasParams = params != null && (!params.isEmpty());
        if (hasParams) {
            // index counts the parameters appended so far, so only the first gets the ? separator
            // and the rest get &; each value is URL-encoded as UTF-8.
            int index = 0;
            for (Map.Entry<String, String> param : params.entrySet()) {
                try {
                    if (index == 0) {
                        urlBuilder.append("?");
                    } else {
                        urlBuilder.append("&");
                    }
                    urlBuilder.append(String.format(
                            "", param.getKey(),
                            URLEncoder.encode(param.getValue(), "UTF-8")));
                    index += 1;
                } catch (UnsupportedEncodingException e) {
                    Log.e("", "Unable to encode params");
                }
            }
        }
        String urlWithParams = urlBuilder.toString();
        // openConnection only creates the connection object and sends nothing yet, so callers can
        // still set method, headers and body before connecting. Both timeouts here are 60 seconds.
        URLConnection connection = new URL(urlWithParams).openConnection();
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        connection.setDoInput(true);
        connection.setUseCaches(httpRequest.useCaches);
        return connection;
    }

    public static HttpResult downloadFile(HttpRequest httpRequest,
                                          String destDir,
                                          String fileName,
                                          @Nullable ProgressListener progressListener)
            throws IOException {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpsURLConnection connection = null;
        try {
            // The cast throws ClassCastException for a non-HTTPS URL, and the catch below turns
            // that into a 701 result.
            connection = (HttpsURLConnection) openConnection3(
                    httpRequest);
            StreamUtils.applyHeaders(httpRequest, connection);
            connection.setConnectTimeout(1000);
            StreamUtils.writeBody(httpRequest, connection);
            connection.connect();
            int status = connection.getResponseCode();
            // Only 200 counts as success here; any other code, including other 2xx codes, takes
            // the error branch, which puts the error stream text into the exception.
            if (status == HttpURLConnection.HTTP_OK) {
                // Okay, let's save this!
                File dir = new File(destDir);
                // Missing parent directories are created so the FileOutputStream can open the
                // target; an existing file with the same name is overwritten.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                outputStream = new FileOutputStream(file);
                inputStream = connection.getInputStream();
                // The body is copied in 32 KiB chunks. total comes from Content-Length, which is
                // -1 when the server sends none, and progress broadcasts then carry -1 as the
                // total.
                byte[] buffer = new byte[32 * 1024];
                int bytesRead;
                int progress = 0;
                int total = connection.getContentLength();
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    progress += bytesRead;
                    // Each chunk sends a progress broadcast with the running byte count. The
                    // listener must be a BroadcastProgressListener, because its context sends the
                    // broadcast.
                    if (progressListener != null) {
                        BroadcastProgressListener listener = (BroadcastProgressListener) progressListener;
                        Intent intent = new Intent();
                        intent.setAction("io.adjoe.sdk.DOWNLOAD_PROGRESS");
                        intent.putExtra("total", total);
                        intent.putExtra("progress", progress);
                        listener.context.sendBroadcast(intent);
                    }
                }
                // A final broadcast reports progress equal to total, so listeners see the download
                // complete. It is sent only when at least one byte was read.
                if (progressListener != null && progress > 0) {
                    BroadcastProgressListener listener = (BroadcastProgressListener) progressListener;
                    Intent intent = new Intent();
                    intent.setAction("io.adjoe.sdk.DOWNLOAD_PROGRESS");
                    intent.putExtra("total", total);
                    intent.putExtra("progress", total);
                    listener.context.sendBroadcast(intent);
                }
                outputStream.flush();
                return new HttpResult(status, null, null);
            } else {
                return new HttpResult(status, null,
                        new HttpException(
                                StreamUtils.readToString(connection.getErrorStream()), status, 0));
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast, connect or file write, becomes a 701 result
            // instead of propagating. The finally block still closes both streams and disconnects.
            return new HttpResult(701, null,
                    new HttpException("Unable To Download a request", e, 701));
        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns at once without waiting for the request. The callback is wrapped in a
     * CallbackTypeReference and handed to runTask together with the network and main thread types.
     * Only exceptions raised while setting up or submitting the task reach onError directly, on
     * the caller's thread.
     */
    public static void requestAsync(HttpRequest httpRequest,
                                    final RequestCallback2 requestCallback) {
        try {
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            RequestTask requestTask = new RequestTask(httpRequest);
            TypeReference<HttpResult> typeReference = new CallbackTypeReference(requestCallback);
            ThreadType backgroundThread = ThreadType.NETWORK;
            ThreadType callbackThread = ThreadType.MAIN;
            LoggingFutureTask<HttpResult> taskFuture = new LoggingFutureTask<>(requestTask);
            // Runs the request on the network executor and hands the result over to the main thread
            taskExecutor.getExecutor(backgroundThread).execute(
                    () -> taskExecutor.runTask(taskFuture, backgroundThread, callbackThread, typeReference));
        } catch (Exception e) {
            requestCallback.onError(e);
        }

    }

    public static HttpResult request(HttpRequest httpRequest) throws IOException {
        HttpsURLConnection connection = null;
        try {
            URLConnection urlConnection = openConnection3(
                    httpRequest);
            // A plain http URL yields a non-HTTPS connection, which is rejected here; the catch
            // below reports it as a 702 result.
            if (urlConnection instanceof HttpsURLConnection) {
                connection = (HttpsURLConnection) urlConnection;
            } else {
                throw new IllegalStateException(
                        "Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            connection.setRequestMethod(httpRequest.method);
            StreamUtils.applyHeaders(httpRequest, connection);
            StreamUtils.writeBody(httpRequest, connection);
            connection.connect();
            int status = connection.getResponseCode();
            // Any 2xx code counts as success, and its body is read with gzip handling. Other codes
            // carry the error stream text and the status in an HttpException.
            boolean isSuccess = status >= 200 && status < 300;
            return isSuccess ? new HttpResult(status, readResponse(connection), null) :
                    new HttpResult(status, null,
                            new HttpException(
                                    StreamUtils.readToString(connection.getErrorStream()),
                                    status, 0));
        } catch (Exception exception) {
            // Every exception, including the code-700 HttpException from openConnection3, is
            // reported as status 702, with the original kept as the cause.
            HttpException httpException = new HttpException("HTTP request failed", exception, 702);
            HttpResult httpResult = new HttpResult(702, null, httpException);
            return httpResult;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
