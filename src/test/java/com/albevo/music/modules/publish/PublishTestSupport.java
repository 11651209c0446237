package com.albevo.music.modules.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.di.AppHelper;
import backend.BackendServer;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.albevo.music.modules.publish.db.PublishDatabase;
import java.util.List;
import publish2.PublishDraftLocal;
import com.albevo.music.modules.publish.pick.VideoPickActivity;
import com.albevo.music.modules.publish.post.VideoPost2Activity;
import com.albevo.music.modules.publish.preview.VideoPreviewActivity;
import user.model.AccountModel;

/** What the publish tests share: the device's videos (MediaStore), the way from the app's start to the pick screen. */
public final class PublishTestSupport {
    private PublishTestSupport() {
    }

    /** The device's media store as the videos the test puts there (one SQLite table the queries run against). */
    public static final class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT, _size INTEGER,"
                    + " date_added INTEGER, date_modified INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, android.os.Bundle queryArgs, android.os.CancellationSignal signal) {
            String sort = android.content.ContentResolver.createSqlSortClause(queryArgs);
            String limit = queryArgs.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0) + ","
                    + queryArgs.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
            return db.query("video", projection, queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
                    queryArgs.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sort, limit);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUrisHolder.withId(uri, db.insert("video", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "video/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("video", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("video", values, selection, args);
        }
    }

    private static final class ContentUrisHolder {
        static Uri withId(Uri uri, long id) {
            return android.content.ContentUris.withAppendedId(uri, id);
        }
    }

    private static Application mediaOf;

    /**
     * A video file of the given size in bytes and length in ms on the device, listed in MediaStore, readable by the
     * player and the metadata retriever (1280x720, a first frame). Returns its path.
     */
    public static String putVideo(String name, long durationMs, int bytes) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (mediaOf != app) {
            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
            mediaOf = app;
        }
        File dir = new File(app.getFilesDir(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] data = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            data[i] = (byte) (i * 31 + name.hashCode());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        String path = file.getPath();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", name.replaceFirst("\\.[^.]*$", ""));
        values.put("mime_type", "video/mp4");
        values.put("_size", bytes);
        long now = System.currentTimeMillis() / 1000;
        values.put("date_added", now);
        values.put("date_modified", now);
        values.put("duration", durationMs);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addFrame(path, 1L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        return path;
    }

    /**
     * The backend stand-in and the host after the first start (consent, guest account), with the account signed in
     * as a login stores it (AppHelper.replaceUserInfo: the login screens end there), since the profile
     * offers "Create video" to a signed-in user only (ProfileFragment, ProfileVideoFragment).
     */
    public static HostActivity startHost() throws InterruptedException {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        signIn();
        // The profile's one-time avatar tip was seen on an earlier visit (its layout belongs to the profile screens).
        app.persist.PersistentManager.InstanceHolder.instance.getPersistent(app.profile.flow.ProfileTab.class)
                .putBool("avatarTipped", true);
        return host;
    }

    /** Signs the guest account in as a login stores it (the post screen's "Post" asks a guest to log in first). */
    public static void signIn() throws InterruptedException {
        BackendServer.Account a = account();
        Thread login = new Thread(() -> AppHelper.replaceUserInfo(new AccountModel(String.valueOf(a.uid), a.accessToken,
                a.refreshToken, "", a.nickName, "email", 0, "", "", 0, "", a.registerTime, false, false, "", "")));
        login.start();
        login.join();
    }

    /** The account the app signed in with (the guest). */
    public static BackendServer.Account account() {
        BackendServer backend = BackendServer.start();
        synchronized (backend.accounts) {
            return backend.accounts.values().iterator().next();
        }
    }

    /**
     * The way a user starts a post: the "Me" tab, whose works list is empty, offers "Create video"; its tap opens
     * /video/pick, whose activity comes up with the video permission granted.
     */
    public static <T extends Activity> T openPick(HostActivity host, Class<T> pickClass) throws InterruptedException {
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the tabs", () -> AppStart.findText(root, "Me") != null);
        tap(root, "Me");
        AppStart.waitFor("the create-video button", () -> AppStart.findText(root, "Create video") != null);
        tap(root, "Create video");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return startNext(host, pickClass);
    }

    /** From the host to the full-screen preview of the video whose grid label (its length) is the text. */
    public static VideoPreviewActivity openPreview(HostActivity host, String length) throws InterruptedException {
        return openPreview(openPick(host, VideoPickActivity.class), length);
    }

    /** From the pick screen to the full-screen preview of the video whose grid label (its length) is the text. */
    public static VideoPreviewActivity openPreview(VideoPickActivity pick, String length) throws InterruptedException {
        View root = pick.getWindow().getDecorView();
        AppStart.waitFor("the video in the grid", () -> AppStart.findText(root, length) != null);
        View item = AppStart.findText(root, length);
        while (item.findViewById(R$id.cover) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R$id.cover).performClick();
        return startNext(pick, VideoPreviewActivity.class);
    }

    /** From the host through the pick and the preview's "Next" to the post screen for the video of that length. */
    public static VideoPost2Activity openPost(HostActivity host, String length) throws InterruptedException {
        return openPost(openPick(host, VideoPickActivity.class), length);
    }

    /** From the pick screen through the preview's "Next" to the post screen for the video of that length. */
    public static VideoPost2Activity openPost(VideoPickActivity pick, String length) throws InterruptedException {
        VideoPreviewActivity preview = openPreview(pick, length);
        tap(preview.getWindow().getDecorView(), "Next");
        return startNext(preview, VideoPost2Activity.class);
    }

    /** WorkManager under its test driver (synchronous executor), as the publish chain runs on it. */
    public static void initWork() {
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor()).build();
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), config);
    }

    /** Runs a draft's chain: each of its works has its constraint (a network) met once it is due, until all ended. */
    public static void runChain(String draftId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager work = WorkManager.getInstance(app);
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        AppStart.waitFor("the publish chain", () -> {
            List<WorkInfo> infos;
            try {
                infos = work.getWorkInfosByTag(draftId).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            boolean done = infos.size() == 5;
            for (WorkInfo info : infos) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    driver.setAllConstraintsMet(info.getId());
                }
                done &= info.getState().isFinished();
            }
            return done;
        });
    }

    /** The drafts in the publish database (off the main thread, as Room wants): the one of the id, or all unfinished. */
    public static PublishDraftLocal draft(String draftId) throws InterruptedException {
        PublishDraftLocal[] found = new PublishDraftLocal[1];
        Thread read = new Thread(() -> found[0] = PublishDatabase.Companion.getInstance().publishDao().getDraftById(draftId));
        read.start();
        read.join();
        return found[0];
    }

    public static List<PublishDraftLocal> unfinishedDrafts() throws InterruptedException {
        List<PublishDraftLocal> found = new java.util.ArrayList<>();
        Thread read = new Thread(() -> found.addAll(PublishDatabase.Companion.getInstance().publishDao().getAllDrafts()));
        read.start();
        read.join();
        return found;
    }

    /** Writes the caption on the post screen and taps "Post"; returns the draft it stored. */
    public static PublishDraftLocal post(VideoPost2Activity post, String caption) throws InterruptedException {
        post.getPostEditor().getEditText().setText(caption);
        post.getNextButton().performClick();
        List<PublishDraftLocal> drafts = new java.util.ArrayList<>();
        AppStart.waitFor("the draft", () -> {
            try {
                drafts.clear();
                drafts.addAll(unfinishedDrafts());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return !drafts.isEmpty();
        });
        return drafts.get(0);
    }

    /** The text of the latest toast (the app's toasts carry their own text view). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = new java.util.ArrayList<>();
            collectTexts(toast.getView(), texts);
            return String.join(" ", texts);
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static void collectTexts(View view, List<String> into) {
        if (view instanceof android.widget.TextView) {
            into.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Starts the activity the given one started last (as the system would), which must be of the class. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppStart.waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Taps the shown view with the text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing to tap: " + text, view != null && view.performClick());
    }
}
