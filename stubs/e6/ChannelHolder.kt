// Stands for kotlinx.coroutines.channels.ProducerScope (the scope whose channel a callbackFlow closes) under an invented name.
package e6

typealias ChannelHolder = kotlinx.coroutines.channels.ProducerScope<*>
