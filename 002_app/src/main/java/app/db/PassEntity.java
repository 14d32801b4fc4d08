/*
 * Room entity for the manta_pass table, keyed on the nb, mcc and mnc columns together and holding
 * no other data. copy and copy$default derive new instances, and equals and hashCode follow the
 * same three fields as the key.
 */
package app.db;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
@Entity(primaryKeys = {"nb", "mcc", "mnc"}, tableName = "manta_pass")
public final class PassEntity {
    public static final int $stable = 0;
    // Because of the composite key, each (nb, mcc, mnc) triple can be stored at most once, while
    // the same nb may appear under different mcc or mnc values.
    @ColumnInfo(name = "nb")
    public final long nbId;
    @ColumnInfo(name = "mcc")
    public final int mccId;
    @ColumnInfo(name = "mnc")
    public final int mncId;

    // Each set bit of the mask keeps the current value instead of the given argument.
    public static PassEntity copy$default(PassEntity passEntity, long j, int i, int i2, int i3, Object obj) {
        // Bit 1 of i3 keeps nbId in place of j, bit 2 keeps mccId in place of i, and bit 4 keeps
        // mncId in place of i2. For example, i3 = 3 changes only the mnc.
        if ((i3 & 1) != 0) {
            j = passEntity.nbId;
        }
        if ((i3 & 2) != 0) {
            i = passEntity.mccId;
        }
        if ((i3 & 4) != 0) {
            i2 = passEntity.mncId;
        }
        return passEntity.copy(j, i, i2);
    }

    public final long component1() {
        return this.nbId;
    }

    public final int component2() {
        return this.mccId;
    }

    public final int component3() {
        return this.mncId;
    }

    @NotNull
    public final PassEntity copy(long j, int i, int i2) {
        return new PassEntity(j, i, i2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassEntity)) {
            return false;
        }
        PassEntity passEntity = (PassEntity) obj;
        return this.nbId == passEntity.nbId && this.mccId == passEntity.mccId && this.mncId == passEntity.mncId;
    }

    @Override
    public int hashCode() {
        // Example: nbId 1, mccId 2 and mncId 3 give (1*31+2)*31+3 = 1026.
        return (((Long.hashCode(this.nbId) * 31) + Integer.hashCode(this.mccId)) * 31) + Integer.hashCode(this.mncId);
    }

    @Override
    @NotNull
    public String toString() {
        return "MantaPassE(nb=" + this.nbId + ", mcc=" + this.mccId + ", mnc=" + this.mncId + ")";
    }

    // The first argument becomes nbId, and the order nb, mcc, mnc matches copy and the componentN
    // accessors.
    public PassEntity(long j, int mcc, int mnc) {
        this.nbId = j;
        this.mccId = mcc;
        this.mncId = mnc;
    }

    public final int getMccId() {
        return this.mccId;
    }

    public final int getMncId() {
        return this.mncId;
    }

    public final long getNbId() {
        return this.nbId;
    }
}
