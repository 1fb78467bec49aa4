/*
 * Process-wide event bus with no replay: posts made with no collector are lost, and posts beyond
 * 16 unread ones are dropped.
 */
package com.tools.app.flowbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object FlowBus {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}
