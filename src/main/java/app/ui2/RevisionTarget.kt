package app.ui2

import cz.valrator.kontrola.data.TicketProductDto

/** The ticket product a new revision is made for (TicketProductAction wraps it; TicketProductRevisionCreator reads its product). */
class RevisionTarget(val product: TicketProductDto)
