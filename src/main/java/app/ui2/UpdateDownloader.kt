/*
 * Downloads, verifies and installs an update APK for a given version, keeping its files in an
 * app-updates folder in the app cache. Data is written to a .part file first and renamed to the
 * final name only after verifyPackage passes. Installation always runs on the main dispatcher.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URI

class UpdateDownloader(
    val url: String,
    val updater: ApkUpdater,
    val version: String,
    val stateFlow: StateUpdateCoroutine,
) {

    suspend fun download() {

        // Updates are only accepted over HTTPS from the known download hosts.
        if (!runCatching {
            // A parse failure or a missing host counts as a rejected URL, because runCatching
            // turns it into false.
            val uri = URI(url)
            uri.scheme.equals("https", true) &&
                uri.host?.lowercase() in listOf("downloads.example", "www.downloads.example")
        }.getOrDefault(false)) throw IllegalArgumentException("Aktualizaci lze st\u00e1hnout jen z downloads.example.")

        val directory = File(
            updater.context.cacheDir,
            "app-updates",
        )
        directory.mkdirs()
        val partial = File(directory, "update-${version}.apk.part")
        val target = File(directory, "update-${version}.apk")
        // An APK already stored under the final name is installed at once if it still verifies.
        // Otherwise it is deleted and downloaded again.
        if (target.isFile) {
            runCatching { updater.verifyPackage(target, version) }
                .onSuccess { withContext(Dispatchers.Main) { updater.install(target) }; return }
            target.delete()
        }
        try {
            updater.downloadUpdate(partial, directory, url, stateFlow)
        } catch (error: Exception) {
            target.delete()
            // The partial file is removed on an IllegalArgumentException, or when any exception in
            // the cause chain mentions ENOSPC or No space left. For other errors the file is kept
            // and its size goes into the thrown message.
            if (error is IllegalArgumentException) partial.delete()
            val isStorageError = generateSequence<Throwable>(error) { it.cause }.any { throwable ->
                throwable.message.orEmpty().contains("ENOSPC", true) ||
                    throwable.message.orEmpty().contains("No space left", true)
            }
            if (isStorageError) {
                partial.delete()
                throw IOException("V za\u0159\u00edzen\u00ed nen\u00ed dost voln\u00e9ho m\u00edsta. Uvoln\u011bte alespo\u0148 80 MB a zkuste aktualizaci znovu.", error)
            }
            throw IOException(
                partial.length().takeIf { it > 0L }?.let { downloaded ->
                    "Stažení se přerušilo po ${RangeHeaders.bytesToMegabytesRoundedUp(downloaded)} MB. Zkuste to znovu; aplikace naváže od tohoto místa."
                } ?: "Aktualizaci se nepodařilo stáhnout. Zkontrolujte připojení a zkuste to znovu.",
                error,
            )
        }
        // A failed check deletes both files, so the next call downloads from the start.
        try {
            updater.verifyPackage(partial, version)
        } catch (error: Exception) {
            partial.delete()
            target.delete()
            throw error
        }
        if (!partial.renameTo(target)) {
            error("Staženou aktualizaci se nepodařilo připravit.")
        }
        withContext(Dispatchers.Main) { updater.install(target) }
    }
}
