// Stands for java.lang.Runnable (the delayed resume posted by kotlinx.coroutines.android.HandlerContext) under an invented name.
package D

typealias DelayedRunnable = java.lang.Runnable
