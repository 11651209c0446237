package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The embedded SDK's login outcomes (BtywImpl.setAdType): each carries an observable event that
 * every observer of it hears when the outcome is posted.
 */
enum class BtywEvents {
    LoginSuccess,
    LoginFailed;

    @JvmField
    val event = Event()

    /** A value observers watch; post hands it to them on the main thread. */
    class Event : MutableLiveData<Any?>() {
        fun post(value: Any?) {
            postValue(value)
        }
    }
}
