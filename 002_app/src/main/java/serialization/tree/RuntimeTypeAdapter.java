package serialization.tree;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapter that writes a value with the adapter of its runtime type when that type is more specific than the declared one.
 *
 * @param <T> Type of element to be serialized.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // The runtime type cannot be known before reading, so reads always use the declared
        // delegate.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;

        Type runtimeType = getRuntimeType(declaredType, value);
        // This is a reference comparison. value.getClass() yields the same Class object as an
        // equal declared Class, so no extra lookup happens in that case.
        if (runtimeType != declaredType) {
            TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            if (runtimeTypeAdapter instanceof ReflectiveAdapterFactory.Adapter) {
                if (isReflective(delegate)) {
                    // Both are reflective, so the runtime type's adapter is used
                    chosen = (TypeAdapter<T>) runtimeTypeAdapter;
                } else {
                    // The runtime type only has a reflective adapter while the delegate is not reflective: keep the delegate
                }
            } else {
                // Otherwise the runtime type's adapter is used
                chosen = (TypeAdapter<T>) runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    public static Type getRuntimeType(Type declaredType, Object value) {
        // Null values, and declared types that are neither Class nor TypeVariable, keep the
        // declared type, so their type arguments are kept.
        Type runtimeType = value != null
                && (declaredType instanceof Class || declaredType instanceof TypeVariable)
                ? value.getClass()
                : declaredType;

        return runtimeType;
    }

    public static boolean isReflective(TypeAdapter<?> typeAdapter) {
        TypeAdapter<?> toCheck = typeAdapter;
        // Unwrap delegating adapters until one returns itself
        while (toCheck instanceof DelegatingTypeAdapter) {
            // Stops when an adapter names itself, such as a JsonTreeAdapter with a serializer,
            // which then counts as not reflective.
            TypeAdapter<?> delegate = ((DelegatingTypeAdapter<?>) toCheck).getSerializationDelegate();
            if (delegate == toCheck) {
                break;
            }
            toCheck = delegate;
        }

        return toCheck instanceof ReflectiveAdapterFactory.Adapter;
    }
}
