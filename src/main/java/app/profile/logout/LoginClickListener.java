/*
 * Click handler for the logout page's login text; the base class throttles clicks with 1000 passed
 * in. A click starts the login screen for a result through a headless LoginResultFragment, found
 * by tag or added once, whose listener forwards the outcome to a ReportFragmentCallback for this
 * fragment.
 */
package app.profile.logout;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albevo.music.modules.login.LoginActivity;

import login.LoginResultFragment;
import login.LoginResultListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class LoginClickListener extends ThrottledClickListener {
	public final LogoutFragment fragment;
	public final View textView;

	@Override
	public final void onClickThrottled(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		Activity activity = fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		ReportFragmentCallback reportFragmentCallback = new ReportFragmentCallback(fragment);
		LoginResultListener resultHandler = new LoginResultListener(reportFragmentCallback);
		FragmentManager fragmentManager = activity.getFragmentManager();
		// Reuse the headless result fragment if it is already attached
		LoginResultFragment loginResultFragment = (LoginResultFragment) fragmentManager.findFragmentByTag( "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag" );
		if (loginResultFragment == null) {
			loginResultFragment = new LoginResultFragment();
			fragmentManager.beginTransaction().add(loginResultFragment, "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag").commit();
			// Runs the add now so the fragment is attached before startActivityForResult is called
			// on it below.
			fragmentManager.executePendingTransactions();
		}
		// Replaced on every click, so a reused result fragment reports to the LogoutFragment of
		// the latest click.
		loginResultFragment.listener = resultHandler;
		// 100 is the request code this login start uses.
		loginResultFragment.startActivityForResult(new Intent(activity, LoginActivity.class), 100);
	}

	public LoginClickListener(TextView textView, LogoutFragment logoutFragment) {
		super(1000);
		this.fragment = logoutFragment;
		this.textView = textView;
	}
}
