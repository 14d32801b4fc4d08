package kotlinx.serialization.internal;

import java.util.List;

public interface d2_2<T> {
    // Default-argument bridge: an empty list is used when the mask marks the second argument as omitted
    static Object a(d2_2 factory, wu.d_2 type, List list, int mask, Object marker) {
        // A non-null marker signals a super call, which cannot take defaults here, so it throws.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get-gIAlu-s");
        }
        // Mask 2 drops the passed list and mask 0 keeps it. For example, mask 2 with any list
        // still passes the fallback.
        return factory.b(type, (mask & 2) != 0 ? ot.w0_2.X : list);
    }

    @ty.l_2
    Object b(@ty.l_2 wu.d_2<Object> type, @ty.l_2 List<? extends wu.s_2> typeArguments);

    final class a_2 {
        public static Object a(d2_2 factory, wu.d_2 type, List list, int mask, Object marker) {
            return d2_2.a(factory, type, list, mask, marker);
        }
    }
}
