package app.ui2

/** One choice of a select field: the value written on selection and the label shown. */
data class SelectOption(val value: String, val label: String)
