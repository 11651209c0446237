/*
 * Turns an ItemCallback outcome into a count or an error message and passes it, with the stored
 * adapter, to ResultOwner.deliver.
 */
package app.ads8;

import app.ad.ListResponse;
import app.callback.ItemCallback;
import app.crypto.AppUtils;
import app.event.AdEvent;
import app.result.EmptyResult;
import com.applovin.exoplayer2.a_2.x_2;

public final class ResultCallback implements ItemCallback {
    public final x_2 adapter;
    public final ResultOwner owner;

    public ResultCallback(ResultOwner owner, x_2 adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }


    @Override
    public void onResult(EmptyResult result) {
        ListResponse data = (ListResponse) result.getData(ListResponse.class);
        // The count is the size of the response's data list, or 0 when the response or its list is
        // null. No error text is passed on success.
        int count = 0;
        if (data != null && data.getData() != null) {
            count = data.getData().size();
        }

        ResultOwner.deliver(this.owner, this.adapter, count, null);
    }

    @Override
    public void onError(AdEvent error) {
        // A null error event is replaced by a decoded fallback message. On error the count is
        // always 0.
        String adError = error == null ? AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ) : (String) error.message;
        ResultOwner.deliver(this.owner, this.adapter, 0, adError);
    }
}
