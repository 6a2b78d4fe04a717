/*
 * Streams a project bundle from its response body into a file in the app cache and rejects empty,
 * oversized or hash-mismatched content. It then exposes the file through a FileProvider URI and
 * shares it on the main thread. ProjectBundleDownloader wraps the same work as a suspend block
 * that takes a CoroutineScope.
 */
package app.ui2

import android.content.Context
import androidx.core.content.FileProvider
import cz.valrator.kontrola.data.StudioProjectBundleArtifact
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stáhne projektový soubor do cache adresáře aplikace, ověří jeho velikost a SHA-256 a předá ho dál přes FileProvider. */
internal suspend fun downloadProjectBundle(position: StudioProjectBundleArtifact, context: Context) {
    // The path is cut at the last '/' and then at the last '\'. Each run of characters outside
    // letters, digits, '.', '_' and '-' becomes one '-', and the result is capped at 180
    // characters. Example: "a/b\my file?.M131STUDIO" becomes "my-file-.M131STUDIO".
    val c =
        position.fileName
    val pattern =
        c.substringAfterLast('/', c)
    val p =
        pattern.substringAfterLast('\\', pattern)
    val pattern_2 =
        Pattern.compile("[^A-Za-z0-9._-]+")
    val safe =
        pattern_2.matcher(p).replaceAll("-")
    val truncated =
        safe.take(180)
    val codeValue =
        truncated.takeIf { it.endsWith(".m131studio", ignoreCase=true) } ?: "projekt.m131studio"
    val destination =
        File(context.cacheDir, "customer-downloads/studio-projects").apply{this.mkdirs()}
    val external2 =
        File(destination, codeValue)
    val upstreamDigest =
        MessageDigest.getInstance("SHA-256")
    // Running byte total, used both for the size cap and for the empty check.
    var finalBundleDigest =
        0L
    try {
        position.body.use{responseBody->
            responseBody.byteStream().use{deviceSlot->
                FileOutputStream(external2).use{activityContext->
                    val firstTimeWindow =
                        ByteArray(65536)
                    while (true) {
                        val finalBundleDigest_2 =
                            deviceSlot.read(firstTimeWindow)
                        if (finalBundleDigest_2 < 0) {
                            break
                        }
                        val finalBundleDigest2 =
                            finalBundleDigest + finalBundleDigest_2
                        finalBundleDigest =
                            finalBundleDigest2
                        // The total is checked before the chunk is hashed or written, so a chunk
                        // that crosses 115,343,360 bytes never reaches the file.
                        if (finalBundleDigest2 > 115_343_360L) {
                            throw IllegalArgumentException("Projektový soubor je příliš velký.")
                        }
                        upstreamDigest.update(firstTimeWindow, 0, finalBundleDigest_2)
                        activityContext.write(firstTimeWindow, 0, finalBundleDigest_2)
                    }
                }
            }
        }
        if (finalBundleDigest <= 0L) {
            throw IllegalArgumentException("Grafické studio vrátilo prázdný projektový soubor.")
        }
        // Compares the digest as lowercase hex against position.sha256 with exact string equality,
        // so the expected value must be lowercase too.
        if (upstreamDigest.digest().joinToString("") { "%02x".format(it) } != position.sha256) {
            throw IllegalArgumentException("Kontrola projektového souboru selhala.")
        }
    } catch (failure: Throwable) {
        external2.delete()
        throw failure
    }
    val external =
        FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", external2)
    // Sharing runs on Dispatchers.Main only after every check has passed.
    withContext(Dispatchers.Main) { ShareProjectBundleCoroutine(context, position, external, null).invokeSuspend(Unit) } }

/** [downloadProjectBundle] as a block for withContext. */
internal class ProjectBundleDownloader(
    private val artifact: StudioProjectBundleArtifact,
    private val context: Context,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        downloadProjectBundle(artifact, context)
    }
}
