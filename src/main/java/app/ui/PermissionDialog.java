/*
 * A full-screen dialog that walks the user through two checks, which CommonUtils.checkPlayServices
 * identifies by codes 3 and 2, before an offer is opened. initContent builds the card in code. The
 * allow button reports an event, then asks PermissionManager's handler for the first code that
 * fails, setting requestPending. When the window regains focus, onWindowFocusChanged reports the
 * outcome and clears requestPending. It then either posts a runnable for the new state or, when
 * both checks pass, passes the offer to the click handler reached through listener.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads7.Task2;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.model.Offer;
import app.params.CommonUtils;
import app.permission.PermissionManager;
import json.JsonBuilder;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;

/**
 * 权限权限弹窗
 *
 */
public final class PermissionDialog extends FullScreenDialog implements View.OnClickListener {

	public int state = 1;//1.类型3权限未授予 2.类型3权限已授予
	public TextView titleView;
	public TextView messageView;
    public Offer item;
    /**
     * Set just before a handler request and cleared on the next focus gain. onWindowFocusChanged
     * uses it to tell a return from a request apart from an ordinary focus change.
     */
    public AtomicBoolean requestPending = new AtomicBoolean(false);
	/**
	 * When set, onWindowFocusChanged casts it to com.applovin.exoplayer2.a.c_2 to reach the click
	 * handler and the offer.
	 */
	public DismissCallback listener;

	public PermissionDialog(@NonNull Activity context, Offer item) {
		super(context);
        this.item = item;
	}

	@Override
	public final void initContent() {
        // Builds the layout in code: a full-screen root holding a 311 dp card centred by
        // constraints on all four sides. Inside the card, the title, message, allow button and
        // no-thanks link are chained top to bottom.
        ConstraintLayout root = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams rootLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(rootLp);
        root.setBackgroundColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

        ConstraintLayout l1 = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams l1Lp = new ConstraintLayout.LayoutParams(
                DensityUtils.dp(311),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        l1Lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        l1Lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        l1Lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        l1Lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        l1.setLayoutParams(l1Lp);
        l1.setBackgroundResource(R.drawable.gx_aiif_6aqf);
        root.addView(l1);

        titleView = new TextView(getContext());
        ConstraintLayout.LayoutParams titleViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        // The id lets the message anchor below the title with topToBottom, since ConstraintLayout
        // links siblings by id.
        titleView.setId(R.id.tvPermissionsTitle);
        titleViewLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleViewLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleViewLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleViewLp.topMargin = DensityUtils.dp(48);
        titleView.setLayoutParams(titleViewLp);
        l1.addView(titleView);

        messageView = new TextView(getContext());
        ConstraintLayout.LayoutParams messageViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        messageViewLp.setMarginStart(DensityUtils.dp(20));
        messageViewLp.setMarginEnd(DensityUtils.dp(20));
        messageViewLp.topMargin = DensityUtils.dp(10);
        messageViewLp.topToBottom = titleView.getId();
        messageView.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setId(R.id.tvPermissionsMessage);
        messageView.setLayoutParams(messageViewLp);
        l1.addView(messageView);

        TextView allowView = new TextView(getContext());
        ConstraintLayout.LayoutParams allowViewLp = new ConstraintLayout.LayoutParams(
                DensityUtils.dp(247),
                DensityUtils.dp(46)
        );
        allowViewLp.topToBottom = messageView.getId();
        allowViewLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        allowViewLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        allowViewLp.topMargin = DensityUtils.dp(32);
        allowView.setLayoutParams(allowViewLp);
        allowView.setBackgroundResource(R.drawable.fl_ke4i_9nu1);
        ((GradientDrawable) allowView.getBackground()).setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        allowView.setGravity(Gravity.CENTER);
        allowView.setTextColor(Color.WHITE);
        // Must be set before noThanksView anchors to it, and onClick also matches it.
        allowView.setId(R.id.tvPemissionAllow);
        allowView.setTextSize(16);
        allowView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        l1.addView(allowView);

        TextView noThanksView = new TextView(getContext());
        ConstraintLayout.LayoutParams noThanksViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        noThanksViewLp.topToBottom = allowView.getId();
        noThanksViewLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        noThanksViewLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        noThanksViewLp.topMargin = DensityUtils.dp(10);
        noThanksView.setId(R.id.tvNoThanks);
        noThanksView.setLayoutParams(noThanksViewLp);
        noThanksView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        noThanksView.setPadding(0, 0, 0, DensityUtils.dp(20));
        noThanksView.setTextSize(14);
        noThanksView.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        l1.addView(noThanksView);
        setContentView(root);

        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        allowView.setOnClickListener(this);
        noThanksView.setOnClickListener(this);
	}

	@Override
	public final void dismiss() {
		// Returns early when not showing, so a second call does nothing.
		if (!isShowing()) {
			return;
		}
		super.dismiss();
	}

	@Override
	public final void show() {
		super.show();
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.tvNoThanks) {
            // Each branch reports the offer's landing URL with a detail string of offer id, a
            // decrypted separator and the display title. The branch is chosen by whether check 3
            // passes.
            if (!CommonUtils.checkPlayServices(3, getContext())) {
            	analytics.AppUtils.reportEvent(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.getLandingUrl(),
                        JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
                );
            } else {
            	analytics.AppUtils.reportEvent(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.getLandingUrl(),
                        JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
                );
            }
            // Declining always closes the dialog after the report.
            dismiss();
		} else if (v.getId() == R.id.tvPemissionAllow){
            // Fetched once for both branches. With no current activity, the event is still
            // reported, but no request is made and requestPending stays unchanged.
            Activity activity = AppState.getCurrentActivity();
            // Check 3 is requested first, and check 2 only once 3 passes. If both already pass,
            // the click does nothing.
            if (!CommonUtils.checkPlayServices(3, getContext())) {
                analytics.AppUtils.reportEvent(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.getLandingUrl(),
                        JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
                );
                if (activity != null) {
                    // Set before the request so the focus gain that follows is handled as a return
                    // from it.
                    requestPending.set(true);
                    PermissionManager.getInstance();
                    // getInstance() is called and its result dropped; the handler is then read
                    // from the static handlers map under the same code. With no handler, no
                    // request is sent, although requestPending is already true.
                    PermissionManager.PermissionHandler handler = PermissionManager.handlers.get(3);
                    if (handler != null) {
                        handler.request(activity, new String[0]);
                    }
                }
            } else if (!CommonUtils.checkPlayServices(2, getContext())) {
            	// Same report-and-request sequence as above, using code 2.
            	analytics.AppUtils.reportEvent(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.getLandingUrl(),
                        JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
                );
                if (activity != null) {
                    requestPending.set(true);
                    PermissionManager.getInstance();
                    PermissionManager.PermissionHandler handler = PermissionManager.handlers.get(2);
                    if (handler != null) {
                        handler.request(activity, new String[0]);
                    }
                }
            }
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus loss is ignored. Each focus gain first reports, then updates the state.
		if (hasFocus) {
			// When check 3 fails, the event depends only on requestPending. When 3 passes, a
			// report is made in two cases: requestPending is true with state 1, or requestPending
			// is true with state 2 and check 2 failing. With requestPending false, nothing is
			// reported.
			if (!CommonUtils.checkPlayServices(3, getContext())) {
				if (requestPending.get()) {
					//权限运行时，权限请求回来时弹窗显示时上报
					analytics.AppUtils.reportEvent(
	                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
	                        item.getLandingUrl(),
	                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
						);
	            } else {
	            	analytics.AppUtils.reportEvent(
	                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
	                        item.getLandingUrl(),
	                        JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
					);
	            }
			} else if (!requestPending.get() || state != 1) {
				if (requestPending.get() && !CommonUtils.checkPlayServices(2, getContext())) {
					//权限运行时，权限请求回来时弹窗显示时上报
					analytics.AppUtils.reportEvent(
	                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
	                        item.getLandingUrl(),
	                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
					);
				}
			} else {
				analytics.AppUtils.reportEvent(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.getLandingUrl(),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
				);
			}
			// Cleared before the second step, so the next focus gain counts as an ordinary one
			// unless another request sets it.
			requestPending.set(false);
			Runnable runnable;
			// The second step chooses what runs next. Check 3 failing keeps state 1. Both checks
			// passing opens the offer. Only check 2 failing moves to state 2.
			if (!CommonUtils.checkPlayServices(3, getContext())) {
                state = 1;
				runnable = new androidx.core.app.a_2(PermissionDialog.this, 28);
			} else {
				if (CommonUtils.checkPlayServices(2, getContext())) {
					//相关权限已打开
					if (AppState.getCurrentActivity() == null) {
						return;
					}
					if (listener != null) {
						// A listener of any class other than c_2 throws ClassCastException here;
						// its fields b and c are read as the AdClickHandler and the Offer.
						com.applovin.exoplayer2.a.c_2 callback = (com.applovin.exoplayer2.a.c_2) listener;
						AdClickHandler clickHandler = (AdClickHandler) callback.b;
						Offer offer = (Offer) callback.c;
						analytics.AppUtils.reportEvent(
								AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
								offer.getLandingUrl(),
								AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
						);
						clickHandler.dispatchClick(offer);
						// After the click is dispatched, a Task2 with code 8 is posted to run 500
						// ms later on the main thread.
						MainThreadUtils.postOnMainThread(new Task2(PermissionDialog.this, 8), 500L);
					}
					// Returns whether or not a listener is set, so the state runnable at the end
					// is skipped in this case.
					return;
				}
				//权限没有通过
				if (state == 1) {
					if (requestPending.get()) {
						requestPending.set(false);
					}
					analytics.AppUtils.reportEvent(
							AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
							item.getLandingUrl(),
							JsonBuilder.builderOf("").append(item.getOfferId()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(item.getDisplayTitle()).toString()
					);
				}
				state = 2;
				runnable = new net.pubnative.lite.sdk.vpaid.protocol.a_2(PermissionDialog.this, 1);
			}
			// The runnable from either remaining path goes to the main thread only after state has
			// been updated.
			MainThreadUtils.runOnMainThread(runnable);
		}
	}

	/**
	 * An empty type; its only shown use is the cast in onWindowFocusChanged.
	 */
	public interface DismissCallback {
	}
}
