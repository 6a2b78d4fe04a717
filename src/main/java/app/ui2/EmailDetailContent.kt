/*
 * Composes the email detail screen from the states handed in by the caller. A full-size column,
 * padded below the status bar, holds a weighted surface with RouteContent followed by the
 * ScreenSection header. After the column come a message dialog while messageState holds text, an
 * update dialog while releaseState asks for a prompt, and a full-width bar above the navigation
 * bar. Of all the states, the class itself reads only messageState, releaseState and
 * sectionTitleState; the rest are passed on as they are or through typed().
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.ui2.AppReleaseState as ReleaseCheckState
import kotlinx.coroutines.CoroutineScope
import layout.LayoutWeightElement
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.AppReleaseConfigDto
import java.net.URLEncoder
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

internal class EmailDetailContent(
    private val lastEditedId: Long,
    private val showDebugInfo: Boolean,
    private val showPlainTitle: Boolean,
    private val app: M131Application,
    private val titleState: v0.V_2<Any?>,
    private val htmlState: v0.V_2<Any?>,
    private val toState: v0.V_2<Any?>,
    private val ccState: v0.V_2<Any?>,
    private val bccState: v0.V_2<Any?>,
    private val attachmentsState: v0.V_2<Any?>,
    private val sendingState: v0.V_2<Any?>,
    private val errorState: v0.V_2<Any?>,
    private val successState: v0.V_2<Any?>,
    private val draftState: v0.V_2<Any?>,
    private val recipientsState: v0.V_2<Any?>,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val replyState: v0.V_2<Any?>,
    private val forwardState: v0.V_2<Any?>,
    private val readState: v0.V_2<Any?>,
    private val flagState: v0.V_2<Any?>,
    private val starState: v0.V_2<Any?>,
    private val archiveState: v0.V_2<Any?>,
    private val deleteState: v0.V_2<Any?>,
    private val moveState: v0.V_2<Any?>,
    private val snoozeState: v0.V_2<Any?>,
    private val spamState: v0.V_2<Any?>,
    private val labelsState: v0.V_2<Any?>,
    private val folderState: v0.V_2<Any?>,
    private val sizeState: v0.V_2<Any?>,
    private val dateState: v0.V_2<Any?>,
    private val senderState: v0.V_2<Any?>,
    private val subjectState: v0.V_2<Any?>,
    private val bodyState: v0.V_2<Any?>,
    private val attachmentState: v0.V_2<Any?>,
    private val threadState: v0.V_2<Any?>,
    private val unreadState: v0.V_2<Any?>,
    private val pinState: v0.V_2<Any?>,
    private val mutedState: v0.V_2<Any?>,
    private val signatureState: v0.V_2<Any?>,
    private val templateState: v0.V_2<Any?>,
    private val extraStateA: v0.V_2<Any?>,
    private val extraStateB: v0.V_2<Any?>,
    private val extraStateC: v0.V_2<Any?>,
    private val extraStateD: v0.V_2<Any?>,
    private val extraStateE: v0.V_2<Any?>,
    private val extraStateF: v0.V_2<Any?>,
    private val extraStateG: v0.V_2<Any?>,
    private val extraStateH: v0.V_2<Any?>,
    private val extraStateI: v0.V_2<Any?>,
    private val extraStateJ: v0.V_2<Any?>,
    private val extraStateK: v0.V_2<Any?>,
    private val messageState: v0.V_2<Any?>,
    private val extraStateM: v0.V_2<Any?>,
    private val extraStateN: v0.V_2<Any?>,
    private val sectionTitleState: v0.V_2<Any?>,
    private val releaseState: v0.V_2<Any?>,
    private val dismissHandler: AppReleaseChecker,
    private val extraStateW: v0.V_2<Any?>,
    private val extraStateX: v0.V_2<Any?>,
    private val extraStateY: v0.V_2<Any?>,
    private val siteSaver: ApkUpdater,
    private val intStateA: v0.a0_2,
    private val launcher: ActivityResultLauncher<Any?>,
    private val releaseDialogState: v0.V_2<Any?>,
    private val releaseDialogExtraState: v0.V_2<Any?>,
) : (v0.n_2, Int) -> Unit {
    override fun invoke(composer: v0.n_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.C() returns true, the whole body
        // is skipped in favour of composer.T(). Any other flag value composes everything below.
        if ((changed and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // Layout node holding the screen body and its section header
            val columnModifier = androidx.compose.ui.Modifier.fillMaxSize().statusBarsPadding()
            // Arrangement.Top with Alignment.Start places children from the top in call order,
            // each starting at the leading edge.
            val measurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = H0.a_2.c(columnModifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompositeKeyHash = g1.k_2.g
            // The composite key hash is written again only when composer.O is true or composer.N()
            // differs from the hash read above, so an unchanged node skips that write.
            if (composer.O || composer.N() != compositeKeyHash) {
                A.e.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materializedModifier, composer)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The surface that wraps RouteContent gets weight 1.0 with the fill flag set to true,
            // and full width.
            val surfaceModifier = LayoutWeightElement(1.0f, true).fillMaxWidth(1.0f)
            // RouteContent takes its states by position, and most of them share the type v0.V_2.
            // Swapping two arguments therefore still compiles but connects the wrong state. Some
            // arguments go through typed() and some do not, and that choice has to fit each
            // parameter's declared type.
            s0.f3_2.a(
                surfaceModifier, null, O0.r_2.i, 0L, 0.0f, 0.0f, null,
                D0.o_2.d(
                    61963829,
                    RouteContent(
                        app, titleState.typed(), htmlState, toState, ccState, bccState, attachmentsState, sendingState, errorState.typed(),
                        successState.typed(), draftState, recipientsState.typed(), scope, activity, replyState, forwardState.typed(), readState,
                        flagState.typed(), starState.typed(), archiveState.typed(), deleteState.typed(), moveState.typed(), snoozeState.typed(),
                        spamState.typed(), labelsState.typed(), folderState.typed(), sizeState.typed(), dateState.typed(), senderState.typed(),
                        subjectState.typed(), bodyState.typed(), attachmentState.typed(), threadState, unreadState, pinState, mutedState,
                        signatureState, templateState, extraStateA, extraStateB.typed(), extraStateC.typed(), extraStateD.typed(),
                        extraStateE.typed(), extraStateF.typed(), extraStateG.typed(), extraStateH, extraStateI, extraStateJ.typed(),
                        extraStateK.typed(), messageState, extraStateM.typed(), extraStateN.typed(),
                    ),
                    composer,
                ),
                composer, 12583296, 122,
            )
            // A null title is passed straight to ScreenSection; showPlainTitle only switches the
            // colour between PlainTitleColor and DefaultTitleColor.
            val title = sectionTitleState.value as String?
            val titleColor = if (showPlainTitle) PlainTitleColor else DefaultTitleColor
            ScreenSection(showDebugInfo, title, titleColor, composer, 6)
            composer.q(true)

            val messageHolder = messageState
            // The dialog is composed only while messageState holds a non-null String; a value of
            // any other type makes this cast throw.
            val message = messageHolder.value as String?
            composer.Z(84464173)
            val empty = v0.k_2.a
            if (message != null) {
                composer.Z(5004770)
                // The StateCallback is created only when composer.N() returns the object held in
                // v0.k_2.a, and is then passed to composer.k0. Otherwise whatever N() returned is
                // cast and used as the dismiss action, so it must be a () -> Unit.
                var onDismiss = composer.N()
                if (onDismiss === empty) {
                    onDismiss = StateCallback(21, messageHolder)
                    composer.k0(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val dismissAction = onDismiss as () -> Unit
                composer.q(false)
                s0.Q1.a(
                    dismissAction, D0.o_2.d(174378478, StateContent(10, messageHolder), composer), null, null, null,
                    MessageDialogLambdas.title,
                    D0.o_2.d(-1477858957, StringContent(message, 20), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, 1769526, 0, 16284,
                )
            }
            composer.q(false)

            val releaseHolder: v0.O0_2<Any?> = releaseState
            // releaseState must hold an AppReleaseState (imported as ReleaseCheckState), or this
            // cast throws. releaseConfig is kept only when release is non-null and showPrompt is
            // true. In every other case it becomes null and no update dialog is composed.
            var releaseConfig: AppReleaseConfigDto? = (releaseHolder.value as ReleaseCheckState).release
            var fragment: String? = null
            if (releaseConfig == null || !(releaseHolder.value as ReleaseCheckState).showPrompt) {
                releaseConfig = null
            }
            composer.Z(84485805)
            if (releaseConfig != null) {
                var apkUrl = releaseConfig.apkUrl
                val releasedVersion = releaseConfig.releasedVersion
                val link: UpdateLink
                if ("web".trim().equals("play", ignoreCase = true)) {
                    val storeUrl = "https://play.google.com/store/apps/details?id=" + "com.example.app"
                    link = UpdateLink(storeUrl, "Aktualizovat na Google Play", false)
                } else {
                    // A null or blank releasedVersion leaves apkUrl exactly as configured.
                    // Otherwise the version is URL-encoded and added as app_version before any
                    // fragment. For example, files/app.apk#notes with 1.2 beta becomes
                    // files/app.apk?app_version=1.2+beta#notes, and files/app.apk?x=1 with 2.0
                    // becomes files/app.apk?x=1&app_version=2.0.
                    if (releasedVersion != null && !releasedVersion.isBlank()) {
                        // Append the released version as a query parameter, keeping any fragment at the end
                        val base = apkUrl.substringBefore('#')
                        val hashIndex = apkUrl.indexOf('#')
                        val index: Int? = if (hashIndex < 0) null else hashIndex
                        if (index != null) {
                            fragment = apkUrl.substring(index)
                        }
                        // Only a '?' before the first '#' counts, because base excludes the
                        // fragment; a '?' that appears only inside the fragment still leads to '?'
                        // as the separator.
                        val suffix = fragment ?: ""
                        apkUrl = base + (if (base.contains('?')) "&" else "?") + "app_version=" +
                            URLEncoder.encode(releasedVersion, "UTF-8") + suffix
                    }
                    link = UpdateLink(apkUrl, "St\u00e1hnout a nainstalovat", true)
                }
                composer.Z(5004770)
                val handler = dismissHandler
                // The bound reference to clearUpdateRequired is rebuilt when composer.j(handler)
                // is true or composer.N() returns the v0.k_2.a object. Otherwise the object from
                // composer.N() is cast and used as the dismiss action.
                val handlerChanged = composer.j(handler)
                var dismissRef = composer.N()
                if (handlerChanged || dismissRef === empty) {
                    dismissRef = handler::clearUpdateRequired
                    composer.k0(dismissRef)
                }
                composer.q(false)
                // When the release is marked updateRequired, neither a back press nor a tap
                // outside closes the dialog; when it is not, both do.
                val dismissible = !releaseConfig.updateRequired
                val properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
                @Suppress("UNCHECKED_CAST")
                val dismissAction = dismissRef as () -> Unit
                // UpdateConfirmButton receives the computed link together with the release,
                // siteSaver, launcher and activity. ReleaseDismissContent receives the same
                // handler whose clearUpdateRequired serves as the dismiss action.
                s0.Q1.a(
                    dismissAction,
                    D0.o_2.d(
                        2007864613,
                        UpdateConfirmButton(
                            extraStateW, link, extraStateX, extraStateY, releaseConfig, siteSaver, intStateA,
                            launcher, activity, releaseDialogState, releaseDialogExtraState,
                        ),
                        composer,
                    ),
                    null,
                    D0.o_2.d(-330406429, ReleaseDismissContent(8, releaseConfig, handler), composer),
                    null,
                    D0.o_2.d(1626289825, ReleaseContent(11, releaseConfig), composer),
                    D0.o_2.d(
                        -1690329344,
                        ReleaseStateContent(releaseConfig, releaseDialogState, releaseDialogExtraState, extraStateW, 13),
                        composer,
                    ),
                    null, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1772592, 0, 8084,
                )
            }
            composer.q(false)

            // The bottom bar spans the full width and is padded above the navigation bar. With
            // zIndex 1 it is drawn over siblings left at the default zIndex 0. lastEditedId goes
            // to androidx.compose.foundation.a_2.b together with the rectangle shape.
            val bottomModifier = modifier.fillMaxWidth(1.0f)
                        val insetsModifier = bottomModifier.navigationBarsPadding()
            val shape = RectangleShape
            c0.p_2.a(
                androidx.compose.foundation.a_2.b(insetsModifier, lastEditedId, shape).zIndex(1f),
                composer,
                0,
            )
        }
    }
}
