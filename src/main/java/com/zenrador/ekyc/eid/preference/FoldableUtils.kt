package com.zenrador.ekyc.eid.preference

import androidx.window.layout.FoldingFeature

class FoldableUtils {

    companion object {

        /**
         * Check if current [FoldingFeature] is representing a device
         * in a vertical book posture or not.
         */
        fun isBookPosture(foldFeature: FoldingFeature?): Boolean {
            // A null feature gives false. A half-opened fold with a vertical hinge counts as book
            // posture.
            return foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
                    foldFeature.orientation == FoldingFeature.Orientation.VERTICAL
        }

        /**
         * Check if current [FoldingFeature] is representing a device
         * in a horizontal table-top posture or not.
         */
        fun isTableTopPosture(foldFeature: FoldingFeature?): Boolean {
            // Same check as isBookPosture, but with a horizontal hinge.
            return foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
                    foldFeature.orientation == FoldingFeature.Orientation.HORIZONTAL
        }

        /**
         * Check if current [FoldingFeature] is flat and separates
         * the screen.
         */
        fun isSeparating(foldFeature: FoldingFeature?): Boolean {
            // Only flat folds count here. A half-opened hinge returns false even when isSeparating
            // is true.
            return foldFeature?.state == FoldingFeature.State.FLAT &&
                    foldFeature.isSeparating
        }

    }
}
