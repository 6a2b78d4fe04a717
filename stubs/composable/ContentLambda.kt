// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name, made with (block, tracked, key) as D0.i is.
package composable

typealias ContentLambda = D0.i
