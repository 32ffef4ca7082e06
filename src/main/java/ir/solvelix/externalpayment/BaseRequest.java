/*
 * Finds an installed app to launch, trying ir.solvelix.posterminal first and then
 * com.spectratech.controllerstest. It stores that app's launch intent for subclasses, whose send()
 * uses it.
 */
package ir.solvelix.externalpayment;

import android.app.Activity;
import android.content.Intent;

public abstract class BaseRequest {
    protected Activity activity;
    protected Intent intent;

    public BaseRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract boolean send();

    /**
     * Returns true only when a launch intent was found and stored. A null activity returns false
     * and leaves intent unset.
     */
    protected boolean init() {
        if (activity != null) {
            intent = activity.getPackageManager()
                    .getLaunchIntentForPackage("ir.solvelix.posterminal");

            if (intent == null) {
                intent = activity.getPackageManager()
                        .getLaunchIntentForPackage("com.spectratech.controllerstest");
                return !(intent == null);
            } else {
                return true;
            }
        }
        return false;
    }
}
