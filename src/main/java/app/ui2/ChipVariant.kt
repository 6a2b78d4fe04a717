package app.ui2

/** Look of a Chip: dark on a navy ground or light on the soft surface. */
enum class ChipVariant {
    Dark,
    Light,
}
