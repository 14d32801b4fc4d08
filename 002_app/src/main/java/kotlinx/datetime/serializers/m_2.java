/*
 * Throws a SerializationException carrying an unknown-field message with the given index. The
 * method never returns normally, despite its Void return type.
 */
package kotlinx.datetime.serializers;

import kotlinx.serialization.SerializationException;

public final class m_2 {
    @ty.l_2
    public static final Void a(int i) {
        throw new SerializationException(v.h_2.a("An unknown field for index ", i), 0);
    }
}
