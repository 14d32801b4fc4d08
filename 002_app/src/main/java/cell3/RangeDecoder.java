package cell3;

import org.jetbrains.annotations.NotNull;

/**
 * Splits a 36-bit cell identity into its first sectorPrefixLength bits and
 * the remaining lower bits.
 */
public final class RangeDecoder {

	@NotNull
	public static final Meta5G decode(long id, int sectorPrefixLength) {
		// With sectorPrefixLength 24, suffixBits is 12 and suffixMask is 0xFFF.
		int suffixBits = (36 - sectorPrefixLength);
		long suffixMask = (1 << suffixBits) - 1;
		return new Meta5G(id >> suffixBits, id & suffixMask);
	}

}
