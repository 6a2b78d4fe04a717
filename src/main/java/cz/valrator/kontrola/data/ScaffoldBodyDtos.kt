package cz.valrator.kontrola.data

// The entries that ScaffoldContentLambda's body lists (the campaign's administration items and the
// ticket workshop's sellers, sales and shifts); written from its one use, which gives no more than a
// row each: an id and the text that names it.

data class FundraisingAdminItemDto(val id: String, val title: String)

data class TicketWorkshopSellerDto(val id: String, val name: String)

data class TicketWorkshopSaleDto(val id: String, val name: String)

data class TicketWorkshopShiftDto(val id: String, val name: String)
