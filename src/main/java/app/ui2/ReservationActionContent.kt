/*
 * Builds content for one of two reservation buttons: force confirm or note save. Only the
 * parameter order of the public constructor fixes which one. Each button reuses a stored submit
 * action unless a watched input changed, then hands that action, a test tag and an enabled flag to
 * s0.Q1.b.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import androidx.compose.ui.platform.testTag
import cz.valrator.kontrola.data.ManagedReservationDto
import kotlinx.coroutines.CoroutineScope
import v0.V_2

class ReservationActionContent private constructor(
    private val kind: Int,
    private val dto: ManagedReservationDto,
    private val forceState: V_2<Boolean?>,
    private val noteState: V_2<String?>,
    private val scope: CoroutineScope,
    private val callback: Function1<Any?, Unit>,
    private val application: M131Application,
    private val firstText: String,
    private val secondText: String,
    private val busyFlag: V_2<Boolean?>,
) : Function2<Any?, Any?, Any> {

    /**
     * Callback before application selects kind 1, which invokes noteSaveButton.
     */
    constructor(
        dto: ManagedReservationDto,
        forceState: V_2<Boolean?>,
        noteState: V_2<String?>,
        scope: CoroutineScope,
        callback: Function1<Any?, Unit>,
        application: M131Application,
        firstText: String,
        secondText: String,
        busyFlag: V_2<Boolean?>,
    ) : this(1, dto, forceState, noteState, scope, callback, application, firstText, secondText, busyFlag)

    /**
     * Application before callback selects kind 0, which invokes forceConfirmButton; swapping
     * arguments changes the button built.
     */
    constructor(
        dto: ManagedReservationDto,
        forceState: V_2<Boolean?>,
        noteState: V_2<String?>,
        scope: CoroutineScope,
        application: M131Application,
        firstText: String,
        secondText: String,
        callback: Function1<Any?, Unit>,
        busyFlag: V_2<Boolean?>,
    ) : this(0, dto, forceState, noteState, scope, callback, application, firstText, secondText, busyFlag)

    override fun invoke(o1: Any?, o2: Any?): Any {
        // Kind 0 draws the force button; any other value, which is 1 from the public overloads,
        // draws note save.
        when (kind) {
            0 -> {
                val composer = o1 as v0.n_2
                // When the low two bits of o2 equal 2 and composer.C() is true, only composer.T()
                // runs and no button is built.
                if ((((o2 as Number).toInt() and 0x3) == 0x2 && composer.C())) {
                    composer.T()
                } else {
                    forceConfirmButton(composer)
                }
                return Unit
            }

            else -> {
                val composer = o1 as v0.n_2
                if ((((o2 as Number).toInt() and 0x3) == 0x2 && composer.C())) {
                    composer.T()
                } else {
                    noteSaveButton(composer)
                }
                return Unit
            }
        }
    }

    private fun forceConfirmButton(composer: v0.n_2) {
        val busy = PrintExportActions.isForceConfirmBusy(busyFlag)
        val canForce = dto.canForceGuarantee
        // Enabled means not busy and either canForceGuarantee is true or forceState is true. If
        // canForceGuarantee is false or null, forceState must be non-null, or !! throws. Example:
        // busy false, canForce null, forceState true gives enabled.
        val enabled = !busy && (if (canForce == true) true else forceState.value!!)
        val modifier = androidx.compose.ui.Modifier.testTag("reservation-force-confirm")
        composer.Z(-1224400529)

        // The or operator evaluates every check, so no call is skipped after an earlier one
        // reports a change.
        val changed = (((((composer.h(forceState) or composer.h(noteState)) or composer.j(
            scope
        )) or composer.j(application)) or composer.h(firstText)) or composer.h(secondText))
        // busyFlag is not checked, so a change to it alone keeps the stored action.
        val changedAny = composer.j(dto) or changed or composer.h(callback)
        val cached = composer.N()
        // A new action is built and stored through composer.k0 when an input changed or the stored
        // value equals v0.k_2.a; otherwise the stored value is used.
        val action = if (changedAny || cached == v0.k_2.a) ReservationSubmitAction2(
            scope,
            (busyFlag as androidx.compose.runtime.MutableState<Boolean>),
            (forceState as androidx.compose.runtime.MutableState<Boolean>),
            noteState,
            application,
            firstText,
            secondText,
            dto,
            callback
        ).also {
            composer.k0(it)
        } else {
            cached
        }

        composer.q(false)
        // The ninth argument wraps RouteLambdas over forceState; the trailing integers pass
        // through unchanged.
        s0.Q1.b(
            action, modifier, enabled, null, null,
            null,
            null,
            null,
            D0.o_2.d(
                -1174095476,
                RouteLambdas(18, forceState as V_2<Any?>),
                composer,
            ), composer,
            805306416,
            0x1F8,
        )
    }

    private fun noteSaveButton(composer: v0.n_2) {
        val busy = PrintExportActions.isNoteSaveBusy(busyFlag)
        // canEditNote must be exactly true; null counts as not editable.
        val enabled = !busy && dto.canEditNote == true
        val modifier = androidx.compose.ui.Modifier.testTag("reservation-note-save")
        composer.Z(-1224400529)

        // Here dto and callback join one combined check, unlike the force button, which tests dto
        // and callback apart from the rest.
        val changed = composer.h(forceState) or composer.h(noteState) or composer.j(scope) or composer.h(
            callback
        ) or
                composer.j(application) or composer.h(firstText) or composer.h(secondText) or composer.j(dto)
        val cached = composer.N()
        // Same remember pattern as the force button, but the note save takes callback before application.
        val action = if (changed || cached == v0.k_2.a) ReservationNoteSaveAction(
            scope,
            (busyFlag as androidx.compose.runtime.MutableState<Boolean>),
            // The note-save overload's second state holds the note text (ReservationNoteSaveAction's order).
            (forceState as androidx.compose.runtime.MutableState<*>) as androidx.compose.runtime.MutableState<String>,
            noteState,
            callback,
            application,
            firstText, secondText, dto
        ).also {
            composer.k0(it)
        } else {
            cached
        }

        composer.q(false)
        // Same call as the force button, but SeatFieldKeys.phoneKey replaces the forceState-based
        // lambda.
        s0.Q1.b(
            action,
            modifier,
            enabled,
            null,
            null,
            null,
            null,
            null,
            SeatFieldKeys.phoneKey,
            composer,
            805306416,
            0x1F8,
        )
    }
}
