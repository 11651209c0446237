/*
 * Scans external storage with FileWalker, skipping whiteDir, and asks the types in firstGroups to
 * recognise each non-empty file as a JunkFile. FileScanCallback switches between the two group
 * lists on each call, using the shared sendOne flag. The list being sent goes to ScanResultMapper
 * along with the current file. A match is added to that list first and to the other list
 * afterwards, so both lists collect every match. The channel is closed once the walk returns.
 */
package junk

import android.app.Activity
import android.os.Environment
import android.util.Log
import app.ads8.FileWalker
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ScanJunkContinuation(private val whiteDir: List<String>,
                           private val firstGroups: List<JunkGroup>,
                           private val context: Activity,
                           private val sendOne: Ref.BooleanRef,
                           private val secondGroups: List<JunkGroup>) {

   suspend operator fun invoke(scope: ProducerScope<JunkModel>) {
        Log.d(JunkCollector.TAG, "${Thread.currentThread().name}thread name =")
        val fileCallback = FileScanCallback(firstGroups, context, sendOne, secondGroups, scope)
        val walker = FileWalker(whiteDir)
        walker.walk(Environment.getExternalStorageDirectory(), fileCallback)
        // Closing before awaitClose means the await returns at once instead of keeping the
        // producer open.
        scope.channel.close()
        try {
            scope.awaitClose(AwaitCloseAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
   }
}

   class FileScanCallback(private val firstGroups: List<JunkGroup>, private val context: Activity, private val sendOne: Ref.BooleanRef, private val secondGroups: List<JunkGroup>,
   private val channel: ProducerScope<JunkModel>) : (File) -> Unit {

        override operator fun invoke(it: File) {
            // Zero-length files are skipped before any detection runs.
            if (it.length() == 0L) return
            Log.d("MainActivityxxx","scanjunkxxxxx")
            var junk: JunkFile? = null
            // The first group whose type returns a file wins, and later groups are not tried.
            for (type in firstGroups) {
                junk = type.type.createFile(context, it)
                if (junk != null) {
                    break
                }
            }
            val c = ScanResultMapper(channel, it)
            // Example: with the flag false, the match joins firstGroups, firstGroups is sent, and
            // the flag turns true before the match joins secondGroups. On the next file,
            // secondGroups is sent and the flag turns false.
            if (!sendOne.element) {
                if (junk != null) {
                    JunkCollector.addToGroup(firstGroups,junk)
                }
                c.invoke(firstGroups)
                sendOne.element = true
                if (junk != null) {
                    JunkCollector.addToGroup(secondGroups,junk)
                }
            } else {
                if (junk != null) {
                    JunkCollector.addToGroup(secondGroups,junk)
                }
                c.invoke(secondGroups)
                sendOne.element = false
                if (junk != null) {
                    JunkCollector.addToGroup(firstGroups, junk)
                }
            }
        }
   }

   /**
    * Passed as the awaitClose block, so closing only writes a log line.
    */
   object AwaitCloseAction: () -> Unit{

        override operator fun invoke() {
            Log.d(JunkCollector.TAG, "await close")
        }
   }
