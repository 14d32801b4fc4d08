package app.gms.common;

public final class EmptyDigest extends LazyByteCache {
    @Override // app.gms.common.LazyByteCache
    public final byte[] computeBytes() {
        return HashUtils.toBytes("");
    }
    
    public EmptyDigest(byte[] bytes){
    	super(bytes);
    }

    // The int argument is accepted but not used.
    public EmptyDigest(byte[] bytes, int ignored){
    	super(bytes);
    }
}
