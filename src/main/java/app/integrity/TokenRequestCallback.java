/*
 * Holds the repository and the completion source of one token request, plus its own logger, for
 * use as the callback handed to the service call.
 */
package app.integrity;

import com.google.android.gms.tasks.TaskCompletionSource;

import w7.j_2;
import w7.k_2;

public final class TokenRequestCallback extends j_2 {

  public final EarnRepository service;
  public final k_2 logger = new k_2("OnRequestIntegrityTokenCallback");
  public final TaskCompletionSource taskCompletionSource;

  public TokenRequestCallback(EarnRepository service, TaskCompletionSource taskCompletionSource) {
    this.service = service;
    this.taskCompletionSource = taskCompletionSource;
  }
}
