/*
 * Turns a local file into a 200 response for the local HTTP server. The content type is guessed
 * from the file name, and the file's full contents are copied into an okio Buffer that becomes the
 * body.
 */
package app.ads5;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okio.Buffer;
import okio.Okio;
import okio.Source;

import web.Response;

/** Builds the local HTTP server's answer for a cached file (app.server.HttpServerManager). */
public final class ResponseBuilder {

    public static Response fromFile(File file) throws IOException {
        Response response = new Response();
        response.setStatus(200);
        // The guess uses only the file name. When it finds no type, for example for an unknown
        // extension, no Content-Type header is set.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type != null) {
            response.headers.set("Content-Type", type);
        }
        Buffer body = new Buffer();
        // The whole file is read into memory. try-with-resources closes the source even when
        // reading fails, and that IOException reaches the caller instead of a response.
        try (Source source = Okio.source(file)) {
            body.writeAll(source);
        }
        response.setBody(body);
        return response;
    }
}
