// Stand-in: coroutines.CoroutineScope is kotlinx.coroutines.CoroutineScope under an invented name.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
