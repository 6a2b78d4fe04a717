/*
 * Builds the booking form's submit callback. Calling it marks the form as submitting and clears
 * the previous error, field errors and result, all synchronously. It then launches a coroutine on
 * the given scope that passes the form values and every shared state holder to SubmitReservation
 * and calls submit(). Any further updates to those holders after the launch happen inside
 * SubmitReservation, not here.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BookingAcceptance
import cz.valrator.kontrola.data.BookingMarketingOptIn
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.PublicReservationRideSelectionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The returned lambda takes the request token, selections, surname, email, phone, note, acceptance
 * and optional opt-in, in that order. Because the state is reset before the launch, the UI sees
 * the submitting flag and cleared errors before the coroutine runs.
 */
internal fun bookingSubmitAction(
    scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    submitError: MutableState<String?>,
    fieldErrors: MutableState<Map<String, String>>,
    submitResult: MutableState<String?>,
    internalBooking: Boolean,
    application: M131Application,
    bookingResult: MutableState<String?>,
    bookingNumber: MutableState<String?>,
    paymentUrl: MutableState<String?>,
    confirmationMessage: MutableState<String?>,
    showConfirmation: MutableState<Boolean>,
    currentStep: MutableState<Int>,
    contactConsent: MutableState<String?>,
    submittedToken: MutableState<String?>,
): (String, ArrayList<String>?, String, String, String, String, BookingAcceptance, BookingMarketingOptIn?) -> Unit =
    { requestToken, selections, surname, email, phone, customerNote, acceptance, marketingOptIn ->
        isSubmitting.value = true
        submitError.value = null
        fieldErrors.value = emptyMap()
        submitResult.value = null
        scope.launch {
            // A null selection list becomes an empty list and a missing opt-in becomes
            // BookingMarketingOptIn(), so SubmitReservation always gets non-null values for both.
            @Suppress("UNCHECKED_CAST") SubmitReservation(
                internalBooking,
                selections.orEmpty() as List<PublicReservationRideSelectionRequest>,
                application,
                requestToken,
                surname,
                email,
                phone,
                customerNote,
                acceptance,
                marketingOptIn ?: BookingMarketingOptIn(),
                bookingResult as MutableState<Any?>,
                bookingNumber as MutableState<Any?>,
                paymentUrl as MutableState<Any?>,
                confirmationMessage as MutableState<Any?>,
                showConfirmation as MutableState<Any?>,
                currentStep as MutableState<List<PublicReservationDto>>,
                contactConsent as MutableState<Any?>,
                submittedToken as MutableState<Int>,
                fieldErrors as MutableState<Any?>,
                submitError as MutableState<Any?>,
                isSubmitting as MutableState<Any?>
            ).submit()
        }
    }
