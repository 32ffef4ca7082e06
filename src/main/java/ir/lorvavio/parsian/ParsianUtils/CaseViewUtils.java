/*
 * Builds FancyShowCaseView overlays that highlight one view with a title, in either a circle or a
 * rounded rectangle. Both methods only build the overlay, so the caller must still show it.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.app.Activity;
import android.view.View;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

public class CaseViewUtils {
    /**
     * The showOnce key is the view id as text, so each id's help appears once; views without an id
     * all share one key.
     */
    public static FancyShowCaseView ShowCircleHelp(Activity activity, String msg, View view) {
        return new FancyShowCaseView.Builder(activity)
                .focusOn(view)
                .title(msg)
                .showOnce("" + view.getId())
                .titleSize(20, 1)
                .build();
    }

    /**
     * Sets no showOnce key, so this overlay appears every time it is shown.
     */
    public static FancyShowCaseView ShowRoundedReactHelp(Activity activity, String msg, View view) {
        return new FancyShowCaseView.Builder(activity)
                .focusOn(view)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(90)
                .title(msg)
                .build();
    }
}
