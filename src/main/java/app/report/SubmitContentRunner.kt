/*
 * Submits a report. When the view model holds more than one image entry, it fetches temporary
 * credentials, uploads each real image to object storage and collects the generated object keys
 * into a JSON array. It then posts the report with that array and the description. The work runs
 * on the IO dispatcher, and the view model gets a loading effect first and one ToLoadingEndState
 * at the end: true on success, false after any failure.
 */
package app.report

import android.util.Log
import app.di.AppHelper
import app.flow.AppContext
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

class SubmitContentRunner(
    private val viewModel: ReportContentViewModel
) {

    suspend fun submitContent(mode: Int, type: String, code: String, desc: String) {
        // Sent before the flow starts, so the loading state shows on both the success and the
        // failure path.
        viewModel.sendEffect { LoadingState.Loading.INSTANCE }
        flow {
            val reportApi = AppHelper.getRetrofitClient().create(ReportApi::class.java)
            val metaList = ArrayList<ImageMeta>()
            var array = JSONArray()
            // With one entry or none, nothing is uploaded and the report sends "[]" as its image
            // list.
            if (viewModel.imageList.size > 1) {
                val result = reportApi.sourceSts("report")
                val sourceSts = AppHelper.unwrapResult(result)
                val credentialProvider = FederationCredentialProvider(sourceSts.accessKeyId, sourceSts.accessKeySecret, sourceSts.securityToken, sourceSts.expiration)
                val ossClient = OSSClient(AppContext.application, sourceSts.bucketInfo.endpoint, credentialProvider)
                for (imageModel in viewModel.imageList) {
                    var objectKey: String
                    if (imageModel.id == "-10000")
                        continue
                    // The extension is taken after the last dot, lowercased and cut at any "?", so
                    // "a/b.JPG?x=1" gives "jpg". A path with no dot yields the whole path.
                    var ext = imageModel.path.substring(imageModel.path.lastIndexOf(".") + 1)
                    ext = ext.lowercase(Locale.getDefault())
                    if (ext.contains("?")) {
                        ext = ext.split(Regex("\\?")).toTypedArray()[0]
                    }
                    objectKey = "/${sourceSts.bucketInfo.dir}/${UUID.randomUUID().toString().replace("-", "")}.${ext}"
                    // The key template always starts with "/", so one leading slash is stripped
                    // before the upload.
                    if (objectKey.startsWith("/")) {
                        objectKey = objectKey.substring(1)
                    }
                    ossClient.putObject(PutObjectRequest(sourceSts.bucketInfo.bucket, objectKey, imageModel.path))
                    array = array.put(objectKey)
                }
            }
            // Mode 1 calls report, and every other value calls commentReportForExtra.
            if (mode != 1) {
                val result = reportApi.commentReportForExtra(type, code, array.toString(), desc)
                AppHelper.unwrapResult(result)
            } else {
                val result = reportApi.report(type, code, array.toString(), desc)
                AppHelper.unwrapResult(result)
            }
            emit(true)
        }.flowOn(Dispatchers.IO)
        .catch {
            Log.e("ReportContentViewModel", "submitContent $it", it)
            emit(false)
        }.collect {
            viewModel.sendEffect(ToLoadingEndState(it))
        }
    }
}
