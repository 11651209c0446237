/*
 * Starts an integrity token request over the service connection held by EarnRepository and returns
 * a Task that completes later. requestToken checks the connection and the nonce and registers the
 * completion source with the connection. It then posts a TokenRequestTask built on that same
 * source, so the returned Task is the one the task completes.
 */
package app.integrity;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import w7.k_2;
import w7.n_2;
import w7.t_2;

public final class IntegrityTokenProviderImpl implements IntegrityTokenProvider {

    public final EarnRepository service;

    public IntegrityTokenProviderImpl(EarnRepository service) {
        this.service = service;
    }

    @Override
    public final Task requestToken(IntegrityTokenRequest request) {
        EarnRepository service = this.service;

        // Without a connection the request fails at once with code -2 instead of throwing.
        if (service.serviceConnection == null) {
            return Tasks.forException(new IntegrityException(-2, null));
        }

        final byte[] nonceBytes;
        try {
            // Flags 10 are URL_SAFE (8) plus NO_WRAP (2); a malformed nonce fails the Task with
            // code -13, carrying the decode error as cause.
            nonceBytes = Base64.decode(request.getNonce(), 10);
        } catch (IllegalArgumentException iae) {
            return Tasks.forException(new IntegrityException(-13, iae));
        }

        Long cloudProjectNumber = request.getCloudProjectNumber();
        service.logger.a("requestIntegrityToken(%s)", request);
        final TaskCompletionSource tcs = new TaskCompletionSource<>();
        final t_2 connection = service.serviceConnection;
        TokenRequestTask task = new TokenRequestTask(service, tcs, nonceBytes, cloudProjectNumber, tcs, request);

        // The source is added to the connection's pending set and its completion listener is
        // attached under one lock, so both steps happen together.
        synchronized (connection.f) {
            connection.e.add(tcs);
            tcs.getTask()
                    .addOnCompleteListener(
                            new gn.b_2(connection, tcs));
        }
        synchronized (connection.f) {
            // getAndIncrement counts requests; a count above zero before this call only logs that
            // the service is already connected.
            if (connection.k.getAndIncrement() > 0) {
                k_2 logger = connection.b;
                Object[] arguments = new Object[0];

                if (Log.isLoggable("PlayCore", 3)) {
                    Log.d("PlayCore", k_2.b(logger.a_5, "Already connected to the service.", arguments));
                }
            }

        }
        n_2 runnable = new n_2(connection, tcs, task);
        connection.a().post(runnable);

        return tcs.getTask();
    }
}
