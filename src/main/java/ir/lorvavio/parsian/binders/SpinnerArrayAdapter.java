package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter of plain texts. The same row layout, whose root is a TextView, is used for the
 * closed spinner and for its drop-down list.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    public SpinnerArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        setDropDownViewResource(resource);
    }
}
