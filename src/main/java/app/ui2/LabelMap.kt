package app.ui2

/** Class-initialisation read of the decompiled poster title action (TitleStateAction); it holds no data. */
object LabelMap {
    @JvmField
    val labels: LinkedHashMap<String, String> = LinkedHashMap()
}
