/*
 * Holds IC card field 55 data as a hex string of BER-TLV entries and looks up tags by walking the
 * entries in order. Both lookups decode each tag and length header the same way; one returns the
 * value and the other its start offset. getIc55 uses those offsets to cut the string at tag 9F26
 * when tag 57 is present.
 */
package com.dralero.smartpos.util;

public class TlvData {


    private String tlv;

    /**
     * Keeps only the characters after the first 42; an input of 42 characters or fewer leaves an
     * empty string, for which lookups return null or -1.
     */
    public TlvData(String code) {
        if (code.length() > 42) {
            tlv = code.substring(42);
        } else {
            tlv = "";
        }
    }

    /**
     * @param tlv        IC55域数据
     * @param isNeedCode 为true时直接使用tlv，否则去掉前42个字符
     */
    public TlvData(String tlv, boolean isNeedCode) {
        if (isNeedCode) {
            this.tlv = tlv;
        } else {
            if (tlv.length() > 42) {
                this.tlv = tlv.substring(42);
            } else {
                this.tlv = "";
            }

        }
    }


    /**
     * 获取IC55域中特定tag的值
     *
     * @param tag tag的值，相应asicc码
     * @return tag对应的值，未找到时返回null
     */
    public String getValueByTag(String tag) {
        if (tlv.equals("")) {
            return null;
        }
        for (int i = 0; i < tlv.length(); ) {
            int mask = Integer.valueOf("00011111", 2);
            int c = Integer.parseInt(tlv.substring(i, i + 2), 16);
            // A first byte whose low five bits are all set, such as 9F (0x9F & 0x1F = 0x1F),
            // begins a two-byte tag of 4 hex characters, while 57 (0x17) gives a one-byte tag of
            // 2.
            int tagLen = (c & mask) == mask ? 4 : 2;
            int valueLen = Integer.parseInt(tlv.substring(i + tagLen, i + tagLen + 2), 16);
            boolean isShortLen = String.valueOf(valueLen & 0x80).equals("0");
            int lenSize = 1;
            if (!isShortLen) {
                int mask2 = Integer.parseInt("01111111", 2);
                // In the long form, the low seven bits count the length bytes that follow. For 57
                // 81 10 this gives lenSize 2, and valueLen becomes 0x10 = 16, read from the byte
                // after 81.
                lenSize = (valueLen & mask2) + 1;
                valueLen = Integer.parseInt(tlv.substring(i + tagLen + (lenSize > 1 ? 2 : 0), i + tagLen + (lenSize > 1 ? 2 : 0) + (lenSize > 1 ? (lenSize - 1) * 2 : 2)), 16);
            }
            // A match needs the same text and a tag length equal to the decoded one, so 9F does
            // not match a 9F26 entry; the comparison is case-sensitive.
            if (tag.equals(tlv.substring(i, i + tag.length())) && tag.length() == tagLen) {
                return tlv.substring(i + tag.length() + lenSize * 2, i + tag.length() + lenSize * 2 + valueLen * 2);
            }
            // Offsets are counted in hex characters, so byte counts are doubled; truncated data
            // makes substring throw.
            i = i + tagLen + lenSize * 2 + valueLen * 2;

        }
        return null;
    }

    /**
     * 获取IC55域中特定tag标签的值在该IC55域的起始位置
     *
     * @param tag tag的值，相应asicc码
     * @return -1：未找到  其他，tag的起始位置
     */
    public int getTagIndex(String tag) {
        if (tlv.equals("")) {
            return -1;
        }
        for (int i = 0; i < tlv.length(); ) {
            int mask = Integer.parseInt("00011111", 2);
            int c = Integer.parseInt(tlv.substring(i, i + 2), 16);
            int tagLen = (c & mask) == mask ? 4 : 2;
            int valueLen = Integer.parseInt(tlv.substring(i + tagLen, i + tagLen + 2), 16);
            boolean isShortLen = String.valueOf(valueLen & 0x80).equals("0");
            int lenSize = 1;
            if (!isShortLen) {
                int mask2 = Integer.parseInt("01111111", 2);
                lenSize = (valueLen & mask2) + 1;
                valueLen = Integer.parseInt(tlv.substring(i + tagLen + (lenSize > 1 ? 2 : 0), i + tagLen + (lenSize > 1 ? 2 : 0) + (lenSize > 1 ? (lenSize - 1) * 2 : 2)), 16);
            }
            if (tag.equals(tlv.substring(i, i + tag.length())) && tag.length() == tagLen) {
                // The returned offset is in hex characters and points at the first character of
                // the tag.
                return i;
            }
            i = i + tagLen + lenSize * 2 + valueLen * 2;
        }
        return -1;
    }

    public String getIc55() {
        // Without tag 57 or without tag 9F26 the whole string is returned; otherwise everything
        // from 9F26 onward is returned.
        if (getTagIndex("57") == -1) {
            return tlv;
        }
        int index = getTagIndex("9F26");
        if (index == -1) {
            return tlv;
        }
        return tlv.substring(index);
    }
}
