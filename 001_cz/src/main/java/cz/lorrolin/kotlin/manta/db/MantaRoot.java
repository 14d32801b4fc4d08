/*
 * Immutable value holding an nb, mcc and mnc triple, which getDistinctCellKeys builds once per
 * result row. Equality and hashing cover all three fields, and component1 to component3 return
 * them in the order nb, mcc, mnc.
 */
package cz.lorrolin.kotlin.manta.db;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.ColumnInfo;

public final class MantaRoot {
   /**
    * The column names let Room match the nb, mcc and mnc columns of a query to these fields.
    */
   @ColumnInfo(
      name = "nb"
   )
   private final long nb;
   @ColumnInfo(
      name = "mcc"
   )
   private final int mcc;
   @ColumnInfo(
      name = "mnc"
   )
   private final int mnc;

   public MantaRoot(long nb, int mcc, int mnc) {
      this.nb = nb;
      this.mcc = mcc;
      this.mnc = mnc;
   }

   // Copy that takes the current value for every argument flagged in the mask
   public static MantaRoot copyWithDefaults(MantaRoot root, long nb, int mcc, int mnc, int mask, Object marker) {
      // With mask 5, nb and mnc come from root and mcc from the argument, so
      // copyWithDefaults(MantaRoot(7, 1, 2), 0, 9, 0, 5, null) gives MantaRoot(7, 9, 2).
      if ((mask & 1) != 0) {
         nb = root.nb;
      }

      if ((mask & 2) != 0) {
         mcc = root.mcc;
      }

      if ((mask & 4) != 0) {
         mnc = root.mnc;
      }

      return root.copy(nb, mcc, mnc);
   }

   public final long component1() {
      return this.nb;
   }

   public final int component2() {
      return this.mcc;
   }

   public final int component3() {
      return this.mnc;
   }

   @NotNull
   public final MantaRoot copy(long nb, int mcc, int mnc) {
      return new MantaRoot(nb, mcc, mnc);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MantaRoot)) {
         return false;
      } else {
         MantaRoot that = (MantaRoot)other;
         if (this.nb != that.nb) {
            return false;
         } else if (this.mcc != that.mcc) {
            return false;
         } else {
            return this.mnc == that.mnc;
         }
      }
   }

   public final int getMccValue() {
      return this.mcc;
   }

   public final int getMncValue() {
      return this.mnc;
   }

   public final long getNbValue() {
      return this.nb;
   }

   @Override
   public int hashCode() {
      // Uses the same three fields as equals, so equal roots hash alike; nb 1, mcc 2, mnc 3 gives
      // (1*31+2)*31+3 = 1026.
      return (Long.hashCode(this.nb) * 31 + this.mcc) * 31 + this.mnc;
   }

   @Override
   @NotNull
   public String toString() {
      return "MantaRoot(nb=" + this.nb + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ")";
   }
}
