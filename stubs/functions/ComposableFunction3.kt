// Stands for kotlin.jvm.functions.Function3, the type a composable lambda (scope, Composer, changed) is lowered to, under an invented name.
package functions

interface ComposableFunction3<P1, P2, P3, R> : Function3<P1, P2, P3, R>
