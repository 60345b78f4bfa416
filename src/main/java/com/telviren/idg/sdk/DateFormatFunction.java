/*
 * Function that casts each input to TranAutoRegsItem and returns whatever
 * FragmentBillListAuto.parseCreatedDate gives for that item and the stored format. It is built
 * from a SimpleDateFormat but keeps the format as a DateFormat.
 */
package com.telviren.idg.sdk;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.function.Function;

import vn.cyrorel.mbanking.fragment.autobilling.FragmentBillListAuto;
import vn.cyrorel.mbanking.model.autoBilling.responseList.TranAutoRegsItem;

public final class DateFormatFunction implements Function {
    public final DateFormat format;

    public DateFormatFunction(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public Object apply(Object obj) {
        return FragmentBillListAuto.parseCreatedDate(format, (TranAutoRegsItem) obj);
    }
}
