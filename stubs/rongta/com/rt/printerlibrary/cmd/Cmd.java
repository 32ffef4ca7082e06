/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * A command buffer: the get...Cmd methods return plain ESC/POS bytes, append collects them and
 * getAppendCmds hands the whole job over.
 */
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;

import java.io.ByteArrayOutputStream;

public class Cmd {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void append(byte[] cmd) {
        if (cmd != null) buffer.write(cmd, 0, cmd.length);
    }

    public byte[] getAppendCmds() {
        return buffer.toByteArray();
    }

    /** ESC @: initialise the printer. */
    public byte[] getHeaderCmd() {
        return new byte[]{0x1B, 0x40};
    }

    /** ESC a n: alignment. */
    public byte[] getCommonSettingCmd(CommonSetting setting) {
        return new byte[]{0x1B, 0x61, (byte) setting.getAlign()};
    }

    /** The image as GS v 0 raster, scaled down to the setting's width limit (a multiple of 8). */
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        if (bitmap == null) throw new SdkException("bitmap is null");
        int width = Math.min(bitmap.getWidth(), setting.getBimtapLimitWidth()) / 8 * 8;
        if (width == 0) throw new SdkException("bitmap is too narrow");
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap b = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int r = 0; r < height; r++) {
            b.getPixels(row, 0, width, 0, r, width, 1);
            for (int c = 0; c < width; c++) {
                int p = row[c];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && lum < 128) out[8 + r * bytesPerRow + c / 8] |= (byte) (0x80 >> (c % 8));
            }
        }
        return out;
    }

    /** CR LF. */
    public byte[] getLFCRCmd() {
        return new byte[]{0x0D, 0x0A};
    }

    /** GS V 66 0: feed and cut. */
    public byte[] getCmdCutNew() {
        return new byte[]{0x1D, 0x56, 0x42, 0x00};
    }
}
