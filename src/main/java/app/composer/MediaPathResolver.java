/*
 * Queries a content Uri through the ContentResolver for the single "_data" column, with an
 * optional selection and its arguments, and returns the first row's value as a string. It returns
 * null when the query gives no cursor or no rows.
 */
package app.composer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MediaPathResolver {
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};

        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, (String)null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's result
                // lacks the column.
                int index = cursor.getColumnIndexOrThrow(column);
                String path = cursor.getString(index);
                // Returning from inside try still runs the finally block, so the cursor is closed
                // on both the found path and the exception path.
                return path;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return null;
    }
}
