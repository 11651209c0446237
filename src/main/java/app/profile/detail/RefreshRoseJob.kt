/*
 * Fetches the profile for the view model's userId once and, if the mapped result carries user
 * data, sends that data to the view model as a refresh effect. RoseProfileFetcher emits the single
 * API response inside a flow builder, and RoseMappedFlow passes each response through
 * UserInfoMapper. Because flowOn sits above both, the fetch and the mapping run on the IO
 * dispatcher. Any upstream failure is only logged, so on error the collector receives nothing.
 * RoseResultCollector runs in the caller's context.
 */
package app.profile.detail

import android.util.Log
import com.albevo.music.modules.profile.repository.ProfileApi
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import app.di.AppHelper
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

internal class RefreshRoseJob(private val model: ProfileDetailViewModel) {
    // Loads the own profile on the IO dispatcher and hands its user data to the view model.
    suspend fun run() {
        RoseMappedFlow(flow<ApiResponse<ProfileEntity>> { RoseProfileFetcher(model)(this) }, model)
            .flowOn(Dispatchers.IO)
            .catch { cause -> RoseErrorLogger()(this, cause) }
            .collect(RoseResultCollector(model))
    }

    internal class RoseProfileFetcher(private val model: ProfileDetailViewModel) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<ProfileEntity>>) {
            collector.emit(
                AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                    .meProfile(model.userId)
            )
        }
    }

    internal class RoseErrorLogger {
        suspend operator fun invoke(collector: FlowCollector<UserModel>, cause: Throwable) {
            // The collector parameter goes unused and no replacement value is emitted, so a failed
            // refresh changes nothing in the view model.
            Log.e("ProfileDetailViewModel", "refreshRose error: $cause", cause)
        }
    }

    internal class RoseResultCollector(private val model: ProfileDetailViewModel) :
        FlowCollector<UserModel> {
        override suspend fun emit(value: UserModel) {
            // A result whose userData is null is dropped silently, with no effect and no state
            // change.
            value.userData?.let { model.sendEffect(RoseRefreshedSupplier(it)) }
        }
    }

    internal class RoseMappedFlow(
        private val upstream: Flow<ApiResponse<ProfileEntity>>,
        private val model: ProfileDetailViewModel,
    ) : Flow<UserModel> {
        override suspend fun collect(collector: FlowCollector<UserModel>) {
            upstream.collect(RoseMappedCollector(collector, model))
        }

        private class RoseMappedCollector(
            private val collector: FlowCollector<UserModel>,
            private val model: ProfileDetailViewModel,
        ) : FlowCollector<ApiResponse<ProfileEntity>> {
            override suspend fun emit(value: ApiResponse<ProfileEntity>) {
                // A new mapper is built for each response, with the flag true and the userId as it
                // stands at that moment.
                collector.emit(UserInfoMapper(true, model.userId).invoke(value))
            }
        }
    }

}
