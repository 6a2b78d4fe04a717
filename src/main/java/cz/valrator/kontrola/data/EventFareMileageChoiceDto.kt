/*
 * Names one mileage choice by string id, with an integer revision.
 */
package cz.valrator.kontrola.data

data class EventFareMileageChoiceDto(val id: String, val name: String, val revision: Int)
