/*
 * Downloads a PDF through the download block, writes the body to a file on Dispatchers.IO and
 * opens a share chooser for it, as a resumable suspend state machine. label marks the resume
 * point: 0 starts the download, 1 resumes with the ResponseBody, and 2 resumes with the written
 * File. pendingFileName and scopeOrContext carry the name and context across the first suspension
 * and are cleared before the second. When y5.l_2.a returns null for the outcome, the file is
 * shared and messageState gets a ready message. Otherwise errorState gets a text from
 * ErrorMessages.describe, and busyState is set false at the end.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import okhttp3.ResponseBody

/**
 * create copies the inputs into a fresh instance and puts its first argument in scopeOrContext;
 * invoke runs invokeSuspend on that copy, whose label starts at 0.
 */
class SharePdfAction2(
    downloadBlock: M5.c_2,
    @JvmField val androidContext: Context,
    @JvmField val fileName: String,
    @JvmField val documentName: String,
    @JvmField val messageState: v0.V_2<Any?>,
    @JvmField val errorState: v0.V_2<Any?>,
    @JvmField val busyState: v0.V_2<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : E5.j_2(2, completion), M5.e {
    /**
     * Keeps fileName across the download suspension so that step 1 resumes with the same name.
     */
    @JvmField var pendingFileName: String? = null
    /**
     * Resume point; any value other than 0, 1 or 2 makes invokeSuspend throw
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Holds create's argument, then the context while the download is suspended, and is nulled
     * before the write step.
     */
    @JvmField var scopeOrContext: Any? = null
    @JvmField val download: M5.c_2 = downloadBlock

    override fun create(o: Any?, d_: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val action = SharePdfAction2(download as M5.c_2, androidContext, fileName, documentName, messageState, errorState, busyState, d_ as kotlin.coroutines.Continuation<Any?>)
        action.scopeOrContext = o
        return action
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as kotlin.coroutines.Continuation<*>) as SharePdfAction2).invokeSuspend(Result.success(y5.p_2.a))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed value as the decompiled body reads it: the value, or the failure it carries.
        val o: Any? = result.exceptionOrNull()?.let { Y3.C0_2.a(it) } ?: result.getOrNull()
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val step = label
        val context = androidContext
        if (step != 0 && step != 1 && step != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var current = o
        if (step == 0) {
            Y3.C0_2.c(current)
        }
        // Download the document, write it to a file and keep the outcome as a result value
        val outcome: Any? = try {
            if (step != 2) {
                val name: String?
                val targetContext: Context
                if (step == 1) {
                    name = pendingFileName
                    targetContext = scopeOrContext as Context
                    Y3.C0_2.c(current)
                } else {
                    name = fileName
                    // Name, context and label 1 are saved before download is called, so a resume
                    // lands in the step 1 branch with the same inputs.
                    scopeOrContext = context
                    pendingFileName = name
                    label = 1
                    current = (download as M5.c_2).invoke(this)
                    if (current === suspended) {
                        return suspended
                    }
                    targetContext = context
                }
                val response = current as ResponseBody
                val writer = DownloadToCacheContinuation(targetContext, name, response, null)
                // Fields are cleared and label set to 2 before the write, so a resume at step 2
                // only passes the value to Y3.C0_2.c and casts it to File.
                scopeOrContext = null
                pendingFileName = null
                label = 2
                current = W5.x_2.F(kotlinx.coroutines.Dispatchers.IO, writer, this)
                if (current === suspended) {
                    return suspended
                }
            } else {
                Y3.C0_2.c(current)
            }
            current as File
        } catch (e: Throwable) {
            // Any Throwable from the download or the write is passed to Y3.C0_2.a, and that return
            // value becomes outcome.
            Y3.C0_2.a(e)
        }
        if (y5.l_2.a(outcome) == null) {
            // The File is turned into a content URI under the fixed fileprovider authority and
            // sent as both the stream and the clip data of a SEND intent typed application/pdf.
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", outcome as File)
            val intent = Intent("android.intent.action.SEND")
            intent.setType("application/pdf")
            intent.putExtra("android.intent.extra.STREAM", uri)
            val name = documentName
            intent.setClipData(ClipData.newRawUri(name, uri))
            intent.addFlags(1)
            context.startActivity(Intent.createChooser(intent, "Ulo\u017eit nebo sd\u00edlet PDF"))
            val message = name + " je p\u0159ipraven ke sd\u00edlen\u00ed."
            messageState.value = message
        }
        val failure = y5.l_2.a(outcome)
        if (failure != null) {
            val error = ErrorMessages.describe(failure as Exception, "PDF se nepoda\u0159ilo st\u00e1hnout.", null)
            errorState.value = error
        }
        // Reached after either branch, so busyState ends false whether the file was shared or an
        // error was recorded.
        busyState.value = false
        return y5.p_2.a
    }
}
