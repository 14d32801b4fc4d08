package kotlinx.serialization.internal;

@lt.f1_2
public abstract class o2_2<Array> {
    public o2_2() {}

    // Default-argument bridge: the current size plus one is used when the mask marks the capacity as omitted
    public static void c(o2_2 builder, int capacity, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Mask bit 1 marks the capacity as omitted. For example, d() of 4 with mask 1 requests
        // capacity 5.
        builder.b((mask & 1) != 0 ? builder.d() + 1 : capacity);
    }

    public abstract Array a();

    public abstract void b(int capacity);

    public abstract int d();

    public o2_2(int i) {}
}
