package app.http;

import java.util.HashMap;

/** The header fields of one SDK request or response, by name. */
public final class Headers extends HashMap<String, String> {
}
