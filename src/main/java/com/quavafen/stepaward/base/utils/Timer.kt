package com.quavafen.stepaward.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A countdown in the given scope: each second remaining, then the end. */
object Timer {
    fun create(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        scope.launch {
            for (remaining in seconds downTo 1) {
                onTick(remaining)
                delay(1000)
            }
            onFinish()
        }
}
