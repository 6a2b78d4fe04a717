// Stand-in: tasks.LaunchScope is kotlinx.coroutines.CoroutineScope under an invented name.
package tasks

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
