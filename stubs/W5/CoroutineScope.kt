// Stand-in: W5.CoroutineScope is kotlinx.coroutines.CoroutineScope under an invented name.
package W5

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
