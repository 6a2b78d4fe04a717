package app.ui2

import cz.valrator.kontrola.data.SystemErrorDetailDto

/** Deleting the shown system error. */
class DeleteSystemErrorAction(val error: SystemErrorDetailDto) : SystemErrorAction
