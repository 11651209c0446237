/*
 * Walks a directory tree depth-first, calling the callback on each visited entry and collecting it
 * into one list. Visited entries are the root, each file, and each subdirectory not listed in
 * whiteDirs. A listed directory is skipped together with everything under it. Entries come in
 * listFiles order, with each subdirectory followed by its own contents. getInstance gives a lazily
 * created shared walker whose list is empty.
 */
package app.ads8;

import android.util.Log;

import junk.FileScanCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class FileWalker {
    public static FileWalker instance;
    // Holds the white-listed directories (none for the no-argument constructor)
    public Object whiteDirs;
    public Object logTag;

    public FileWalker() {
        whiteDirs = new ArrayList<String>();
        logTag = FileWalker.class.getName();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FileWalker getInstance() {
        FileWalker current = FileWalker.instance;
        if (current == null) {
            current = new FileWalker();
            FileWalker.instance = current;
        }
        return current;
    }

    /**
     * The Kotlin check throws on a null list before it is stored.
     */
    public FileWalker(List<String> whiteDirs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whiteDirs, "whiteDirs");
        this.whiteDirs = whiteDirs;
        logTag = FileWalker.class.getName();
    }

    public final ArrayList walk(File root, FileScanCallback callback) {
        ArrayList result = new ArrayList();
        // The root is reported and collected even when it is a file or a listed directory; only
        // children are checked against whiteDirs.
        callback.invoke(root);
        result.add(root);
        // listFiles returns null for a plain file or an unreadable directory, which leaves only
        // the root in the result.
        File[] children = root.listFiles();
        if (children != null) {
            int length = children.length;
            int i = 0;
            while (i < length) {
                File child = children[i];
                Log.d((String) logTag, kotlin.jvm.internal.Intrinsics.stringPlus("file path = ", child.getAbsolutePath()));
                if (child.isDirectory()) {
                    // Matching uses exact absolute paths, so an entry that differs by a trailing
                    // separator does not exclude the directory.
                    if (!((List)whiteDirs).contains(child.getAbsolutePath())) {
                        // Recursion depth follows the tree depth; each call builds its own list,
                        // which is merged into this one.
                        ArrayList sub = walk(child, callback);
                        result.addAll(sub);
                    }
                } else {
                    callback.invoke(child);
                    result.add(child);
                }
                i++;
            }
        }
        return result;
    }
}
