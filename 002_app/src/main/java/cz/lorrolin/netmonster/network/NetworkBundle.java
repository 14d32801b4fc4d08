/*
 * Each constructor fills exactly one of the four fields and leaves the others null, so readers
 * such as getLocation must use the field that matches the Type they were given.
 */
package cz.lorrolin.netmonster.network;

import cz.lorrolin.netmonster.network.types.CdmaInfo;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.UmtsInfo;

/**
 * Holds the cell info of one network technology
 */
public class NetworkBundle {
   public GsmInfo gsm;
   public UmtsInfo umts;
   public LteInfo lte;
   public CdmaInfo cdma;

   public NetworkBundle(GsmInfo in)
   {
       gsm = in;
   }

   public NetworkBundle(UmtsInfo in)
   {
       umts = in;
   }

   public NetworkBundle(LteInfo in)
   {
       lte = in;
   }

   public NetworkBundle(CdmaInfo in)
   {
       cdma = in;
   }

}
