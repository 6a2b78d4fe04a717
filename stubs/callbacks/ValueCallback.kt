// Stand-in: callbacks.ValueCallback is kotlin.jvm.functions.Function1 under an invented name.
package callbacks

typealias ValueCallback = kotlin.jvm.functions.Function1<Any?, Any?>
