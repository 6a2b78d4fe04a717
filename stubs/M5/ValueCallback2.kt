// Stand-in: M5.ValueCallback2 is kotlin.jvm.functions.Function1 under an invented name.
package M5

typealias ValueCallback2<T> = kotlin.jvm.functions.Function1<T, Any?>
