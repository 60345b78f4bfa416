/*
 * Eight constants, where each site value equals the constant's declaration position, from 0 to 7.
 */
package com.zenrador.ekyc.eid.preference

enum class FaceScaleState(val site: Int) {
    AHA(0),
    LALA(1),
    RERE(2),
    SIASIA(3),
    TSM(4),
    TBG(5),
    FOT(6),
    MTF(7)
}
