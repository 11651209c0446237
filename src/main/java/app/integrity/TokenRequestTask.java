/*
 * One token request that the connection runs. b() builds the request from the nonce bytes and
 * project number and sends it over the connection with a TokenRequestCallback. a() maps failures
 * before passing them to the base class. A RemoteException from the call ends the completion
 * source with code -100.
 */
package app.integrity;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import w7.k_2;
import w7.l_2;
import w7.u_2;

public final class TokenRequestTask extends l_2 {

    public final EarnRepository service;
    public final byte[] nonceBytes;
    public final Long cloudProjectNumber;
    public final TaskCompletionSource taskCompletionSource;
    public final TokenRequest request;

    public TokenRequestTask(EarnRepository service,
                     TaskCompletionSource source,
                     byte[] nonceBytes,
                     Long cloudProjectNumber,
                     TaskCompletionSource taskCompletionSource,
                     IntegrityTokenRequest request) {
        super(source);
        this.service = service;
        this.nonceBytes = nonceBytes;
        this.cloudProjectNumber = cloudProjectNumber;
        this.taskCompletionSource = taskCompletionSource;
        this.request = request;
    }

    @Override
    public final void a(Exception exception) {
        // A u_2 failure is reported as IntegrityException code -9 with the original as cause; any
        // other exception passes through unchanged.
        if (exception instanceof u_2) {
            super.a(new IntegrityException(-9, exception));
            return;
        }
        super.a(exception);
    }

    @Override
    public final void b() {
        try {
            EarnRepository service = this.service;
            ((w7.i_2) service.serviceConnection.m).c(
                    EarnRepository.buildRequest(service, this.nonceBytes, this.cloudProjectNumber),
                    new TokenRequestCallback(this.service, this.taskCompletionSource));
        } catch (RemoteException remoteException) {
            k_2 logger = this.service.logger;
            Object[] args = new Object[]{this.request};
            // Priority 6 is Log.ERROR, so the message is formatted only when error logging is
            // enabled for the PlayCore tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", k_2.b(logger.a_5, "requestIntegrityToken(%s)", args), remoteException);
            }
            // trySetException does nothing if the Task has already completed, so a late failure
            // cannot replace an earlier result.
            this.taskCompletionSource.trySetException(
                    new IntegrityException(-100, remoteException));
        }
    }
}
