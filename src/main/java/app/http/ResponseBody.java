/*
 * Closeable response body type; HttpResponse.close expects a StreamBody behind it.
 */
package app.http;

import java.io.Closeable;

public interface ResponseBody extends Closeable {
}
