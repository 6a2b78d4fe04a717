// Stand-in: W5.v_2 is kotlinx.coroutines.CoroutineScope under a minified name.
package W5

typealias v_2 = kotlinx.coroutines.CoroutineScope
