/*
 * Runnable that brings up the local server. It creates a WebServer and marks it active, asks it
 * for the URL of the index file, logs that URL, stores it in currentUrl, and installs a
 * RequestHandler bound to the given session. Any exception in these steps is reported through
 * LrReporter with the current file and method names instead of propagating.
 */
package app.server;

import web.WebServer;

import app.ads5.AdManagerHolder;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.AppLogger;

import okhttp3.HttpUrl;

import java.net.MalformedURLException;
import java.net.URL;

public final class ServerStarter implements Runnable {
   public final HttpServerManager manager;
   public final AdManagerHolder session;

   public ServerStarter(HttpServerManager manager, AdManagerHolder session) {
      this.manager = manager;
      this.session = session;
   }

   @Override
   public final void run() {
      HttpServerManager manager = this.manager;
      AdManagerHolder session = this.session;

      try {
         // The server must be stored on the manager first, because the next line and the handler
         // both read it from manager.server.
         WebServer.setActive(manager.server = new WebServer());
         HttpUrl payload = manager.server.getPayload(HttpServerManager.indexFile);
         String tag = HttpServerManager.tag;
         StringBuilder builder = new StringBuilder()
               .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
         URL url;
         try {
            url = new URL(payload.toString());
         } catch (MalformedURLException e) {
            // A malformed URL becomes a RuntimeException, which the outer catch reports like any
            // other failure.
            throw new RuntimeException(e);
         }

         AppLogger.debugWithPrefix(tag, builder.append(url).toString(), false);
         manager.currentUrl.set(payload.toString());
         WebServer server = manager.server;
         HttpServerManager.RequestHandler handler = manager.new RequestHandler(session);
         // The handler is attached last, after the URL has been published in currentUrl.
         server.handler = handler;
      } catch (Exception e) {
         LrReporter.sendWithParams(null,
               AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
               + e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
      }
   }
}
