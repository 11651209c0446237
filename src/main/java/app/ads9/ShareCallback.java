package app.ads9;

import callbacks.ResultHandler;
import core.Done;
import core.Outcome;
import functions.Callback;
import app.ads10.AdCancelListener;
import app.task.AppUtils;

public final class ShareCallback implements AdCancelListener {
    public final Callback<Outcome<Integer>, Done> onResult;

    public ShareCallback(ResultHandler callback) {
        // The raw cast only changes the static type; generics are erased, so nothing is checked
        // here.
        this.onResult = (Callback<Outcome<Integer>, Done>) (Callback) callback;
    }

    @Override
    public void onCancel() {
        Callback<Outcome<Integer>, Done> function1 = this.onResult;
        StringBuilder sb = new StringBuilder("share canceled, code: ");
        sb.append(2);
        // A cancel always reports code 2 inside a failed Outcome.
        function1.invoke(new Outcome(AppUtils.toFailure(new IllegalStateException(sb.toString()))));
    }

    @Override
    public void onCancelProgress(int code) {
        // The code is delivered as a successful Outcome, not a failure.
        this.onResult.invoke(new Outcome(Integer.valueOf(code)));
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder sb = new StringBuilder("share error, code: ");
        sb.append(code);
        sb.append(", msg: ");
        sb.append(message);
        this.onResult.invoke(new Outcome(AppUtils.toFailure(new IllegalStateException(sb.toString()))));
    }
}
