package stubs

import java.io.File
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.Path
import java.nio.file.StandardOpenOption.CREATE
import java.nio.file.StandardOpenOption.WRITE
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-ins of the servers the app and its SDKs talk to (the README lists them). Each listens on port 443
 * of the loopback address that stubs/hosts gives its host names, with the certificate of stubs/tls.sh.
 * Tests and the launcher call [start]; the servers then run until the JVM ends, holding their state in memory.
 */
object Stubs {

    private var started = false
    private var lock: FileLock? = null

    /**
     * Starts every stand-in once per JVM. The ports are the machine's: while another JVM's stand-ins run
     * (another build's tests), this waits for them to end, holding a lock file until this JVM ends.
     */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        lock = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "intouch-stubs.lock"), CREATE, WRITE).lock()
        stubs.backend.BackendServer.start()
        stubs.chat.ChatServer.start()
        stubs.pay.PayServer.start()
    }

    /** TLS of the stand-ins: the key that stubs/tls.sh made (-Dstubs.keystore). */
    val sslContext: SSLContext by lazy {
        val keys = KeyStore.getInstance("PKCS12")
        File(System.getProperty("stubs.keystore")).inputStream().use { keys.load(it, PASSWORD) }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        factory.init(keys, PASSWORD)
        // The first engine initialises the JDK's TLS classes now, before Robolectric puts Conscrypt
        // first among the JVM's providers (they fail to initialise under it).
        SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null); createSSLEngine() }
    }

    /** Port 443 of the address that stubs/hosts gives [host]. */
    fun socketAddress(host: String) = InetSocketAddress(InetAddress.getByName(host), 443)

    /** A seed data file of stubs/data (-Dstubs.data). */
    fun dataFile(name: String) = File(System.getProperty("stubs.data"), name)

    private val PASSWORD = "changeit".toCharArray()
}
