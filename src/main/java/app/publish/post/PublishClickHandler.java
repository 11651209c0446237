/*
 * Handles the publish button on VideoPost2Activity. A throttled click first rejects blank post
 * text with a toast, then records an "element_click" analytics event, then branches on login
 * state. A logged-out user is sent to LoginActivity through a headless result fragment, whose
 * success callback clicks the next button again. A logged-in user's post is packed into a PostWork
 * intent and dispatched to the activity's VideoPostViewModel. The editor, tag bar, mention list
 * and videoMeta are all read at click time, so the post reflects the latest selection.
 */
package app.publish.post;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albevo.music.modules.login.LoginActivity;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

import app.di.AppHelper;
import app.publish.model.PublishTagModel;
import app.publish.model.PublishTopicModel;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import app.ui2.ToastKt;
import kotlin.collections.EmptyList;
import dialog.MviViewModel;
import login.LoginResultCallback;
import login.LoginResultFragment;
import login.LoginResultListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

import java.util.List;

public final class PublishClickHandler extends ThrottledClickListener {

    public final VideoPost2Activity activity;

    public final View view;

    public PublishClickHandler(TextView textView, VideoPost2Activity videoPost2Activity) {
        super(1000);
        this.view = textView;
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        VideoPost2Activity videoPost2Activity = this.activity;
        // Whitespace-only text trims to length zero and counts as empty, so nothing is tracked, no
        // login starts and nothing is posted.
        if (StringsKt.trim(videoPost2Activity.getPostEditor().getEditText().getText().toString()).toString().length() == 0) {
            ToastKt.showSimpleToast(this.activity, R$string.music_publish_upload_error_content_empty_hint);
            return;
        }
        // The event payload takes three string resources. A JSONException from putOpt is rethrown
        // unchecked rather than swallowed.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("channel", textView.getContext().getString(R$string.music_publish_track_channel_edit));
            jSONObject.putOpt("page_title", textView.getContext().getString(R$string.music_publish_track_page_title_publish));
            jSONObject.putOpt("element_name", textView.getContext().getString(R$string.music_publish_track_element_name_publish));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        AnalyticsTracker.queue.track("element_click", jSONObject);
        // Only login state 1 goes on to posting; any other value routes to the login flow, and the
        // post is not sent on this click.
        if (AppHelper.getLoginState() != 1) {
            VideoPost2Activity host = this.activity;
            // TitleClickTrigger calls the next button's click on successful login, so the flow
            // restarts from the empty-text check; cancelling does nothing.
            LoginResultCallback callback = new TitleClickTrigger(host);
            Intrinsics.checkNotNullParameter(host, "activity");
            int i = LoginResultFragment.REQUEST_CODE;
            LoginResultListener listener = new LoginResultListener(callback);
            FragmentManager fragmentManager = host.getFragmentManager();
            // A fragment already attached under this tag is reused, so repeated clicks keep a
            // single result fragment instead of adding new ones.
            Fragment resultFragment = fragmentManager.findFragmentByTag("com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag");
            if (resultFragment == null) {
                resultFragment = new LoginResultFragment();
                fragmentManager.beginTransaction().add(resultFragment, "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag").commit();
                // Forces the add to complete now, so the fragment is attached before
                // startActivityForResult is called on it below.
                fragmentManager.executePendingTransactions();
            }
            LoginResultFragment loginResultFragment = (LoginResultFragment) resultFragment;
            // The listener is overwritten on each click, so only the newest callback receives the
            // login result.
            loginResultFragment.listener = listener;
            // Starting LoginActivity from the fragment, with request code 100, delivers the result
            // to the fragment and its listener rather than to the activity.
            loginResultFragment.startActivityForResult(new Intent(host, LoginActivity.class), 100);
            return;
        }
        // The cast narrows the activity's owned view model to VideoPostViewModel, whose
        // handleIntent processes PostWork.
        MviViewModel viewModel = (VideoPostViewModel) videoPost2Activity.ownerViewModel.getValue();
        VideoPost2Activity videoPost2Activity2 = this.activity;
        VideoMeta videoMeta = videoPost2Activity2.videoMeta;
        if (videoMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoMeta");
            throw null;
        }
        // Trimmed the same way as in the empty check, so the posted title has no leading or
        // trailing whitespace.
        String string = StringsKt.trim(videoPost2Activity2.getPostEditor().getEditText().getText().toString()).toString();
        PublishTagModel publishTagModel = videoPost2Activity.getTopicList().selectedTag;
        // A single selected tag becomes a one-item list, and no selection becomes an empty list.
        // For example, a chosen tag with no topic gives tags=[tag] and topics=[].
        List tagList = publishTagModel != null ? CollectionsKt.listOf(publishTagModel) : EmptyList.INSTANCE;
        PublishTopicModel publishTopicModel = videoPost2Activity.getMentionList().selectedTopic;
        List topicList = publishTopicModel != null ? CollectionsKt.listOf(publishTopicModel) : EmptyList.INSTANCE;
        viewModel.dispatchIntent(new PostIntent.PostWork(videoMeta, string, tagList, topicList));
    }

    // Rethrows a checked exception unchanged, since the click callback cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original exception escapes
        // without wrapping. The RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
