/*
 * Immutable description of one stop in the wizard: its leg and position numbers, key, name and
 * legLabel. equals, hashCode and toString are written by hand over all five fields, so two
 * instances with equal fields are interchangeable as map keys or set members.
 */
package app.ui2

class WizardStopLocation(val leg: Int, val position: Int, val key: String, val name: String, val legLabel: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WizardStopLocation) return false
        // The order of the field checks does not change the result, since all five must match.
        if (key != other.key) return false
        if (leg != other.leg) return false
        if (position != other.position) return false
        if (name != other.name) return false
        if (legLabel != other.legLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the key's hash and folds in each other field with multiplier 31. Int
        // overflow wraps around, and the result stays consistent with equals.
        var result = key.hashCode()
        result = result * 31 + leg.hashCode()
        result = result * 31 + position.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + legLabel.hashCode()
        return result
    }

    override fun toString(): String =
        "WizardStopLocation(key=$key, leg=$leg, position=$position, name=$name, legLabel=$legLabel)"
}
