/*
 * Loads topic data from the topic API. Each function creates a fresh API proxy from the shared
 * Retrofit client, passes the suspended response to AppHelper.unwrapResult, and casts what comes
 * back to the expected model, so a mismatched type throws ClassCastException.
 */
package app.topic2

import app.di.AppHelper
import com.albevo.music.modules.topic.repository.TopicApi
import topic.FeaturedListResultModel
import topic.TopicPageModel
import topic.TopicRankListResultModel
import topic.TopicItemResultModel

object TopicRepository {
    suspend fun fetchFeaturedList(): FeaturedListResultModel {
        val api = AppHelper.getRetrofitClient().create(TopicApi::class.java)
        return AppHelper.unwrapResult(api.getFeaturedList()) as FeaturedListResultModel
    }

    suspend fun fetchTopicHome(): TopicPageModel {
        val api = AppHelper.getRetrofitClient().create(TopicApi::class.java)
        return AppHelper.unwrapResult(api.getTopicHome()) as TopicPageModel
    }

    /**
     * The caller supplies cursor and it is passed unchanged to the rank list request.
     */
    suspend fun fetchTopRankList(cursor: String): TopicRankListResultModel {
        val api = AppHelper.getRetrofitClient().create(TopicApi::class.java)
        return AppHelper.unwrapResult(api.getTopRankList(cursor)) as TopicRankListResultModel
    }

    /**
     * Unlike the other fetches, this returns only the topics field of the unwrapped model rather
     * than the model itself.
     */
    suspend fun fetchAllTopics() = (AppHelper.unwrapResult(AppHelper.getRetrofitClient().create(TopicApi::class.java).getAllTopic()) as TopicItemResultModel).topics
}
