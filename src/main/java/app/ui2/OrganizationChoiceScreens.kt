package app.ui2

import java.time.format.DateTimeFormatter

/*
 * The screens with an organization dropdown (ClearFlagAndNotify): their callers read these fields
 * only so that the class is initialised; the fields hold no data.
 */

object OrganizationPickerScreens {
    @JvmField
    val classInit: Int = 0
}

object OrganizationListScreens {
    @JvmField
    val classInit: Int = 0
}

object OrganizationSelectScreens {
    @JvmField
    val classInit: Int = 0
}

object OrganizationDateScreens {
    /** Date of the organization screens, e.g. "14. 12. 2026". */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")
}
