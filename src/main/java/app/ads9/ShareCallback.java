/*
 * Adapts the three AdCancelListener callbacks into one Result<Integer> callback. A progress code
 * is passed on as a success. Cancel and error are passed on as failures that carry an
 * IllegalStateException whose message holds the code. Each event invokes onResult once, through
 * JavaBridges.boxResult.
 */
package app.ads9;

import app.coroutines.JavaBridges;

import kotlin.Unit;
import kotlin.Result;
import kotlin.jvm.functions.Function1;
import app.ads10.AdCancelListener;
import app.task.AppUtils;

public final class ShareCallback implements AdCancelListener {
    public final Function1<Result<Integer>, Unit> onResult;

    public ShareCallback(Function1 callback) {
        this.onResult = (Function1<Result<Integer>, Unit>) (Function1) callback;
    }

    @Override
    public void onCancel() {
        Function1<Result<Integer>, Unit> function1 = this.onResult;
        StringBuilder sb = new StringBuilder("share canceled, code: ");
        sb.append(2);
        // Cancel has no code argument, so the message always reports the constant 2.
        function1.invoke((Result) JavaBridges.boxResult(kotlin.ResultKt.createFailure(new IllegalStateException(sb.toString()))));
    }

    @Override
    public void onCancelProgress(int code) {
        // Despite the name, this is the one success path: the given code becomes the result value.
        this.onResult.invoke((Result) JavaBridges.boxResult(Integer.valueOf(code)));
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder sb = new StringBuilder("share error, code: ");
        sb.append(code);
        sb.append(", msg: ");
        sb.append(message);
        this.onResult.invoke((Result) JavaBridges.boxResult(kotlin.ResultKt.createFailure(new IllegalStateException(sb.toString()))));
    }
}
