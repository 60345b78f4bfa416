/*
 * Event payload with a fixed destination, plus nullable url and imageUrl that can be changed.
 */
package vn.cyrorel.mbanking.model.game

data class EventBody(
        val destination: String,
        var url: String?,
        var imageUrl: String?
)
