package com.telviren.idg.sdk;

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier;
import com.zenrador.ekyc.eid.build_in.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import com.google.android.gms.internal.measurement.zzh;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.brarador.ticketlib.Activity.VMB20ThoiGianActivity;
import com.brarador.ticketlib.Utils.Utils;

import vn.cyrorel.mbanking.controller.transfer.TransferConfirmController;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

/**
 * Unrelated static helpers that bundle a few calls each.
 */
public final class MiscUtils {
    public static int getTextLength(android.widget.EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * Returns the hash of the whole builder content after the append, not of the method name
     * alone.
     */
    public static int appendMethodName(StackTraceElement element,
                                       StringBuilder sb) {
        sb.append(element.getMethodName());
        return sb.toString().hashCode();
    }

    public static int lengthWithOffset(final java.lang.String str, int offset) {
        // String.valueOf turns null into "null", so a null str counts as length 4.
        return String.valueOf(str).length() + offset;
    }

    /**
     * Each buildXDescriptor attaches value as the field's protobuf tag to the builder before
     * building.
     */
    public static FieldDescriptor buildFirstDescriptor(int value, FieldDescriptor.Builder builder) {
        final AtProtobuf local = AtProtobuf.builder();
        local.tag(value);
        return builder.withProperty(local.build()).build();
    }

    public static FieldDescriptor buildSecondDescriptor(int value, FieldDescriptor.Builder builder) {
        final AtProtobuf local = AtProtobuf.builder();
        local.tag(value);
        return builder.withProperty(local.build()).build();
    }

    public static FieldDescriptor buildThirdDescriptor(int value, FieldDescriptor.Builder builder) {
        final AtProtobuf local = AtProtobuf.builder();
        local.tag(value);
        return builder.withProperty(local.build()).build();
    }

    public static FieldDescriptor buildFourthDescriptor(int value, FieldDescriptor.Builder builder) {
        final AtProtobuf local = AtProtobuf.builder();
        local.tag(value);
        return builder.withProperty(local.build()).build();
    }

    /**
     * The zzh call runs before the lookup, so list.get can still throw if i is out of range.
     */
    public static Object getListItem(com.google.android.gms.internal.measurement.zzbl key,
                                     int length, java.util.List list, int i) {
        zzh.zzh(key.name(), length, list);
        return list.get(i);
    }

    /**
     * Reads the unsigned element at index, boxes it, and hands it to function. The three methods
     * below do the same for other unsigned widths.
     */
    public static Object invokeUByte(byte[] array, int index,
                                     kotlin.jvm.functions.Function1 function) {
        return function.invoke(UnsignedBoxing.boxUByte(array, index));
    }

    public static Object invokeUInt(int[] array, int index,
                                    kotlin.jvm.functions.Function1 function) {
        return function.invoke(UnsignedBoxing.boxUInt(array, index));
    }

    public static Object invokeULong(long[] array, int index,
                                     kotlin.jvm.functions.Function1 function) {
        return function.invoke(UnsignedBoxing.boxULong(array, index));
    }

    public static Object invokeUShort(short[] array, int index,
                                      kotlin.jvm.functions.Function1 function) {
        return function.invoke(UnsignedBoxing.boxUShort(array, index));
    }

    public static String concatValues(int i, String first, int i2,
                                      String second, int i3) {
        // i only sets the builder's starting capacity. It does not appear in the result.
        return new java.lang.StringBuilder(i).append(first).append(i2).append(second).append(i3).toString();
    }

    public static String getTrimmedText(android.widget.EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String appendExceptionMessage(Exception e,
                                                StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * Removes i2 characters from the start and i from the end. For example, "abcdef" with i=1 and
     * i2=2 gives "cde".
     */
    public static String dropSuffix(String str, int i, int i2) {
        return str.substring(i2, str.length() - i);
    }

    public static String concatFour(String first, int i, String second,
                                    int i2) {
        return new java.lang.StringBuilder(first).append(i).append(second).append(i2).toString();
    }

    /**
     * Adds items to the controller's display list and returns a fresh entry for the caller to fill
     * next.
     */
    public static KeyValueDisplay addDisplayAndCreate(vn.cyrorel.mbanking.controller.transfer.TransferConfirmController controller,
                                                      KeyValueDisplay items) {
        TransferConfirmController.getDisplayList(controller).add(items);
        return new KeyValueDisplay();
    }

    public static void putParameters(int i, int i2, ASN1ObjectIdentifier asn1ObjectIdentifier, java.util.HashMap map, Integer integer) {
        map.put(integer, new XMSSMTParameters(i, i2, asn1ObjectIdentifier));
    }

    public static void setWindowBackgroundColor(int color, android.view.Window window) {
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public static void initDates(VMB20ThoiGianActivity activity) {
        activity.dates = new java.util.ArrayList();
    }

    public static void appendFormattedCurrency(java.math.BigDecimal  bigDecimal,
                                               StringBuilder sb) {
        // The decimal is turned into a string first, then formatted.
        sb.append(Utils.formatCurrency(String.valueOf(bigDecimal)));
    }

    /**
     * appendFormattedCurrency under the shorter name some callers use.
     */
    public static void appendAmount(java.math.BigDecimal bigDecimal, StringBuilder sb) {
        appendFormattedCurrency(bigDecimal, sb);
    }
}
