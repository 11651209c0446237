package host

import app.config3.InitData
import app.di.AppHelper
import com.albevo.music.host.data.HostApi

/** The host's start data from the backend (/home/init). */
object HostRepository {

	suspend fun requestInitData(): InitData =
		AppHelper.unwrapResult(AppHelper.getRetrofitClient().create(HostApi::class.java).init())
}
