package ir.lorvavio.parsian.print;

import android.content.Context;
import android.content.Intent;

/**
 * بازتولید سند چاپ و باز کردن intent حاصل از آن.
 */
public final class PrintRegenerator {

    private PrintRegenerator() {
    }

    /** تولیدکنندهٔ سند تازه. */
    public interface Job {
        /** intent نمایش سند تازه؛ null یعنی تولید ناموفق. */
        Intent generate();
    }

    static Job sCurrent;

    static void launch(Context ctx, Job job) {
        Intent i = job.generate();
        if (i == null) return;
        // Set only after generate succeeds, so a failed job keeps the previous one current.
        sCurrent = job;
        ctx.startActivity(i);
    }
}
