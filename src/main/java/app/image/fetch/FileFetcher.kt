package app.image.fetch

import android.webkit.MimeTypeMap
import b3.m_2
import h5.a_2
import java.io.File
import u6.o_2

class FileFetcher(@JvmField val file: File) : Fetcher {
    override suspend fun fetch(): Any {
        val source = m_2(a_2.e(file), o_2.a, null, null)
        // getMimeTypeFromExtension returns null for an unknown extension, so mimeType may be null.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(U5.l_2.U(file.name, '.', ""))
        // File reads are always reported with the DISK data source.
        return SourceImageResult(source, mimeType, b3.f_2.DISK)
    }
}
