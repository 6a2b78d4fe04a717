package cz.valrator.kontrola.data

/*
 * The ticket workshop's template requests, written from TicketWorkshopContent's callback types
 * alone: no line reads or builds a member of them yet, so they hold none.
 */

/** A template to create or edit (the workshop's edit and copy callbacks take it). */
class TicketWorkshopTemplateCreateDto

/** A request for a template field's preview (the workshop's preview callback takes it). */
class TicketWorkshopFieldPreviewRequestDto

/** A template field's preview (handed back through the preview callback). */
class TicketWorkshopFieldPreviewDto
