/*
 * Stand-in for the Bixolon Android SDK's mobile-printer reply framing, a device SDK that no package
 * registry serves. The byte values are this stand-in's own framing (the vendor's are not known
 * here): each MSR header is GS, 'M' and the track mask, the plain frame ends with ETX, sentinel
 * frames wrap each track in STX n ... ETX n.
 */
package com.fenvilia.printer;

public class MobileCommand {
    public static final byte[] MSR_NORMAL_TRACK_1_HEADER = {0x1D, 'M', 1};
    public static final byte[] MSR_NORMAL_TRACK_2_HEADER = {0x1D, 'M', 2};
    public static final byte[] MSR_NORMAL_TRACK_1_2_HEADER = {0x1D, 'M', 3};
    public static final byte[] MSR_NORMAL_TRACK_3_HEADER = {0x1D, 'M', 4};
    public static final byte[] MSR_NORMAL_TRACK_2_3_HEADER = {0x1D, 'M', 6};
    public static final byte[] MSR_NORMAL_TRACK_1_2_3_HEADER = {0x1D, 'M', 7};
    public static final byte[] MSR_NORMAL_END = {0x03};

    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK1_HEADER = {0x02, 1};
    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK1_FOOTER = {0x03, 1};
    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK2_HEADER = {0x02, 2};
    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK2_FOOTER = {0x03, 2};
    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK3_HEADER = {0x02, 3};
    public static final byte[] MSR_MULTI_BYTE_SENTINEL_TRACK3_FOOTER = {0x03, 3};

    /** Battery reply: header, level byte, 0x00. */
    public static final byte[] BATTERY_STATUS_RESPONSE_HEADER = {0x1D, 'B'};
    public static final byte[] MEMORY_SWITCH_START_SETTING_RESPONSE = {0x1D, 'S', 0x00};
}
