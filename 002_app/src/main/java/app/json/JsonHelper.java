/*
 * Bridges JSON streams and JsonNode trees. parseReader reads one value from a JsonReader through
 * JsonAdapters.ELEMENT and maps each kind of failure to a Gson exception type. write sends a node
 * back out through the same adapter, and toWriter adapts any Appendable to a Writer.
 * AppendableWriter passes every write to the wrapped Appendable, reusing one CurrentWrite view
 * over the caller's char arrays so that they are not first copied into a String.
 */
package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

import jsonbind.JsonAdapters;
import jsonmodel.JsonNode;
import jsonmodel.JsonNullNode;

public final class JsonHelper {

    /**
     * Always throws, so no instance can be created; callers use the static methods.
     */
    public JsonHelper() {
        throw new UnsupportedOperationException();
    }

    /**
     * The isEmpty flag records whether peek got past the start. It stays true only when peek
     * itself hits end of input, which separates an empty source from a truncated one inside the
     * EOF handler.
     */
    public static JsonNode parseReader(JsonReader reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // Makes the reader look at the first token; on empty input this throws EOFException
            // before isEmpty is cleared.
            reader.peek();
            isEmpty = false;
            return JsonAdapters.ELEMENT.read(reader);
        } catch (EOFException e) {
            // An empty document reads as a JSON null; an EOF inside a value is a syntax error.
            if (isEmpty) {
                return JsonNullNode.INSTANCE;
            }
            throw new JsonSyntaxException(e, 0);
        } catch(com.google.gson.stream.MalformedJsonException jsonEx) {
            // This clause must come before the IOException clause, because MalformedJsonException
            // is an IOException; otherwise malformed input would be reported as an IO failure.
            throw new JsonSyntaxException(jsonEx, 0);
        } catch (IOException e) {
            throw new JsonIOException(e, 0);
        } catch (NumberFormatException e) {
            // A NumberFormatException raised during the read is reported as a syntax error as
            // well.
            throw new JsonSyntaxException(e, 0);
        }
    }

    /**
     * Serialises the tree through the same ELEMENT adapter that parseReader uses; IOExceptions
     * from the writer propagate unchanged.
     */
    public static void write(JsonNode element, JsonWriter writer) throws IOException {
        JsonAdapters.ELEMENT.write(writer, element);
    }

    /**
     * Returns the argument itself when it is already a Writer, so no extra layer is added; any
     * other Appendable is wrapped in a new AppendableWriter.
     */
    public static Writer toWriter(Appendable appendable) {
        return appendable instanceof Writer
                ? (Writer)appendable : new AppendableWriter(appendable);
    }

     /**
      * flush and close do nothing here, so this class never closes or flushes the wrapped
      * Appendable; its owner must do that.
      */
     public static final class AppendableWriter extends Writer {
        public final Appendable appendable;
        /**
         * One view is shared by all char[] writes on this writer and is overwritten on each call,
         * so calls must not overlap.
         */
        public final CurrentWrite currentWrite = new CurrentWrite();

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        /**
         * Appendable takes an end index rather than a count. For example, offset 2 and length 3
         * give end 5, which appends chars 2 to 4 of the caller's array.
         */
        @Override public void write(char[] chars, int offset, int length) throws IOException {
            currentWrite.setChars(chars);
            appendable.append(currentWrite, offset, offset + length);
        }

        /**
         * Narrows the int to a char, keeping its low 16 bits, as Writer.write(int) specifies.
         */
        @Override public void write(int i) throws IOException {
            appendable.append((char)i);
        }

        /**
         * A null string fails at once with NullPointerException; length is then turned into the
         * end index that the Appendable expects.
         */
        @Override public void write(String str, int offset, int length) throws IOException {
            appendable.append(Objects.requireNonNull(str), offset, offset + length);
        }

        /**
         * Returns this writer, not the Appendable's result, so chained calls keep going through
         * the wrapper.
         */
        @Override public Writer append(CharSequence sequence) throws IOException {
            appendable.append(sequence);
            return this;
        }

        @Override public Writer append(CharSequence charSequence, int start, int end) throws IOException {
            appendable.append(charSequence, start, end);
            return this;
        }

        @Override public void flush() {}
        @Override public void close() {}

        /**
         * A mutable CharSequence pointing at a single char[], reused for every write call.
         */
        public static class CurrentWrite implements CharSequence {
            /**
             * length and charAt cover the whole array, not just the range being written, so the
             * range has to be passed separately to append.
             */
            public char[] chars;
            public String cachedString;

            public CurrentWrite() {
            }

            /**
             * Replacing the buffer clears the cached string, so toString cannot return text from
             * an earlier array.
             */
            public void setChars(char[] chars) {
                this.chars = chars;
                cachedString = null;
            }

            @Override public int length() {
                return chars.length;
            }

            @Override public char charAt(int i) {
                return chars[i];
            }

            /**
             * Builds a new String from the range, with count end minus start; for example, start 2
             * and end 5 copy three chars that stay valid after the buffer changes.
             */
            @Override public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }

            @Override public String toString() {
                // Cached until setChars supplies another buffer.
                String result = cachedString;
                if (result == null) {
                    cachedString = result = new String(chars);
                }
                return result;
            }
        }
    }

}
