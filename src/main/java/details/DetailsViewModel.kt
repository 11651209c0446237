/*
 * Loads a paged details list for one uid through the remote repository and keeps the loaded rows
 * in items. Intents choose whether to refresh from page 1 or to append the next page. Each load
 * runs as one coroutine job. Failures become effects, and successes replace or extend items before
 * the state is reduced.
 */
package details

import androidx.lifecycle.viewModelScope
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.rose.remote.RemoteRoseRepo

class DetailsViewModel :  MviViewModel<MVIIntent, MviState, MviEffect>() {
    private val repository by lazy { RemoteRoseRepo() }
    private var query = ""
    /**
     * Holds the last page number the server reported, and the next load-more asks for this number
     * plus one.
     */
    private var page = 1
    @JvmField val items = arrayListOf<app.profile.model.DetailsItem>()

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is Initial -> {
                query = intent.uid
                retrieveData(true)
            }

            is Dismissed -> {
                retrieveData(true)
            }

            is Idle -> {
                retrieveData(false)
            }
        }
    }

    private var job: Job? = null

    private fun retrieveData(isRefresh: Boolean) {
        // While a load is running, a refresh restarts it and a load-more request is reported as failed.
        if (job != null && job!!.isActive) {
            if (!isRefresh) {
                sendEffect { RetrieveFail(BusinessException(-1, ""), false) }
                return
            }
            job?.cancel()
        }
        job = viewModelScope.launch {
            flow {
                // For example, after page 2 has loaded, a load-more asks for page 3, while a
                // refresh always asks for page 1.
                val currentPage = if (isRefresh) 1 else page + 1
                val data = repository.getDetails(query, currentPage).getOrThrow()
                emit(data)
            }.flowOn(Dispatchers.IO).catch {
                // A failed refresh sends the loading placeholder before the failure effect.
                if (isRefresh) sendEffect { Placeholder.loading }
                sendEffect { RetrieveFail(it, isRefresh) }
            }.collect { ret ->
                if (isRefresh) {
                    // A refresh drops the old rows only after new data has arrived, so a failed
                    // refresh keeps them.
                    items.clear()
                    sendEffect(InitialStateProvider.INSTANCE)
                }
                page = ret.page
                items.addAll(ret.list)
                reduceState(SetStateLambda(this@DetailsViewModel, ret))
            }
        }
    }


    override fun createInitialState(): MviState = State(0)
}
