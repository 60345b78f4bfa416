/*
 * Enumerates four face states, each tied to an integer site code, with a lookup from the code back
 * to the state.
 */
package com.zenrador.ekyc.eid.preference

enum class FaceSite(val site: Int) {
    AHEAD(0),
    LEFT(1),
    RIGHT(2),
    SUCCESS(3);

    companion object {
        /**
         * Codes outside 0 to 3 fall back to AHEAD, e.g. getFace(7) gives AHEAD.
         */
        fun getFace(site: Int): FaceSite {
            return when(site) {
                0 -> AHEAD
                1 -> LEFT
                2 -> RIGHT
                3 -> SUCCESS
                else -> AHEAD
            }
        }
    }
}
