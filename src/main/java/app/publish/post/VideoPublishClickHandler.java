/*
 * Handles the publish button on VideoPostActivity, the variant that posts no tags or topics. After
 * rejecting blank text, it logs an "element_click" analytics event. It then either starts login
 * through a headless result fragment, with TitleTriggerListener retrying the click on success, or
 * dispatches a PostWork intent with the trimmed text and empty tag and topic lists to the
 * activity's view model.
 */
package app.publish.post;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albevo.music.modules.login.LoginActivity;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.albevo.music.modules.publish.post.VideoPostActivity;

import app.di.AppHelper;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import app.ui2.ToastKt;
import kotlin.collections.EmptyList;
import dialog.MviViewModel;
import login.LoginResultCallback;
import login.LoginResultFragment;
import login.LoginResultListener;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class VideoPublishClickHandler extends ThrottledClickListener {

    public final VideoPostActivity activity;

    public final View view;

    public VideoPublishClickHandler(TextView textView, VideoPostActivity videoPostActivity) {
        super(1000);
        this.view = textView;
        this.activity = videoPostActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        VideoPostActivity videoPostActivity = this.activity;
        // Whitespace-only text trims to zero length and stops here with a toast, before tracking
        // or login.
        if (StringsKt.trim(videoPostActivity.getEditText().getText().toString()).toString().length() == 0) {
            ToastKt.showSimpleToast(this.activity, R$string.music_publish_upload_error_content_empty_hint);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Payload keys channel, page_title and element_name take string resources; a
            // JSONException is rethrown unchecked.
            jSONObject.putOpt("channel", textView.getContext().getString(R$string.music_publish_track_channel_edit));
            jSONObject.putOpt("page_title", textView.getContext().getString(R$string.music_publish_track_page_title_publish));
            jSONObject.putOpt("element_name", textView.getContext().getString(R$string.music_publish_track_element_name_publish));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        AnalyticsTracker.queue.track("element_click", jSONObject);
        // Only login state 1 goes on to posting; any other value opens login, and this click does
        // not post.
        if (AppHelper.getLoginState() != 1) {
            VideoPostActivity host = this.activity;
            LoginResultCallback callback = new TitleTriggerListener(host);
            Intrinsics.checkNotNullParameter(host, "activity");
            int i = LoginResultFragment.REQUEST_CODE;
            LoginResultListener listener = new LoginResultListener(callback);
            FragmentManager fragmentManager = host.getFragmentManager();
            // Looking the fragment up by tag first keeps a single result fragment attached across
            // repeated clicks.
            Fragment resultFragment = fragmentManager.findFragmentByTag("com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag");
            if (resultFragment == null) {
                resultFragment = new LoginResultFragment();
                fragmentManager.beginTransaction().add(resultFragment, "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag").commit();
                // Makes the add complete now, so the fragment is attached before it starts
                // LoginActivity below.
                fragmentManager.executePendingTransactions();
            }
            LoginResultFragment loginResultFragment = (LoginResultFragment) resultFragment;
            // The newest callback replaces any earlier one on the shared fragment.
            loginResultFragment.listener = listener;
            loginResultFragment.startActivityForResult(new Intent(host, LoginActivity.class), 100);
            return;
        }
        MviViewModel viewModel = videoPostActivity.getViewModel();
        VideoPostActivity videoPostActivity2 = this.activity;
        VideoMeta videoMeta = videoPostActivity2.videoMeta;
        if (videoMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoMeta");
            throw null;
        }
        // Trimmed the same way as the empty check, so the posted title has no surrounding
        // whitespace.
        String string = StringsKt.trim(videoPostActivity2.getEditText().getText().toString()).toString();
        // One shared empty list fills both tags and topics, so every post from this screen carries
        // neither.
        EmptyList emptyList = EmptyList.INSTANCE;
        viewModel.dispatchIntent(new PostIntent.PostWork(videoMeta, string, emptyList, emptyList));
    }

    // Rethrows a checked exception unchanged, since the click callback cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked JSONException escapes without
        // wrapping.
        throw (T) thrown;
    }
}
