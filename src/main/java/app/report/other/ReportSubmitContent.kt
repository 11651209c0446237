/*
 * Submits a report. It first sends a Cancelled effect, then, on the IO dispatcher, fetches STS
 * credentials, uploads the picked images to OSS under random keys and posts those keys as a JSON
 * array, together with type, code and description, to one of two report endpoints chosen by mode.
 * The flow emits true on success or false on any exception, and that result reaches the view model
 * as a LoadingEndSuccessProvider effect.
 */
package app.report.other

import android.util.Log
import app.di.AppHelper
import app.flow.AppContext
import app.report.FederationCredentialProvider
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.albevo.music.modules.imagepick.repository.ImageMeta
import com.albevo.music.modules.report.impl.ReportApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import java.util.Locale
import java.util.UUID

class ReportSubmitContent(
    private val viewModel: ReportOtherViewModel,
    private val mode: Int,
    private val type: String,
    private val code: String,
    private val desc: String
) {
    suspend fun submitContent() {
        viewModel.sendEffect { ReportOtherEffect.Cancelled.instance }
        flow {
            val api = AppHelper.getRetrofitClient().create(ReportApi::class.java)
            val imgArray = JSONArray()
            val objectNameArray = ArrayList<String>()
            val images = viewModel.images
            // Uploads run only when the list holds two or more entries; with zero or one entry,
            // imgArray stays empty and "[]" is sent.
            if (images.size > 1) {
                val stsModel = AppHelper.unwrapResult(api.sourceSts("report"))
                val credentialProvider = FederationCredentialProvider(stsModel.accessKeyId, stsModel.accessKeySecret, stsModel.securityToken, stsModel.expiration)
                val ossClient = OSSClient(AppContext.application, stsModel.bucketInfo.endpoint, credentialProvider)
                val iterator = images.iterator()
                while (iterator.hasNext()) {
                    // An entry that is not an ImageMeta throws here, and the catch below turns
                    // that into a false result.
                    val data = iterator.next() as ImageMeta
                    // Entries with this id are neither uploaded nor added to imgArray.
                    if (data.id != "-10000") {
                        val path = data.path
                        // File extension without any query part
                        val suffix = path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.getDefault()).let {
                            // Example: "/x/a.JPG?w=1" gives "jpg?w=1" and then "jpg"; a path with
                            // no dot yields the whole lowercased path.
                            if (it.contains("?")) {
                                Regex("\\?").split(it, 0).toTypedArray()[0]
                            } else {
                                it
                            }
                        }.let { ext ->
                            val config = stsModel.bucketInfo
                            val path2 = config.dir
                            val uuid = UUID.randomUUID().toString()
                            // The dashless 32-character UUID gives each upload its own key, e.g.
                            // dir "d" gives "/d/<uuid>.jpg".
                            Regex("-").replace(uuid, "").let {
                                "/$path2/$it.$ext"
                            }
                        }
                        // The object key is used without its leading slash
                        val path2 = suffix.let {
                            if (it.startsWith("/")) {
                                it.substring(1)
                            } else {
                                it
                            }
                        }
                        // The upload blocks on the IO dispatcher; a failure stops the loop and
                        // skips the report call, while earlier uploads stay in the bucket.
                        ossClient.putObject(PutObjectRequest(stsModel.bucketInfo.bucket, path2, data.path))
                        imgArray.put(path2)
                    }
                }
            }
            // Mode 1 calls report; every other value calls commentReportForExtra.
            if (mode != 1) {
                AppHelper.unwrapResult(api.commentReportForExtra(type, code, imgArray.toString(), desc))
            } else {
                AppHelper.unwrapResult(api.report(type, code, imgArray.toString(), desc))
            }
            emit(true)
        }.flowOn(Dispatchers.IO).catch { exception ->
            Log.e("ReportOtherViewModel", "submitContent $exception", exception)
            // catch sees only upstream exceptions, so the collector receives false instead of the
            // exception.
            emit(false)
        }.collect {
            // Collection runs in the caller's context, because flowOn moves only the upstream work
            // to IO.
            viewModel.sendEffect(LoadingEndSuccessProvider(it))
        }
    }
}
