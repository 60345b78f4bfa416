package com.brarador.ticketlib.Activity;

/**
 * The date chooser of the newer templates (and of the bank themes); it chooses the days as
 * VMB20ThoiGianActivity does.
 */
public class VMB20ActivityThoiGianNew extends VMB20ThoiGianActivity {
}
