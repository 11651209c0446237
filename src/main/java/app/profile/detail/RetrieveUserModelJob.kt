/*
 * Loads the profile for the view model's userId and applies the outcome to the view model's state,
 * on success and on failure. The fetch and the UserInfoMapper mapping follow the same chain as the
 * refresh job and run on the IO dispatcher. Here, though, the catch step turns any upstream
 * exception into a UserModel that has no data and a wrapped error. The collector therefore always
 * gets exactly one value, unless it throws itself. UserModelCollector then splits on whether
 * userData is present and drives reduceState and sendEffect.
 */
package app.profile.detail

import android.util.Log
import com.albevo.music.modules.profile.repository.ProfileApi
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import app.di.AppHelper
import app.publish.error.WrappedError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.UserInfoMapper
import repository.ApiResponse
import profile.model.ProfileEntity
import app.profile.model2.UserModel

internal class RetrieveUserModelJob(private val model: ProfileDetailViewModel) {
    // Loads the own profile on the IO dispatcher; a failure is turned into a model that carries the error.
    suspend fun run() {
        UserModelMappedFlow(flow<ApiResponse<ProfileEntity>> { UserProfileFetcher(model)(this) }, model)
            .flowOn(Dispatchers.IO)
            .catch { cause -> UserModelErrorLogger()(this, cause) }
            .collect(UserModelCollector(model))
    }

    internal class UserProfileFetcher(private val model: ProfileDetailViewModel) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<ProfileEntity>>) {
            collector.emit(
                AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                    .meProfile(model.userId)
            )
        }
    }

    internal class UserModelErrorLogger {
        suspend operator fun invoke(collector: FlowCollector<UserModel>, cause: Throwable) {
            Log.e(
                "ProfileDetailViewModel",
                "requestNewData error: $cause",
                cause,
            )
            // Emitting from catch makes the collector take its null-data branch, so the error
            // reaches the UI as an effect instead of ending the flow silently.
            collector.emit(
                UserModel(
                    null, WrappedError(cause),
                )
            )
        }
    }

    internal class UserModelCollector(private val model: ProfileDetailViewModel) :
        FlowCollector<UserModel> {
        override suspend fun emit(value: UserModel) {
            // state2 is written only on success; after a failure it keeps whatever value it held
            // before.
            value.userData?.also { model.state2 = it }
            val userData = value.userData
            // The value is copied into a local so the null check smart-casts it for
            // ApplyUserDataLambda.
            if (userData != null) {
                model.reduceState(ApplyUserDataLambda(userData))
                // The success effect is sent only after the state reduction has been requested.
                model.sendEffect(DefaultEventSupplier.INSTANCE)
            } else {
                // State is reduced even when error is also null, for example if the mapper yields
                // neither data nor error. In that case no effect is sent.
                model.reduceState(StateCopyUpdater.INSTANCE)
                value.error?.let { model.sendEffect(ProfileErrorSupplier(it)) }
            }
        }
    }

    internal class UserModelMappedFlow(
        private val upstream: Flow<ApiResponse<ProfileEntity>>,
        private val model: ProfileDetailViewModel,
    ) : Flow<UserModel> {
        override suspend fun collect(collector: FlowCollector<UserModel>) {
            upstream.collect(UserModelMappedCollector(collector, model))
        }

        private class UserModelMappedCollector(
            private val collector: FlowCollector<UserModel>,
            private val model: ProfileDetailViewModel,
        ) : FlowCollector<ApiResponse<ProfileEntity>> {
            override suspend fun emit(value: ApiResponse<ProfileEntity>) {
                collector.emit(UserInfoMapper(true, model.userId).invoke(value))
            }
        }
    }

}
