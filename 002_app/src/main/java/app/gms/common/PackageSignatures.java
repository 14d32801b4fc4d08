/*
 * Builds, once at class initialization, one descriptor each for the Play services and Play Store
 * packages, holding the package name, minimum version code and accepted primary and alternate
 * signature lists, and creates an empty map.
 */
package app.gms.common;

import java.util.HashMap;
import meta.ClassAnnotation;
import meta2.KeepAnnotation;
import util2.Hashing;

// Expected package name, minimum version and signatures of Play services and the Play Store.
@ClassAnnotation
@KeepAnnotation
public class PackageSignatures
{
    public static final PackageInfo gmsPackageInfo;
    /**
     * Created empty as the last static step, and no code here adds entries.
     */
    public static final HashMap cache;
    public static final PackageInfo vendingPackageInfo;
    
    static {
        // A fresh builder is used for each package, so no fields carry over from one descriptor to
        // the other.
        final PackageInfoBuilder packageInfoBuilder = new PackageInfoBuilder();
        packageInfoBuilder.packageName = "com.google.android.gms";
        packageInfoBuilder.versionCode = 204200000L;
        packageInfoBuilder.setSignatures(Hashing.listOfThree(SignatureConstants.partOne.getBytes(), SignatureConstants.partTwo.getBytes(), SignatureConstants.partThree.getBytes()));
        packageInfoBuilder.setAltSignatures(Hashing.listOfThree(SignatureConstants.partFour.getBytes(), SignatureConstants.partFive.getBytes(), SignatureConstants.partSix.getBytes()));
        gmsPackageInfo = packageInfoBuilder.build();
        final PackageInfoBuilder packageInfoBuilder2 = new PackageInfoBuilder();
        packageInfoBuilder2.packageName = "com.android.vending";
        packageInfoBuilder2.versionCode = 82240000L;
        // The Play Store lists are subsets of the Play services lists: the first constant as
        // primary, the fourth and fifth as alternates.
        packageInfoBuilder2.setSignatures(Hashing.listOfOne(SignatureConstants.partOne.getBytes()));
        packageInfoBuilder2.setAltSignatures(Hashing.listOfTwo(SignatureConstants.partFour.getBytes(), SignatureConstants.partFive.getBytes()));
        vendingPackageInfo = packageInfoBuilder2.build();
        cache = new HashMap<>();
    }
}
