/*
 * Bridges tree-style serializer and deserializer objects into Gson's streaming TypeAdapter API.
 * SingleTypeFactory decides, for each requested type, whether it applies, and on a match creates a
 * JsonTreeAdapter that points back at it. Each read or write uses that side's tree callback when
 * present and otherwise streams through the adapter Gson finds past that factory. ContextDelegate
 * routes the callbacks' nested values to the same Gson instance.
 */
package serialization.tree;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import nm.q_2;

/**
 * Adapter that reads and writes through a {@link JsonSerializer}/{@link JsonDeserializer} pair and falls back to the
 * next matching adapter for the side that is missing.
 */
public final class JsonTreeAdapter<T> extends DelegatingTypeAdapter<T> {
    /**
     * Either may be null; a null side is served entirely by the delegate adapter, with no
     * JsonElement tree built.
     */
    public final JsonSerializer<T> treeSerializer;
    public final JsonDeserializer<T> treeDeserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory typeFactory;
    /**
     * The five-argument constructor sets this to true; when set, null values bypass the tree
     * callbacks on both read and write.
     */
    public final boolean nullSafe;

    public final JsonTreeAdapter<T>.ContextDelegate contextDelegate = new ContextDelegate();

    // Set lazily without a lock, hence volatile
    public volatile TypeAdapter<T> cachedAdapter;

    public JsonTreeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> type, TypeAdapterFactory factory) {
        this(serializer, deserializer, gson, type, factory, true);
    }

    public JsonTreeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> type, TypeAdapterFactory factory, boolean nullSafe) {
        this.treeSerializer = serializer;
        this.treeDeserializer = deserializer;
        this.gson = gson;
        this.typeToken = type;
        this.typeFactory = factory;
        this.nullSafe = nullSafe;
    }

    /**
     * @return the adapter Gson gives for the type when skipping {@code typeFactory}; resolved once and cached
     */
    private TypeAdapter<T> getDelegate() {
        // Reading the field once into a local keeps the check and the return on one value;
        // concurrent first calls may each resolve and store an adapter.
        TypeAdapter<T> d = cachedAdapter;
        if (d != null) {
            return d;
        }
        // Passing typeFactory makes Gson skip that factory and those before it, so this lookup
        // does not return an adapter made by this factory.
        d = gson.getDelegateAdapter(typeFactory, typeToken);
        cachedAdapter = d;
        return d;
    }

    @Override
    public TypeAdapter<T> getSerializationDelegate() {
        // Returning this stops the unwrap loop in RuntimeTypeAdapter.isReflective at this adapter;
        // without a serializer the loop moves on into the delegate.
        if (treeSerializer != null) {
            return this;
        }

        return getDelegate();
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (treeDeserializer == null) {
            return getDelegate().read(in);
        }
        JsonElement value = Streams.parse(in);
        if (nullSafe && value.K()) {
            return null;
        }

        // The whole value was parsed first, so the reader is past it even when null is returned;
        // getType keeps generic parameters such as List<String>.
        return treeDeserializer.deserialize(value, typeToken.getType(), contextDelegate);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (treeSerializer == null) {
            getDelegate().write(out, value);
            return;
        }

        // With nullSafe false, a null value is handed to the serializer instead.
        if (nullSafe && value == null) {
            out.x();
            return;
        }

        JsonElement tree = treeSerializer.serialize(value, typeToken.getType(), contextDelegate);
        Streams.write(tree, out);
    }

    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        return new JsonTreeAdapter.SingleTypeFactory(typeAdapter, exactType, false, null);
    }

    public static TypeAdapterFactory newExactTypeFactory(TypeToken<?> exactType, Object typeAdapter) {
        // True only for a plain class token such as TypeToken.get(String.class); a parameterized
        // token such as List<String> gives false.
        boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    /**
     * With no exact type, create matches any requested type whose raw class is assignable to
     * subtypeOf; for example, Number matches Integer.
     */
    public static TypeAdapterFactory newBaseTypeFactory(Class<?> subtypeOf, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, null, false, subtypeOf);
    }

    // Serialization and deserialization context backed by the Gson instance
    public final class ContextDelegate implements q_2, nm.j_2 {
        /**
         * Each context method goes straight to the owning Gson, so a nested value of the same type
         * can come back through this factory's adapter.
         */
        @Override
        public <R> R a(JsonElement json, Type typeOfT) throws JsonParseException {
            return gson.fromJson(json, typeOfT);
        }

        @Override
        public JsonElement b(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public JsonElement c(Object src) {
            return gson.toJsonTree(src);
        }
    }

    /**
     * Factory that creates a {@link JsonTreeAdapter} for an exact type or for subtypes of a base type.
     */
    public final static class SingleTypeFactory implements TypeAdapterFactory {
        public final JsonSerializer<?> serializer;
        public final JsonDeserializer<?> deserializer;
        public final TypeToken<?> exactType;
        public final boolean matchSubtypes;
        public final Class<?> baseType;

        public SingleTypeFactory(Object typeAdapter, TypeToken<?> exactType, boolean matchSubtypes, Class<?> baseType) {
            // One object may implement both interfaces and fill both sides; implementing only one
            // leaves the other null for delegation.
            this.serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer<?>) typeAdapter : null;
            this.deserializer = typeAdapter instanceof JsonDeserializer ? (JsonDeserializer<?>) typeAdapter : null;
            $Gson$Preconditions.checkArgument(serializer != null || deserializer != null);
            this.exactType = exactType;
            this.matchSubtypes = matchSubtypes;
            this.baseType = baseType;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With an exact type, a match needs an equal token or, when the flag is set, a
            // requested raw class identical to it; for example, List.class with the flag matches
            // List<String>.
            boolean matches = exactType != null
                    ? exactType.equals(type) || (matchSubtypes && exactType.getType() == type.getRawType())
                    : baseType.isAssignableFrom(type.getRawType());
            // Returning null lets Gson try its next factory; a match gets a new adapter whose
            // delegate lookup skips this factory.
            return matches
                    ? new JsonTreeAdapter(serializer, deserializer, gson, type, this)
                    : null;
        }
    }
}
