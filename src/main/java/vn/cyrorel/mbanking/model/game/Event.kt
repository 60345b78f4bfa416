/*
 * Pairs an event type string with its EventBody; equality compares both fields.
 */
package vn.cyrorel.mbanking.model.game

data class Event(
        val eventType: String,
        val eventBody: EventBody
)
