package app.api.result;

/** Contains utility methods to operate on StringBuilder instances. */
public final class StringBuilderUtils {

  /** Appends the given string and integer to the stringBuilder and returns back the string. */
  public static String appendStringAndInt(
      StringBuilder stringBuilder, String stringToAppend, int intToAppend) {
    // Mutates the caller's builder; for example, "a=" plus "b" and 3 returns "a=b3".
    stringBuilder.append(stringToAppend);
    stringBuilder.append(intToAppend);
    return stringBuilder.toString();
  }
}
