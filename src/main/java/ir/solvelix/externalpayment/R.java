package ir.solvelix.externalpayment;

/**
 * This class serves as a compile-time accessor to various application resources. It is akin to an
 * arbitrary key / value lookup table that is compiled into your application. For example, whenever
 * you add a string resource to your  {@code /res/values/strings.xml} file (such as the title of
 * your activity), a  {@code String} resource lookup constant is added to the class.
 * So replacing a resource value can be done without touching your code, and retrieving that
 * particular string can be as simple as: {@code getString(R.string.foo_bar)}.
 *
 */
public final class R {

  /**
   * This class serves as a compile-time accessor to string resources defined in the.
   * {@code /res/values/strings.xml} file.
   */
  public static final class string {

    /** The title of this application. */
    public static final int app_name = 0x7f13002b;

    // Don't instantiate me!
    private string() {}
  }

  // Don't instantiate me!
  private R() {}
}
