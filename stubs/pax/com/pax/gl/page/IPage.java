/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 * A page of lines; each line holds units (an image or a text) side by side.
 */
package com.pax.gl.page;

import android.graphics.Bitmap;

import java.util.List;

public interface IPage {
    enum EAlign {
        LEFT, CENTER, RIGHT
    }

    ILine addLine();

    List<ILine> getLines();

    interface ILine {
        ILine addUnit(Bitmap bitmap, EAlign align);

        ILine addUnit(String text, int fontSize);

        List<Object[]> getUnits();
    }
}
