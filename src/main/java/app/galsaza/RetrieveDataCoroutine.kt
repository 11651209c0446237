package app.galsaza

import app.rose.remote.RemoteRoseRepo
import details.Placeholder
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun GalsaZaViewModel.retrieveData() {
    flow {
        val repo = lazyRepository.value as RemoteRoseRepo
        val result = repo.fetchMyRose()
        // A failed result throws here, so the catch below only ends the refresh instead of emitting anything.
        emit(result.getOrThrow())
    }.flowOn(Dispatchers.IO).catch {
        sendEffect { Placeholder.empty }
    }.collect { list ->
        rewardItems = list
        reduceState { GalsaZaState(list) }
        sendEffect { Placeholder.empty }
    }
}

/** Starts retrieveData in the view model's scope (for the Java view model). */
fun GalsaZaViewModel.launchRetrieveData() {
    viewModelScope.launch { retrieveData() }
}
