/*
 * Declares GlobalUtilsBackport, an empty final class with no members.
 */
package ir.lorvavio.parsian.ParsianUtils;

public final class GlobalUtilsBackport {
}
