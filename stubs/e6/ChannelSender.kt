// Stands for kotlinx.coroutines.channels.SendChannel (close(cause)) under an invented name in the minified package e6.
package e6

typealias ChannelSender = kotlinx.coroutines.channels.SendChannel<*>
