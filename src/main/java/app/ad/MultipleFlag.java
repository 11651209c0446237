package app.ad;

import app.result.EmptyResult;

/**
 * The reply of the SDK's request type 26 (RequestRouter parses it with Gson). No caller reads a
 * field of it yet: it only tells the request's callback that the flags request succeeded.
 */
public class MultipleFlag extends EmptyResult {
}
