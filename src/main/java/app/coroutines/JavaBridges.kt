@file:JvmName("JavaBridges")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Java can't name what Kotlin compiles under mangled or reserved names: kotlin.Result's
 * box-impl / unbox-impl, Flow.catch and SendChannel.trySend. Java callers use these instead.
 */

/** Result's box-impl: wraps the raw value (a value, or a Result.Failure) in a boxed kotlin.Result. */
@JvmName("boxResult")
fun boxResult(value: Any?): Any = Result.success(value)

/** Result's unbox-impl: the raw value a boxed kotlin.Result holds (a value, or a Result.Failure). */
@JvmName("unboxResult")
fun unboxResult(result: Any?): Any? = (result as Result<*>).value

/** Flow.catch. */
@JvmName("catchFlow")
fun <T> catchFlow(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)

/** SendChannel.trySend: the unboxed ChannelResult (Unit when sent, a ChannelResult.Failed otherwise). */
@JvmName("trySend")
fun <E> trySendBridge(channel: SendChannel<E>, element: E): Any? = channel.trySend(element).holder
