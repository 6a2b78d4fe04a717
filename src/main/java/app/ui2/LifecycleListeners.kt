package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Registers [observer] on this lifecycle (the same as [Lifecycle.addObserver]). */
fun Lifecycle.addListener(observer: LifecycleObserver) = addObserver(observer)
