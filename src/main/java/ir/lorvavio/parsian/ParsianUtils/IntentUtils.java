/*
 * Declares an empty class with no members.
 */
package ir.lorvavio.parsian.ParsianUtils;

public class IntentUtils {
}
