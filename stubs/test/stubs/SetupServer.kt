// Stand-in for the platform's setup server, which can't be had here: serves the setup document
// <folder>/<app id>.json for GET /apps/<app id>/setup, and 404 for an app it has no document for.
package stubs

import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class SetupServer(private val folder: File, port: Int = 0) {

    private val loopback = InetAddress.getLoopbackAddress()
    private val server = HttpServer.create(InetSocketAddress(loopback, port), 0)

    /** The paths asked for, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The base URL to point the app's setup_url setting at. */
    val url: String
        get() = "http://${loopback.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests += path
            val appId = Regex("/apps/(\\d+)/setup").matchEntire(path)?.groupValues?.get(1)
            val document = appId?.let { File(folder, "$it.json") }
            if (exchange.requestMethod != "GET" || document == null || !document.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val body = document.readBytes()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
