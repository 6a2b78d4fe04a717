/*
 * Runs as a suspendable block that reads a picked file, uploads it to the repository as a document
 * of a fundraising report and then updates the screen states. invokeSuspend is a state machine
 * driven by stage: 0 starts the read, 1 resumes with the bytes, 2 resumes with the upload result,
 * and the pending fields carry locals across the first suspension. create copies all constructor
 * values into a fresh instance. Failures while reading or uploading are caught and turned into an
 * error message, and loading is then set to false in both outcomes.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.Repository
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the picked attachment, uploads it as a fundraising report document and
 * reports the outcome through the given states.
 */
class FundraisingAttachmentUploader(
    @JvmField val fileUri: Uri,
    @JvmField val application: M131Application,
    @JvmField val reportType: String,
    @JvmField val campaignDto: FundraisingCampaignDto,
    @JvmField val file: ReportAttachmentTarget,
    @JvmField val appContext: Context,
    @JvmField val onComplete: M5.a_2,
    @JvmField val errorState: v0.V_2<Any?>,
    @JvmField val successMessage: v0.V_2<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val loading: v0.V_2<Any?>,
    @JvmField val refresh: v0.V_2<Any?>,
    @JvmField val pendingState: v0.V_2<Any?>,
    @JvmField val errorMessage: v0.V_2<Any?>,
    completion: kotlin.coroutines.Continuation<*>?
) : E5.j_2(2, completion), M5.e {

    // Values kept across suspension points.
    @JvmField var pendingApplication: M131Application? = null
    @JvmField var pendingReportType: String? = null
    @JvmField var pendingCampaign: FundraisingCampaignDto? = null
    @JvmField var pendingTarget: ReportAttachmentTarget? = null
    @JvmField var pendingContext: Context? = null
    /**
     * stage is 0 before the read starts, 1 while waiting for the bytes and 2 while waiting for the
     * upload; any other value makes invokeSuspend throw.
     */
    @JvmField var stage: Int = 0
    /**
     * Holds the value passed to create at first, then the file Uri while the read is pending; it
     * is cleared before the upload.
     */
    @JvmField var pendingValue: Any? = null

    /**
     * Each call builds a new instance from the same constructor values, so stage and the pending
     * fields start over at their defaults.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val uploader = FundraisingAttachmentUploader(
            fileUri, application, reportType, campaignDto, file, appContext, onComplete,
            errorState, successMessage, scope, loading, refresh, pendingState, errorMessage, completion
        )
        uploader.pendingValue = value
        return uploader
    }

    /**
     * invoke starts a fresh instance at once with a success result of y5.p_2.a, which the stage 0
     * path only checks with getOrThrow.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as kotlin.coroutines.Continuation<*>) as FundraisingAttachmentUploader).invokeSuspend(Result.success(y5.p_2.a))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val currentStage = stage
        val campaign = campaignDto
        val type = reportType
        if (currentStage != 0 && currentStage != 1 && currentStage != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a fresh start checks the result here; at stages 1 and 2 the result is unwrapped
        // inside the try, so a failed read or upload reaches the catch.
        if (currentStage == 0) {
            result.getOrThrow()
        }
        var outcome: Any?
        try {
            val uploaded: Any?
            if (currentStage == 2) {
                uploaded = result.getOrThrow()
            } else {
                val uri: Uri
                val app: M131Application
                val token: String
                val campaignArg: FundraisingCampaignDto
                val target: ReportAttachmentTarget
                val context: Context
                val bytes: Any?
                if (currentStage == 1) {
                    context = pendingContext!!
                    target = pendingTarget!!
                    campaignArg = pendingCampaign!!
                    token = pendingReportType!!
                    app = pendingApplication!!
                    uri = pendingValue as Uri
                    bytes = result.getOrThrow()
                } else {
                    uri = fileUri
                    app = application
                    target = file
                    context = appContext
                    // The file is read on the IO dispatcher.
                    val dispatcher = kotlinx.coroutines.Dispatchers.IO
                    val reader = AttachmentReader(context, uri, null)
                    // All locals are saved and stage set to 1 before the call, because if it
                    // returns COROUTINE_SUSPENDED this method returns and is later entered again
                    // at stage 1.
                    pendingValue = uri
                    pendingApplication = app
                    pendingReportType = type
                    pendingCampaign = campaign
                    pendingTarget = target
                    pendingContext = context
                    stage = 1
                    bytes = W5.x_2.F(dispatcher, reader, this)
                    if (bytes === suspended) {
                        return suspended
                    }
                    campaignArg = campaign
                    token = type
                }
                val data = bytes as ByteArray
                val lastPathSegment = uri.lastPathSegment
                // Only the part after the last slash is kept, so a segment of docs/scan.pdf
                // becomes scan.pdf; a segment without a slash is used as is, and a Uri with no
                // path segment gets priloha.
                val fileName = if (lastPathSegment != null) {
                    lastPathSegment.substringAfterLast('/', lastPathSegment)
                } else {
                    "priloha"
                }
                val repository: Repository = app.repository
                val campaignId = campaignArg.id
                val targetId = target.report.id
                // When the content resolver reports no type, application/octet-stream is used.
                val mimeType = context.contentResolver.getType(uri) ?: "application/octet-stream"
                val targetFlag = target.isPublic
                // The pending fields are cleared before the upload because stage 2 needs only the
                // upload result; fileName is passed twice to the upload call.
                pendingValue = null
                pendingApplication = null
                pendingReportType = null
                pendingCampaign = null
                pendingTarget = null
                pendingContext = null
                stage = 2
                // The upload is started with this instance as its continuation, so a suspended
                // upload comes back here at stage 2.
                uploaded = suspend {
                    repository.uploadFundraisingReportDocument(token, campaignId, targetId, data, fileName, mimeType, fileName, targetFlag)
                }.startCoroutineUninterceptedOrReturn(this)
                if (uploaded === suspended) {
                    return suspended
                }
            }
            outcome = uploaded as FundraisingReportDto
        } catch (e: Throwable) {
            // Any Throwable from reading or uploading is passed to Y3.C0_2.a instead of
            // propagating, and that result becomes the outcome.
            outcome = Y3.C0_2.a(e)
        }
        // When y5.l_2.a returns null for the outcome, the error state is cleared, the success
        // message set, startCampaignLoad called with the campaign states and onComplete invoked.
        if (y5.l_2.a(outcome) == null) {
            errorState.value = null
            successMessage.value = "P\u0159\u00edloha byla p\u0159id\u00e1na."
            FareComposables.startCampaignLoad(scope, loading, application, type, campaign, refresh, pendingState, errorMessage)
            onComplete.a()
        }
        val error = y5.l_2.a(outcome)
        // A non-null value from y5.l_2.a is combined with the fixed failure text into
        // errorMessage.
        if (error != null) {
            errorMessage.value = errorMessage("P\u0159\u00edlohu se nepoda\u0159ilo p\u0159idat.", error)
        }
        // loading is set to false after either branch, including when the read or upload failed.
        loading.value = false
        return y5.p_2.a
    }
}
