package launch

import com.albevo.music.launch.TouristApi
import model.AccountEntity
import network.ApiClients
import repository.CallbackResponse

object LaunchRepository {

    suspend fun bindGaid(gaid: String): CallbackResponse? {
        val service = app.di.ServiceFactory.createPublicService(TouristApi::class.java)
        return ResultUtils.unwrap(service.bindGaid(gaid))
    }

    /**
     * Uses the short-timeout client, not the ServiceFactory public service that bindGaid uses.
     */
    suspend fun getVisitorAccount(): AccountEntity {
        val api = ApiClients.retrofitShortTimeOutClient
        return ResultUtils.unwrap(api.create(TouristApi::class.java).getTouristAccount())
    }
}
