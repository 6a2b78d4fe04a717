// Stand-in for the app's server, for runs and tests on this machine: the start command, which runs M131Server until the process is stopped.
package server

import java.io.File

/**
 * `server.M131ServerMainKt [data file] [port]`: starts [M131Server] on 127.0.0.1 (port 0, a free
 * one, unless given), prints the base URL and the accounts' logins, and serves until killed.
 */
fun main(args: Array<String>) {
    val dataFile = args.getOrNull(0)?.let(::File) ?: M131Server.defaultDataFile()
    val server = M131Server(dataFile, port = args.getOrNull(1)?.toInt() ?: 0)
    val baseUrl = server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("M131 stand-in server: $baseUrl (data: ${dataFile.path})")
    server.endpoints.forEach { println("  $it") }
    Thread.currentThread().join()
}
