/*
 * Builds a message by replacing each %s in the template with the next argument, in order; any
 * other % sequence is copied unchanged. Arguments become text through lenientToString, which
 * catches a failing toString, so one bad argument does not abort the message.
 */
package maps.delegate;

import androidx.compose.material3.n9_2;

import java.util.logging.Level;
import java.util.logging.Logger;

import text.Joiner;

public final class LenientFormat {
    public static String lenientFormat(String template, Object... args) {
        int length = args.length;
        StringBuilder sb = new StringBuilder(template.length() + (length * 16));
        int i = 0;
        int i2 = 0;
        for (; i < length; i++) {
            int indexOf = template.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, i2, indexOf);
            sb.append(lenientToString(args[i]));
            i2 = indexOf + 2;
        }
        // Copies the rest of the template. For example, "a%sb%s" with the single argument 1 gives
        // "a1b%s", and "a%sb" with 1, 2, 3 gives "a1b [2, 3]".
        sb.append(template, i2, template.length());
        if (i < length) {
            // Arguments left without a placeholder are listed in brackets
            sb.append(" [");
            sb.append(lenientToString(args[i]));
            i++;
            while (i < length) {
                sb.append(", ");
                sb.append(lenientToString(args[i]));
                i++;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // When toString throws, the method logs a warning with the exception and returns a
            // marker built from the class name, the identity hash in hex and the exception class,
            // instead of letting the exception propagate.
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            String description = n9_2.a(name, "@", hexString);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
            return Joiner.join("<", description, " threw ", e.getClass().getName(), ">");
        }
    }
}
