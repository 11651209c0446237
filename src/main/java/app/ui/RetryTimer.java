/*
 * A countdown that redraws an EarnItemViewHolder's clock for one offer through the static
 * bindClock once a second. onFinish redraws once more, hides taskOldView and shows finishText.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import app.model.Offer;

public final class RetryTimer extends CountDownTimer {
    public final EarnItemViewHolder owner;
    public final Offer item;
    public final String finishText;

    public RetryTimer(EarnItemViewHolder owner, Offer offer, String finishText) {
        // A total of Integer.MAX_VALUE ms is about 24.8 days, so onFinish is reached only if the
        // timer runs that long uncancelled.
        super(Integer.MAX_VALUE, 1000L);
        this.owner = owner;
        this.item = offer;
        this.finishText = finishText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        EarnItemViewHolder.bindClock(owner, item);
    }

    @Override
    public final void onFinish() {
        EarnItemViewHolder.bindClock(owner, item);
        owner.taskOldView.setVisibility(View.GONE);
        owner.taskNewView.setText(finishText);
    }
}
