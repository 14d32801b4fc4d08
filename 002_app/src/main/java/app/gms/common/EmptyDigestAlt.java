package app.gms.common;

public final class EmptyDigestAlt extends LazyByteCache {
    @Override // app.gms.common.LazyByteCache
    public final byte[] computeBytes() {
        return HashUtils.toBytes("");
    }
    
    public EmptyDigestAlt(byte[] bytes){
    	super(bytes);
    }

    // The int argument is accepted but not used.
    public EmptyDigestAlt(byte[] bytes, int ignored){
    	super(bytes);
    }
}
