package app.galsaza

import app.rose.remote.RemoteRoseRepo
import app.rose.state.RosesState
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun GalsaZaViewModel.retrieveData() {
    flow {
        val repo = lazyRepository.value as RemoteRoseRepo
        val result = repo.fetchMyRose()
        // A failed result throws here, so the catch below sets EMPTY instead of emitting anything.
        emit(result.getOrThrow())
    }.flowOn(Dispatchers.IO).catch {
        setState { RosesState.EMPTY }
    }.collect { list ->
        rewardItems = list
        replaceRoses { list }
        setState { RosesState.LOADED }
    }
}
