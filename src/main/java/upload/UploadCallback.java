/*
 * Bridges the VOD upload client's callbacks to a coroutine waiting on a publish draft's video
 * upload. Success resumes the continuation with true; failure and token expiry resume it with
 * false, and failure also records status 3, the error message and a localized tip on the draft.
 * Progress events store the uploaded video bytes, save the draft to the publish database and
 * report an overall percentage, counting cover and video bytes, to the WorkManager worker. When an
 * upload starts, the client is given the upload auth and address from the VideoStsModel.
 */
package upload;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.db.PublishDatabase;
import com.albevo.music.modules.publish.worker.PublishUploadVideoWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.flow.AppContext;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import publish2.PublishDraftLocal;
import app.publish.model.VideoStsModel;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;

public final class UploadCallback extends VODUploadCallback {
	public final Continuation<Boolean> continuation;
	public final PublishDraftLocal publishDraft;
	public final PublishUploadVideoWorker worker;
	public final VODUploadClient uploadClient;
	/**
	 * May be null; onUploadStarted then passes null for both auth and address.
	 */
	public final VideoStsModel uploadAuth;

	@Override
	public final void onUploadFailed(UploadFileInfo info, String code, String message) {
		Intrinsics.checkNotNullParameter(info, "info");
		Intrinsics.checkNotNullParameter(code, "code");
		Intrinsics.checkNotNullParameter(message, "message");
		String logMessage = "vod onUploadFailed: " + code + ", " + message;
		Intrinsics.checkNotNullParameter(logMessage, "message");
		Log.e("publish", logMessage);
		publishDraft.setStatus(3);
		publishDraft.setError(message);
		PublishDraftLocal draft = this.publishDraft;
		Context context = AppContext.appContext;
		// The tip needs the app context; if it was never set this throws and the continuation is
		// not resumed.
		if (context != null) {
			String string = context.getString(R$string.music_publish_upload_error_default_tip);
			Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin…upload_error_default_tip)");
			draft.setShowError(string);
			continuation.resumeWith(Boolean.FALSE);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("appContext");
			throw null;
		}
	}

	@Override
	public final void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
		Intrinsics.checkNotNullParameter(info, "info");
		// Only the video count comes from this callback; the cover count is read from the draft as
		// already stored.
		publishDraft.setUploadedVideoSize(uploadedSize);
		PublishDraftLocal publishDraftLocal = this.publishDraft;
		Intrinsics.checkNotNullParameter(publishDraftLocal, "publishDraftLocal");
		// The draft is saved on every progress event, so stored progress follows the upload.
		PublishDatabase.Companion.getInstance().publishDao().insertDraft(publishDraftLocal);
		// Overall percentage from the uploaded cover and video bytes
		BigDecimal bigDecimal = BigDecimal.valueOf(publishDraft.getUploadedCoverSize());
		Intrinsics.checkNotNullExpressionValue(bigDecimal, "valueOf(publishDraft.uploadedCoverSize)");
		BigDecimal valueOf = BigDecimal.valueOf(publishDraft.getUploadedVideoSize());
		Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(\n               …hDraft.uploadedVideoSize)");
		BigDecimal add = bigDecimal.add(valueOf);
		Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
		// Example: cover 200 and video 133 bytes of a total 1000 gives 333 × 100.0 = 33300.0,
		// divided by 1000 at the product's one decimal place, half up, giving 33.3; a total of 0
		// makes divide throw ArithmeticException.
		BigDecimal bigDecimalDivide = add.multiply(BigDecimal.valueOf(100.0)).divide(BigDecimal.valueOf(publishDraft.getTotalUploadSize()), RoundingMode.HALF_UP);
		// intValue drops the decimal, so 33.3 is reported as 33.
		int iIntValue = bigDecimalDivide.intValue();
		publishDraft.getClass();
		publishDraft.getClass();
		publishDraft.getClass();
		ListenableWorker listenableWorker = worker;
		// Published under the key "progress" as an Integer percentage.
		Pair[] pairArr = { new Pair("progress", Integer.valueOf(iIntValue)) };
		Data.Builder builder = new Data.Builder();
		for (int i = 0; i < 1; i++) {
			Pair pair2 = pairArr[i];
			builder.put((String) pair2.getFirst(), pair2.getSecond());
		}
		Data dataBuild = builder.build();
		Intrinsics.checkNotNullExpressionValue(dataBuild, "dataBuilder.build()");
		listenableWorker.setProgressAsync(dataBuild);
		if (totalSize > 0) {
			long j = 100 * uploadedSize / totalSize;
		}
	}

	@Override // com.alibaba.sdk.android.vod.upload.VODUploadCallback
	public final void onUploadRetry(String code, String message) {
		Intrinsics.checkNotNullParameter(code, "code");
		Intrinsics.checkNotNullParameter(message, "message");
	}

	@Override // com.alibaba.sdk.android.vod.upload.VODUploadCallback
	public final void onUploadRetryResume() {
	}

	@Override
	public final void onUploadStarted(UploadFileInfo uploadFileInfo) {
		Intrinsics.checkNotNullParameter(uploadFileInfo, "uploadFileInfo");
		VODUploadClient vODUploadClient = uploadClient;
		VideoStsModel videoStsModel = this.uploadAuth;
		String uploadAuth = videoStsModel != null ? videoStsModel.getUploadAuth() : null;
		VideoStsModel videoStsModel2 = this.uploadAuth;
		vODUploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, videoStsModel2 != null ? videoStsModel2.getUploadAddress() : null);
	}

	@Override
	public final void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
		Intrinsics.checkNotNullParameter(info, "info");
		Intrinsics.checkNotNullParameter(result, "result");
		info.toString();
		result.toString();
		continuation.resumeWith(Boolean.TRUE);
	}

	@Override
	public final void onUploadTokenExpired() {
		// Token expiry ends the wait with false without changing the draft, unlike onUploadFailed.
		continuation.resumeWith(Boolean.FALSE);
	}

	public UploadCallback(Continuation continuation, PublishDraftLocal publishDraftLocal, PublishUploadVideoWorker publishUploadVideoWorker, VODUploadClientImpl uploadClientImpl, VideoStsModel videoStsModel) {
		super();
		this.continuation = continuation;
		this.publishDraft = publishDraftLocal;
		this.worker = publishUploadVideoWorker;
		this.uploadClient = uploadClientImpl;
		this.uploadAuth = videoStsModel;
	}
}
