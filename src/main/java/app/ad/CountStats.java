package app.ad;

import app.result.EmptyResult;

/**
 * The reply of the SDK's count request (result code 20), as app.ui.LocalStore parses it (Gson)
 * and hands it on to the request's listener.
 */
public final class CountStats extends EmptyResult {
}
