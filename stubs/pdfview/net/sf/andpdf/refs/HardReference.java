/*
 * Stand-in for the andpdf (Android port of PDF Renderer) cache switch, which no package registry
 * serves. The stand-in renderer keeps no caches; the flag is only kept.
 */
package net.sf.andpdf.refs;

public class HardReference {
    public static boolean sKeepCaches = false;
}
