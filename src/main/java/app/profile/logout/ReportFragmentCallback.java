/*
 * Receives the login result and passes it to LogoutFragment's parent fragment when that parent
 * implements LoginReportListener: true on success, false on cancel. With no parent, or a parent of
 * another type, the result is dropped.
 */
package app.profile.logout;

import androidx.fragment.app.Fragment;

import login.LoginResultCallback;

public final class ReportFragmentCallback implements LoginResultCallback {
	public final LogoutFragment fragment;

	public ReportFragmentCallback(LogoutFragment logoutFragment) {
		this.fragment = logoutFragment;
	}

	@Override
	public final void onCancel() {
		Fragment parentFragment = fragment.getParentFragment();
		LoginReportListener loginReportListener = parentFragment instanceof LoginReportListener
						? (LoginReportListener) parentFragment : null;
		if (loginReportListener != null) {
			loginReportListener.onReportVisibility(false);
		}
	}

	@Override
	public final void onSuccess() {
		Fragment parentFragment = fragment.getParentFragment();
		LoginReportListener loginReportListener = parentFragment instanceof LoginReportListener
						? (LoginReportListener) parentFragment : null;
		if (loginReportListener != null) {
			loginReportListener.onReportVisibility(true);
		}
	}
}
