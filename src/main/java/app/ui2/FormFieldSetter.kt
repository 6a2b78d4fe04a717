/*
 * Function object that writes one value into the CreationStore2 form. kind 0 stores it as name,
 * kind 1 as the required_segment_ids long list, and any other kind as consist_id with null turned
 * into an empty string.
 */
package app.ui2

internal class FormFieldSetter(private val form: CreationStore2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> form.putString("name", value as String)
            1 -> form.putLongList("required_segment_ids", value as List<Long>)
            else -> form.putString("consist_id", value as String? ?: "")
        }
    }
}
