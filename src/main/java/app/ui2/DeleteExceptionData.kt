/*
 * Screen tag wrapping one recurring exception; toString labels it DeleteException.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringExceptionDto

data class DeleteExceptionData(val exception: ManagedRecurringExceptionDto) : ScreenTag {
    override fun toString(): String = "DeleteException(exception=$exception)"
}
