// Stands for kotlin.jvm.functions.Function3<Object, Object, Object, Object>, the erased form a composable lambda (scope, Composer, changed) is lowered to, under an invented name.
package functions

interface ComposableFunction3Int : Function3<Any?, Any?, Any?, Any?>
