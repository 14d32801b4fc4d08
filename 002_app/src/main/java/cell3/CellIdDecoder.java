package cell3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.model.Plmn;

public final class CellIdDecoder {

	/**
	 * Splits a 3G cell identity into cell id and RNC.
	 * @param id 3G cell identity
	 * @param special PLMN of the cell; for 208/15 with an RNC between 256 and
	 *  1000 the id is split at 12 bits instead of 16
	 * @return the decoded Meta3G instance for this cell id.
	 */
	@NotNull
	public static final Meta3G decode(long id, @Nullable Plmn special) {
		// RNC in the bits above the lower 16, cell id in the lower 16 bits
		long rnc = (id >> 16);

		// The range test uses the RNC from the 16-bit split, not the 12-bit one.
		if (special != null && special.getMcc() == 208 && special.getMnc() == 15
				&& rnc > 255L && rnc < 1001L) {
			// For 208/15 the id is re-split at 12 bits: id 0x1001001 gives RNC 0x1001 and cell id
			// 0x001.
			rnc = (long)Math.floor(id / 4096.0);
			return new Meta3G(id - rnc * 4096, rnc);
		}
		return new Meta3G(0xffffL & id, rnc);
	}

	// Bit 0 of mask set means special falls back to null.
	public static Meta3G decodeDefault(long id, Plmn special, int mask, Object unused) {
		return decode(id, (mask & 1) != 0 ? null : special);
	}

}
