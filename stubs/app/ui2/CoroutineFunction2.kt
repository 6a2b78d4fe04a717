// Stands for kotlin.jvm.functions.Function2 (a suspend lambda's invoke(value, continuation)) under an invented name.
package app.ui2

typealias CoroutineFunction2<P1, P2, R> = (P1, P2) -> R
