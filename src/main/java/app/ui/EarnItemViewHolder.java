/*
 * Holds one earn-task list row: each child view is looked up once by id in the constructor and
 * kept in a field, alongside the task and timer bound to the row. The static bindClock shows or
 * hides the row's countdown. It adds the time left before the offer expires to the cooldown left
 * from CooldownManager, then writes the sum as hours, minutes and seconds.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Offer;

import albevo.tick.kypolaris.R;

public final class EarnItemViewHolder extends RecyclerView.ViewHolder {
    public final View lookLayout;
    public final ProgressBar progressBar;
    public Offer task;
    public RetryTimer presenter;
    public TagLayout tagLayout;
    public View lineBottom;
    public TextView oneTitle;
    public View lineTop;
    public ImageView joinImage;
    public ImageView joinAvatar;
    public TextView personNumView;
    public TextView newFlagView;
    public TextView hotFlagView;
    public TextView titleView;
    public TextView descView;
    public TextView clockView;
    public TextView taskOldView;
    public TextView taskNewView;
    public TextView getView;

    public static final int      ITEM_TYPE = 0;

    public EarnItemViewHolder(TaskEarnItemView view) {
        super(view);
        this.progressBar = view.findViewById(R.id.taskBar);
        this.tagLayout = view.findViewById(R.id.llTagLayout);
        ConstraintLayout layoutEarnItem = view.findViewById(R.id.layoutEarnItem);
        this.lineBottom = view.findViewById(R.id.viewItemEarnLine);
        this.oneTitle = view.findViewById(R.id.tvItemEarnOneTitle);
        this.lineTop = view.findViewById(R.id.viewItemEarnTopLine);
        this.joinImage = view.findViewById(R.id.ivItemEarnImg);
        this.joinAvatar = view.findViewById(R.id.ivItemEarnJoinPersonHeader);
        this.personNumView = view.findViewById(R.id.tvItemEarnPersonNum);
        this.newFlagView = view.findViewById(R.id.tvItemEarnNewFlag);
        this.hotFlagView = view.findViewById(R.id.tvItemEarnHotFlag);
        this.titleView = view.findViewById(R.id.tvItemEarnTitle);
        this.descView = view.findViewById(R.id.tvItemEarnDesc);
        this.clockView = view.findViewById(R.id.tvItemEarnClock);
        this.taskOldView = view.findViewById(R.id.tvItemEarnTaskOld);
        this.taskNewView = view.findViewById(R.id.tvItemEarnTaskNew);
        this.getView = view.findViewById(R.id.tvItemEarnGet);
        lookLayout = view.findViewById(R.id.lookLayout);
    }
    /**
     * A null offer leaves the clock view exactly as it was.
     */
    public static void bindClock(EarnItemViewHolder viewHolder, Offer offer) {
        if (offer != null) {
            // Remaining cooldown in seconds, taken from the CooldownManager singleton.
            long surplus = CooldownManager.getInstance().getRemainingSeconds(offer);
            long expiredAt = offer.getExpiredAt();
            long expiry = 0;
            // An expiredAt of 0 means no expiry, so expiry stays 0 and only the cooldown counts.
            if (expiredAt != 0) {
                // expiredAt is compared with the current time in whole seconds; an expiry already
                // past clamps to 0 instead of going negative.
                expiry = Math.max(expiredAt - System.currentTimeMillis() / 1000, 0);
                // an expiry a week or more away is not counted down
                if (expiry >= 604800) {
                    expiry = 0;
                }
            }

            float pro = offer.getPromotion();
            // The view is shown exactly when there is something to count down. When it is hidden,
            // its old text is left in place.
            if (expiry > 0 || surplus > 0) {
                viewHolder.clockView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.clockView.setVisibility(View.GONE);
            }
            if (expiry > 0 || surplus > 0) {
                // The two durations are split into parts and added part by part, so the parts can
                // overflow. For example, expiry 3599 (0:59:59) plus surplus 61 (0:01:01) gives 0
                // h, 60 min, 60 s before carrying.
                int hours = (int) (expiry / 60 / 60);
                hours = hours + (int) (surplus / 60 / 60);
                int mins = (int) (expiry / 60 % 60);
                mins = mins + (int) (surplus / 60 % 60);
                int secs = (int) (expiry % 60);
                secs = secs + (int) (surplus % 60);
                // Seconds are carried first, because that carry can push minutes to 60. In the
                // example, minutes become 61 and seconds 0, then the minute carry gives 1:01:00,
                // which equals 3660 seconds. Hours are never capped.
                mins = mins + secs / 60;
                secs = secs % 60;
                hours = hours + mins / 60;
                mins = mins % 60;

                // The decrypted format string receives the three ints in hour, minute, second
                // order.
                viewHolder.clockView.setText(String.format( xorDecrypt(new byte[]{
                        
                }, new byte[]{
                        
                }), hours, mins, secs));
            }
        }
    }
}
