/*
 * Drives an avatar change from the own profile: the edit screen, the gallery over MediaStore, the
 * crop, the upload, and the profile header showing the new URL. Images is registered as the
 * MediaStore provider and holds the test's picture in an in-memory SQLite table, so the picker's
 * queries read that table. Each screen is built from the Intent the previous one started, and each
 * result Intent is handed back with receiveResult in reverse order: crop to gallery, gallery to
 * edit screen, edit screen to host. The upload's end is seen on the backend account, whose avatar
 * becomes an http URL whose stored bytes decode to a 200x200 bitmap.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.imagepick.crop.ImageCropActivity;
import com.albevo.music.modules.imagepick.pick.ImagePickActivity;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.StsRoutes;
import coil.util.CoilUtils;

/** Changing the avatar: edit screen -> gallery (MediaStore) -> crop -> upload (STS token, OSS) -> /Me/avatar -> the profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    /** The device's MediaStore images as the test puts them there (one SQLite table the picker's query runs against). */
    public static final class Images extends ContentProvider {
        /**
         * Created in onCreate and used by every query, insert, update and delete of the provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLiteDatabase create an in-memory database, so the table starts
            // empty for each test run.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, height INTEGER, width INTEGER,"
                    + " _size INTEGER, mime_type TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The older query form passes the caller's selection, arguments and sort order
            // straight to SQLite and ignores the Uri.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            // The Bundle form reads paging from the query arguments and turns it into SQLite's
            // "offset,limit" text. For example, offset 0 and limit 30 give "0,30"; with no limit
            // the count is Integer.MAX_VALUE. Selection arguments in this form are ignored.
            String limit = queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) + ","
                    + queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
            return db.query("images", projection, null, null, null, null, ContentResolver.createSqlSortClause(queryArgs), limit);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the Uri, so the first image inserted comes back as the
            // content Uri ending in /1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as an image type.
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }
    }

    @Test
    public void pickCropUploadAndTheProfileShowsTheNewAvatar() throws Exception {
        // The image is put in before anything starts, so the gallery finds it on its first query.
        putImage("beach.png", 400, 300);
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        UserProfileLayout profile = ProfileUser.find(root, UserProfileLayout.class);
        // On the own profile this button starts the edit screen for a result, as the wait below
        // shows.
        profile.getFollowButton().performClick();
        ShadowActivity.IntentForResult[] edit = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the edit screen", () -> (edit[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        UpdateUserInfoActivity info = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit[0].intent).setup().get();

        // the avatar's list: choose from the gallery
        info.getAvatarView().getValue().performClick();
        tapInDialog(info, "Choose from gallery");
        ShadowActivity.IntentForResult forPick = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull(forPick);
        assertEquals(ImagePickActivity.class.getName(), forPick.intent.getComponent().getClassName());

        // the gallery grid lists the image; tapping it opens the crop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickActivity pick = Robolectric.buildActivity(ImagePickActivity.class, forPick.intent).setup().get();
        RecyclerView grid = pick.instance.viewBinding.recyclerView;
        AppStart.waitFor("the image in the grid", () -> grid.findViewHolderForAdapterPosition(0) != null);
        // Only the one image from putImage is in the table, so the grid has exactly one item.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult forCrop = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), forCrop.intent.getComponent().getClassName());

        // the crop: Done cuts the square and hands its file back through the gallery to the edit screen
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, forCrop.intent).setup().get();
        ProfileUser.tap(crop.getWindow().getDecorView(), "Done");
        AppStart.waitFor("the crop", crop::isFinishing);
        // The crop's result goes to the gallery first; the gallery then finishes with its own
        // result, which goes to the edit screen.
        shadowOf(pick).receiveResult(forCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        AppStart.waitFor("the gallery closes", pick::isFinishing);
        shadowOf(info).receiveResult(forPick.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // the upload: the stand-in storage holds the cropped square at the URL the account now has
        AppStart.waitFor("the new avatar", () -> me.avatar.startsWith("http"));
        byte[] stored = StsRoutes.bytesAt(me.avatar);
        assertNotNull(stored);
        Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 400x300 source is expected to come back as a 200x200 square.
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());

        // back on the profile, the header loads the new avatar's URL
        info.finish();
        // Finishing the edit screen sets its result, and handing it to the host is what makes the
        // profile reload the header.
        shadowOf(host).receiveResult(edit[0].intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        ImageView header = (ImageView) profile.getHeaderView().avatarView.getValue();
        // Coil's last request for the header's image must be for the account's new avatar URL,
        // compared as a string.
        AppStart.waitFor("the header's avatar", () -> CoilUtils.result(header) != null
                && me.avatar.equals(String.valueOf(CoilUtils.result(header).getRequest().getData())));
    }

    /** A PNG of the size in the app's files, listed in MediaStore's images. */
    private static void putImage(String name, int width, int height) throws Exception {
        // Registering Images under MediaStore's authority routes queries on MediaStore Uris, such
        // as the external images Uri, to it.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The compress call must succeed, or the file would not be a readable PNG.
            assertTrue(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("width", width);
        values.put("height", height);
        values.put("_size", file.length());
        values.put("mime_type", "image/png");
        // MediaStore keeps date_modified in seconds, hence the division of the milliseconds by
        // 1000.
        values.put("date_modified", System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Taps the text in the shown dialog fragment of the activity. */
    private static void tapInDialog(androidx.fragment.app.FragmentActivity activity, String text) throws Exception {
        View[] found = new View[1];
        // The dialog fragment and its window appear after the tap, so the search is polled until
        // the text is found in one of them.
        AppStart.waitFor("a dialog with " + text, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment d && d.getDialog() != null) {
                    found[0] = AppStart.findText(d.getDialog().getWindow().getDecorView(), text);
                    if (found[0] != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        // The found view is stored by the condition, and the tap searches from its dialog window's
        // root.
        ProfileUser.tap(found[0].getRootView(), text);
    }
}
