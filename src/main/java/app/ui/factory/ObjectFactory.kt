package app.ui.factory

import android.content.Context
import app.adposition.TopicProgressView

class ObjectFactory(
    private val context: Context
) : () -> Any {
    /**
     * Passes a null AttributeSet, so no XML attributes are applied.
     */
    override fun invoke(): Any {
        return TopicProgressView(context, null)
    }
}
