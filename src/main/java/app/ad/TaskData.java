package app.ad;

import app.result.EmptyResult;

/**
 * The reply of the SDK's task request (type 32; RequestRouter parses it with Gson). No caller
 * reads a field of it yet: it only tells the request's callback that the task request succeeded.
 */
public class TaskData extends EmptyResult {
}
