package app.ui2

// Each kind replaces one field of the filter draft and passes the copy on.
class FormFieldCallbacks(
    val callback: M5.c_2,
    val formState: PublicCatalogFilterDraft,
    val kind: Int
) : M5.c_2 {

    /**
     * The cast on raw must match the field picked by kind: kinds 0, 1 and 11 to 13 expect a
     * String, 2 to 8 a Boolean, and 9 and 10 a String cut to 10 characters with take. A wrong
     * type throws ClassCastException.
     */
    override fun invoke(raw: Any?): Any? {
        when (kind) {
            // Any kind outside 0 to 12 falls through to the else branch and replaces organization,
            // so a new field needs its own number before that branch.
            0 -> callback.invoke(formState.copy(text = raw as String))
            1 -> callback.invoke(formState.copy(vehicleType = raw as String))
            2 -> callback.invoke(formState.copy(familyFriendly = raw as Boolean))
            3 -> callback.invoke(formState.copy(refreshmentsAvailable = raw as Boolean))
            4 -> callback.invoke(formState.copy(bicycleAllowed = raw as Boolean))
            5 -> callback.invoke(formState.copy(strollerAllowed = raw as Boolean))
            6 -> callback.invoke(formState.copy(dogAllowed = raw as Boolean))
            7 -> callback.invoke(formState.copy(wheelchairAccessible = raw as Boolean))
            8 -> callback.invoke(formState.copy(eveningRide = raw as Boolean))
            9 -> callback.invoke(formState.copy(from = (raw as String).take(10)))
            10 -> callback.invoke(formState.copy(to = (raw as String).take(10)))
            11 -> callback.invoke(formState.copy(region = raw as String))
            12 -> callback.invoke(formState.copy(station = raw as String))
            else -> callback.invoke(formState.copy(organization = raw as String))
        }
        // The result of callback is dropped and the same constant is always returned, so callers
        // can't see what the draft change produced.
        return y5.p_2.a
    }
}
