package app.ad;

import app.result.EmptyResult;

/**
 * The reply of the SDK's request type 30 (app.dispatch.TypedResponseHandler kind 0 parses it with
 * Gson). No caller reads a field of it yet: it only tells the request's callback that the request
 * succeeded.
 */
public class DataList extends EmptyResult {
}
