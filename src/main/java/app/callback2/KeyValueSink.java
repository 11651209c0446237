/*
 * Sink that takes a string value written under a string key.
 */
package app.callback2;

public interface KeyValueSink {

    void write(String key, String value);

}
