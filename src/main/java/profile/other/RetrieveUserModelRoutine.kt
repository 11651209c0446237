/*
 * Loads another user's profile for the view model's uid and applies the result to the view model's
 * state and effects. The API call and its mapping run on IO. On failure, catch logs the error and
 * emits a UserModel with no data and a wrapped error, so collect handles success and failure
 * through the same two fields.
 */
package profile.other

import android.util.Log
import app.di.AppHelper
import app.profile.model2.UserModel
import app.publish.error.WrappedError
import com.albevo.music.modules.profile.repository.ProfileApi
import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapper.UserInfoMapper
import java.util.Objects

class RetrieveUserModelRoutine(private val viewModel: ProfileOtherViewModel) {
    suspend operator fun invoke() {
        flow {
            emit(AppHelper.getRetrofitClient().create(ProfileApi::class.java).otherInfo(viewModel.uid))
        }.map { UserInfoMapper(false, viewModel.uid)(it) }.flowOn(Dispatchers.IO).catch { e->
            Log.e("ProfileOtherViewModel","requestNewData error: $e",e)
            emit(UserModel(null, WrappedError(e)))
        }.collect {
            // The whole model, including a failed one, is stored before either branch runs.
            viewModel.relationState=it
            Objects.toString(it.userData)
            // Data present: the state becomes prepared with that data and an idle effect is sent.
            it.userData?.let { data ->
                viewModel.reduceState(DataPreparedReducer(data))
                viewModel.sendEffect(IdleEventFactory.INSTANCE)
            }
            // This check is independent of the one above, so a model with both data and an error
            // goes through both reductions in order.
            it.error?.let { error ->
                viewModel.reduceState(IdleStateReducer.INSTANCE)
                viewModel.sendEffect(ErrorEventFactory(error))
            }
        }
    }

}
