package ir.lorvavio.parsian.operation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Replaces one of Typeface's default faces (for example "MONOSPACE") with a font from the assets,
 * so views using that face draw with the chosen font. If the font file is missing or the face
 * cannot be replaced, nothing changes. size is not used: a typeface carries no text size.
 */
public class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName, int size) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
            try {
                Field mapField = Typeface.class.getDeclaredField("sSystemFontMap");
                mapField.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<String, Typeface> map = (Map<String, Typeface>) mapField.get(null);
                if (map != null)
                    map.put(staticTypefaceFieldName.toLowerCase(), regular);
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
            Log.e("FontsOverride", "font not replaced: " + ex);
        }
    }
}
