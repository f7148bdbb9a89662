/*
 * Wraps a UUID as an event identifier and generates a random one when none is given. Equality and
 * hash code both follow the UUID, and the text form drops the dashes.
 */
package com.payu.crashlogger.request

import java.util.UUID

class EventId (uuid: UUID? = null) {

    private val uuid: UUID

    init {
        this.uuid = uuid ?: UUID.randomUUID()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Needs an exact class match, so an instance of a subclass never equals an EventId.
        if (other == null || EventId::class.java != other.javaClass) {
            return false
        }

        val eventId = other as EventId

        return uuid.compareTo(eventId.uuid) == 0
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    // 32 hex characters, without dashes
    override fun toString(): String {
        return uuid.toString().replace("-", "")
    }
}
