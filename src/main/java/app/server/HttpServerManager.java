/*
 * Local HTTP server logic. ServerStarter creates the WebServer and installs a RequestHandler,
 * which answers every request in one of three ways. Requests whose method matches a decoded
 * constant open a two-way socket tunnel to a host:port target. Requests with a Host header that
 * passes two substring checks are forwarded through OkHttp when their method matches another
 * constant. All others are served from DownloadCache's root directory: directories are redirected
 * and files are streamed back. The singleton holds the server, its URL and the tunnel map, and
 * isWithinRootDir confines file lookups to the root.
 */
package app.server;

import android.net.Uri;
import android.support.v4.media.d_2;
import android.text.TextUtils;

import web.Request;
import web.Response;
import web.ResponseHandler;
import web.WebServer;

import app.ads5.AdManagerHolder;
import ads.ProxyConnection;
import app.ads5.ResponseBuilder;
import cache.DownloadCache;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

import app.net2.IoUtils;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import threads.TracedThread;

import json.JsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpServerManager {
   /**
    * Index file name: directory requests whose path does not end with it are redirected, and
    * ServerStarter asks the server for the URL of this name.
    */
   public static final String indexFile = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
   public static final String tag;
   public static HttpServerManager instance;
   public WebServer server;
   /**
    * Base URL of the running server, set by ServerStarter; it holds the empty string until then.
    */
   public AtomicReference<String> currentUrl = new AtomicReference<>("");
   /**
    * Tunnels keyed by request target; a lookup here comes before a new ProxyConnection is created.
    */
   public ConcurrentHashMap proxyConnections = new ConcurrentHashMap<>();

   static {
      tag = "HttpServer";
      // Created eagerly in the static initializer, so instance is non-null once the class is
      // loaded.
      instance = new HttpServerManager();
   }

   /**
    * Both paths are resolved canonically, so ".." segments and symbolic links are followed before
    * the comparison. The root gets a trailing separator before the prefix test, so with root
    * /data/cache a target of /data/cache2/x fails while /data/cache/x passes. Any IOException
    * during resolution counts as outside.
    */
   private static boolean isWithinRootDir(String filePath) {
      try {
         String root = new File(String.valueOf(DownloadCache.getRootDir())).getCanonicalPath();
         String target = new File(filePath).getCanonicalPath();
         String prefix = root.endsWith(File.separator) ? root : root + File.separator;
         return target.equals(root) || target.startsWith(prefix);
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * Handler bound to one session; the session matters only when serving cached files, and a null
    * session turns those requests into status 500.
    */
   public final class RequestHandler extends ResponseHandler {
      public AdManagerHolder session;

      public RequestHandler(AdManagerHolder session) {
         this.session = session;
      }

      @Override
      public final Response handle(Request request) throws InterruptedException {
         String logTag = HttpServerManager.tag;
         d_2.t(new StringBuilder()
               .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(request.method)
               .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(request.uri.url)
               .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), request.params, logTag, false);
         String method = request.method;

         // The hashCode test is a cheap filter before the string comparison. For any other method,
         // kind stays -1 and the request goes down the forward or cache path.
         byte kind = -1;
         if (method.hashCode() == 1669334218 && method.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            kind = 0;
         }

         // Only the tunnel branch clears this flag; the other branches build their response
         // directly.
         boolean success = true;
         Response response;
         if (kind != 0) {
            HttpServerManager manager = HttpServerManager.this;
            AdManagerHolder session = this.session;
            String host = request.getHeader(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // A non-empty Host header containing neither decoded substring marks a request for
            // another host. An empty host, or one containing either substring, is served from the
            // cache directory.
            if (!TextUtils.isEmpty(host)
                  && !host.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                  && !host.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
               if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(request.method)) {
                  // forward the request to its original host and relay the answer
                  StringTokenizer tokenizer = new StringTokenizer(request.requestLine);
                  // A request line needs at least a method and a target; with fewer tokens, the
                  // line itself is echoed back with status 500.
                  if (tokenizer.countTokens() < 2) {
                     response = new Response();
                     response.setStatus(500);
                     response.setText(request.requestLine);
                  } else {
                     tokenizer.nextToken();
                     // The second token is used as the full URL, and the client's headers are
                     // copied unchanged onto the outgoing request.
                     String target = tokenizer.nextToken();
                     Headers requestHeaders = request.headers;
                     okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                     builder.url(target);
                     builder.headers(requestHeaders);
                     okhttp3.Request httpRequest = builder.build();
                     // Each forwarded request uses a new OkHttpClient. The call blocks this
                     // handler thread until the whole upstream body has been read into the buffer.
                     OkHttpClient client = new OkHttpClient();
                     Buffer body = new Buffer();
                     Headers responseHeaders;
                     try {
                        okhttp3.Response data = client.newCall(httpRequest).execute();
                        responseHeaders = data.headers();
                        body.writeAll(data.body().source());
                     } catch (IOException e) {
                        response = new Response();
                        response.setStatus(500);
                        response.setText(e.getMessage());
                        return response;
                     }

                     response = new Response();
                     response.setStatus(200);
                     Intrinsics.checkNotNullParameter(responseHeaders, "headers");
                     // The upstream headers are copied into a builder, so the relayed response
                     // carries them with the buffered body; the status is set to 200 whatever the
                     // upstream returned.
                     response.headers = responseHeaders.newBuilder();
                     response.setBody(body);
                  }
               } else {
                  // Other methods aimed at another host are rejected with 500 and a message ending
                  // in the method name.
                  response = new Response();
                  response.setStatus(500);
                  response.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + request.method);
               }
            } else {
               // serve the request from the local cache directory
               Uri uri = Uri.parse(request.uri.url);
               // substring(1) drops the leading slash before the path is appended to the root
               // string; with root /data/cache/, a request for /a/b.js maps to /data/cache/a/b.js.
               String path = uri.getPath().substring(1);
               DownloadCache.InstanceHolder.INSTANCE.getClass();
               String filePath = DownloadCache.getRootDir() + path;

               // Paths that resolve outside the root, or that do not exist, get 404 with the file
               // path appended to a decoded message.
               if (!isWithinRootDir(filePath) || !new File(filePath).exists()) {
                  response = new Response();
                  response.setStatus(404);
                  response.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + filePath);
               } else if (new File(filePath).isDirectory() && !filePath.endsWith(HttpServerManager.indexFile)) {
                  String location = manager.server.getPayload(JsonBuilder.builderOf(path)
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString()).toString();
                  if (!TextUtils.isEmpty(uri.getQuery())) {
                     location = JsonBuilder.builderOf(location).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                           .append(uri.getQuery()).toString();
                  }

                  response = new Response();
                  response.setStatus(302);
                  String headerName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                  Intrinsics.checkNotNullParameter(location, "value");
                  response.headers.set(headerName, location);
               } else if (session == null) {
                  response = new Response();
                  response.setStatus(500);
                  response.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
               } else {
                  session.adManager.getClass();
                  // The path is rebuilt from the URL, and a directory gets a decoded suffix
                  // appended before the file lookup.
                  String localName = Uri.parse(request.uri.url).getPath().substring(1);
                  String localPath = DownloadCache.getRootDir() + localName;
                  if (new File(localPath).isDirectory()) {
                     StringBuilder pathBuilder = JsonBuilder.builderOf(localPath);
                     localPath = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, pathBuilder, "");
                  }

                  try {
                     File file = new File(localPath);
                     // The root check is repeated because the appended suffix changes the path.
                     // Anything that is not an existing regular file, and any
                     // NumberFormatException or IOException from ResponseBuilder.fromFile, yields
                     // status 500.
                     if (isWithinRootDir(localPath) && file.isFile() && file.exists()) {
                        response = ResponseBuilder.fromFile(file);
                     } else {
                        response = new Response();
                        response.setStatus(500);
                     }
                  } catch (NumberFormatException | IOException e) {
                     response = new Response();
                     response.setStatus(500);
                  }
               }
            }
         } else {
            HttpServerManager manager = HttpServerManager.this;
            // The tunnel target is taken as the second token of the request line, in host:port
            // form.
            StringTokenizer tokenizer = new StringTokenizer(request.requestLine);
            tokenizer.nextToken();
            String target = tokenizer.nextToken();
            Socket socket = request.socket;
            // Tunnelling needs the raw client socket; without it the request fails with 500.
            if (socket == null) {
               response = new Response();
               response.setStatus(500);
               response.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
               // A stored connection for the same target is reused; otherwise a new one wraps the
               // client socket and the target.
               ProxyConnection connection = (ProxyConnection) manager.proxyConnections.get(target);
               if (connection == null) {
                  connection = new ProxyConnection(socket, target);
               }

               // tunnel the client socket to the upstream host in both directions
               if (connection.client != null && !TextUtils.isEmpty(connection.target)) {
                  // The target is split on a decoded separator, and fewer than two parts marks
                  // failure. Integer.valueOf sits outside the try, so a non-numeric port throws
                  // NumberFormatException out of handle.
                  String[] parts = connection.target.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                  if (parts.length < 2) {
                     success = false;
                  } else {
                     String upstreamHost = parts[0];
                     int port = Integer.valueOf(parts[1]);
                     OutputStream clientOut = null;
                     InputStream clientIn = null;
                     OutputStream upstreamOut = null;
                     InputStream upstreamIn = null;
                     try {
                        // The upstream socket is opened only once per connection, with a 5000 ms
                        // timeout on its reads.
                        if (connection.upstream == null) {
                           InetAddress address = InetAddress.getByName(upstreamHost);
                           (connection.upstream = new Socket(address, port)).setSoTimeout(5000);
                        }
                        clientOut = connection.client.getOutputStream();
                        clientIn = connection.client.getInputStream();
                        upstreamOut = connection.upstream.getOutputStream();
                        upstreamIn = connection.upstream.getInputStream();
                     } catch (Exception e) {
                        success = false;
                        e.printStackTrace();
                        IoUtils.closeQuietly(upstreamOut);
                        IoUtils.closeQuietly(clientOut);
                        IoUtils.closeQuietly(clientIn);
                        IoUtils.closeQuietly(upstreamOut);
                     }

                     if (success) {
                        try {
                           // A decoded reply is written to the client before piping starts. A
                           // write failure is only printed, and the pipes still start.
                           clientOut.write(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).getBytes());
                           clientOut.flush();
                        } catch (IOException e) {
                           e.printStackTrace();
                        }

                        // Two threads copy client-to-upstream and upstream-to-client at the same
                        // time. Joining both blocks this handler until each direction ends, so the
                        // final 200 or 500 is produced only after the tunnel finishes.
                        Thread upload = new TracedThread(new ProxyConnection.Pipe(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), clientIn,
                              upstreamOut), "\u200bkuaiyin.tick.kypolaris.entry.server.HttpServer");
                        TracedThread.setThreadName(upload, "\u200bkuaiyin.tick.kypolaris.entry.server.HttpServer");
                        upload.start();
                        Thread download = new TracedThread(new ProxyConnection.Pipe(AppUtils.xorDecrypt(new byte[]{},
                              new byte[]{}), upstreamIn, clientOut),
                              "\u200bkuaiyin.tick.kypolaris.entry.server.HttpServer");
                        TracedThread.setThreadName(download, "\u200bkuaiyin.tick.kypolaris.entry.server.HttpServer");
                        download.start();
                        try {
                           upload.join();
                           download.join();
                        } catch (InterruptedException e) {
                           e.printStackTrace();
                        }
                     }
                  }
               } else {
                  success = false;
               }

               // The status reports only whether the tunnel could be set up, not how the piping
               // ended.
               if (success) {
                  response = new Response();
                  response.setStatus(200);
               } else {
                  response = new Response();
                  response.setStatus(500);
                  response.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
               }
            }
         }
         return response;
      }
   }
}
