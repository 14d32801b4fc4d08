package cell3;

import org.jetbrains.annotations.NotNull;

/**
 * Splits the id into its lowest 8 bits and the bits above them.
 */
public final class SectorDecoder {

	@NotNull
	public static final Meta4G decode(long id) {
		// The shift is signed. Example: id 0x1234 passes 0x34 first and 0x12 second.
		return new Meta4G(id & 0xffL, id >> 8);
	}

}
