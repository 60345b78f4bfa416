/*
 * Puts three unrelated orderings behind one raw Comparator, picked by kind: 0 compares zxing
 * ResultPoints through ZxingScanDecodeQueue.compareByX, 1 compares FrameSize objects through
 * FrameSizes.compareByArea, and any other kind hands the pair to Rule.Phoneme.a.
 */
package com.telviren.idg.sdk;

import com.google.zxing.ResultPoint;
import com.telviren.ic.scanqr.ZxingScanDecodeQueue;

import java.util.Comparator;

import org.apache.commons.codec.language.bm.Rule;

public final class ComparatorByKind implements Comparator {
    public final int kind;

    public ComparatorByKind(int kind){
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to the type that belongs to the kind, so sorting elements of
        // another type with this instance throws ClassCastException.
        switch (kind) {
            case 0:
                return ZxingScanDecodeQueue.compareByX((ResultPoint) o1, (ResultPoint) o2);
            case 1:
                return FrameSizes.compareByArea((FrameSize) o1, (FrameSize) o2);
            default:
                return Rule.Phoneme.a((Rule.Phoneme) o1, (Rule.Phoneme) o2);
        }
    }
}
