package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/** The JSON messages waiting for the SDK's page views, oldest first (WebViewManager drains it). */
public final class JsonQueue extends ConcurrentLinkedQueue<JSONObject> {
}
