// Stand-in: n6.Logger, a logger under an R8 name (the obf-map's guess, Compose's NodeChain.Logger, has no log(message));
// app.log.ErrorLogger hands it its messages, which go to Android's log at error level.
package n6

object Logger {
    fun log(message: String) {
        android.util.Log.e("Logger", message)
    }
}
