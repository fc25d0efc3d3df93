/**
 * Prints the id of each K0 field named on the command line, written as Class.field, such as
 * Anim.fragment_fade_enter.
 */
public class PrintIds {
  /**
   * Each argument is split at its first dot into a class in package K0 and a field; an unknown
   * class or field throws.
   */
  public static void main(String[] args) throws ReflectiveOperationException {
    for (String arg : args) {
      // An argument without a dot gives -1 here, so the substring call below throws.
      int dot = arg.indexOf('.');
      Class<?> type = Class.forName("K0." + arg.substring(0, dot));
      // Passing null to getInt reads a static field.
      System.out.println(arg + " = " + type.getField(arg.substring(dot + 1)).getInt(null));
    }
  }
}
