/*
 * Wraps two visitor-account network calls: binding a gaid through a public service and fetching a
 * visitor account through the tickApi2Lazy client, each payload unwrapped by
 * AppHelper.unwrapResult.
 */
package launch

import com.albevo.music.launch.TouristApi
import model.AccountEntity
import http.tones.TickClients as ApiClients
import repository.CallbackResponse

object LaunchRepository {

    suspend fun bindGaid(gaid: String): CallbackResponse? {
        val service = app.di.ServiceFactory.createPublicService(TouristApi::class.java)
        return app.di.AppHelper.unwrapResult(service.bindGaid(gaid))
    }

    suspend fun getVisitorAccount(): AccountEntity {
        val api = ApiClients.tickApi2Lazy.value
        return app.di.AppHelper.unwrapResult(api.create(TouristApi::class.java).getTouristAccount())
    }
}
