/*
 * Checks that ReadUriBytes, run as a suspend block on the IO dispatcher, returns every byte of a
 * file reached through its file URI.
 */
package app.ui2

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadUriBytesTest {
    @Test
    fun readsEveryByteBehindTheUriOnTheIoDispatcher() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // 20,000 bytes whose values cycle 0 to 250, so a dropped or reordered chunk changes the
        // array.
        val content = ByteArray(20_000) { (it % 251).toByte() }
        val file = File(context.cacheDir, "photo.bin").apply { writeBytes(content) }

        // The cast lets withContext run ReadUriBytes as its block.
        @Suppress("UNCHECKED_CAST")
        val task = ReadUriBytes(context, Uri.fromFile(file), null) as suspend CoroutineScope.() -> ByteArray?
        val bytes = runBlocking { withContext(Dispatchers.IO, task) }

        assertArrayEquals(content, bytes)
    }
}
