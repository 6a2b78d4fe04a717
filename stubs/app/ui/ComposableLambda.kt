// Stand-in: app.ui.ComposableLambda is androidx.compose.runtime.internal.ComposableLambdaImpl (made as D0.i with block, tracked, key).
package app.ui

typealias ComposableLambda = D0.i
