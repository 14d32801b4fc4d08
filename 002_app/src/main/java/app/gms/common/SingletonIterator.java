package app.gms.common;

import java.lang.ref.WeakReference;

/**
 * An implementation of {@link AbstractByteSource} that supports caching the bytes using a
 * {@link WeakReference}.
 */

public abstract class SingletonIterator extends AbstractByteSource
{
    public static final WeakReference EMPTY_REF = new WeakReference(null);

    public WeakReference cachedBytes;

    public SingletonIterator(byte[] bytes)
    {
        super(bytes);
        cachedBytes = EMPTY_REF;
    }

    @Override
    public final byte[] getBytes()
    {
        synchronized (this)
        {
            byte[] arrByte = (byte[]) cachedBytes.get();
            if (arrByte == null)
            {
                arrByte = computeBytes();
                cachedBytes = new WeakReference(arrByte);
            }
            return arrByte;
        }
    }

    /**
     * Computes the bytes.
     *
     * @return the bytes
     */
    public abstract byte[] computeBytes();
}
