/*
 * Holds fixed int constants in nested groups, plus int arrays read by position. Attrs supplies
 * named values that several arrays reuse, StyleableArrays pairs those arrays with index constants
 * giving positions inside them, and the ResourceGroup classes hold standalone values. Callers take
 * a value by name, or an array together with an index, so each array's order is part of its
 * contract with every index used against it.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Each field is a compile-time constant, so its value is copied into every class that reads
     * it. Values ascend from attrA to attrU; some values between neighbours have no field, e.g.
     * 2130969206 between attrE and attrF appears only as a literal in styleableFourth.
     */
    public static final class Attrs {
        /**
         * attrA is used only in styleableFirst, at position 3.
         */
        public static final int attrA = 2130968636;

        /**
         * attrB appears in none of the arrays in this file.
         */
        public static final int attrB = 2130968969;

        /**
         * attrC, attrJ, attrK, attrL and attrU are the last five entries of styleableFifth, at
         * positions 5 to 9.
         */
        public static final int attrC = 2130969202;

        /**
         * attrD through attrI, with a literal at position 2 and another at position 7, make up
         * styleableFourth.
         */
        public static final int attrD = 2130969204;

        public static final int attrE = 2130969205;

        public static final int attrF = 2130969207;

        public static final int attrG = 2130969208;

        public static final int attrH = 2130969209;

        public static final int attrI = 2130969210;

        public static final int attrJ = 2130969212;

        public static final int attrK = 2130969213;

        public static final int attrL = 2130969214;

        /**
         * attrM and attrT together form all of styleableSecond.
         */
        public static final int attrM = 2130969343;

        /**
         * attrN through attrS fill positions 1 to 6 of styleableThird, after one literal at
         * position 0.
         */
        public static final int attrN = 2130969363;

        public static final int attrO = 2130969364;

        public static final int attrP = 2130969365;

        public static final int attrQ = 2130969414;

        public static final int attrR = 2130969424;

        public static final int attrS = 2130969425;

        public static final int attrT = 2130969872;

        public static final int attrU = 2130970118;
    }

    /**
     * Every array lists its entries in ascending numeric order, mixing literals with Attrs fields;
     * inserting or removing an entry shifts each later entry's position, so any index constant
     * used with that array would then select a different value.
     */
    public static final class StyleableArrays {
        /**
         * Five entries; the literal 2130969344 at position 4 has no Attrs field, though it is one
         * above attrM.
         */
        public static final int[] styleableFirst = {
                16843173,
                16843551,
                16844359,
                Attrs.attrA,
                2130969344
        };

        public static final int[] styleableSecond = {
                Attrs.attrM,
                Attrs.attrT
        };

        public static final int[] styleableThird = {
                16842931,
                Attrs.attrN,
                Attrs.attrO,
                Attrs.attrP,
                Attrs.attrQ,
                Attrs.attrR,
                Attrs.attrS
        };

        public static final int[] styleableFourth = {
                Attrs.attrD,
                Attrs.attrE,
                2130969206,
                Attrs.attrF,
                Attrs.attrG,
                Attrs.attrH,
                Attrs.attrI,
                2130969211
        };

        /**
         * Ten entries: five literals at positions 0 to 4, then five Attrs fields.
         */
        public static final int[] styleableFifth = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                Attrs.attrC,
                Attrs.attrJ,
                Attrs.attrK,
                Attrs.attrL,
                Attrs.attrU
        };

        /**
         * Twelve entries, all literals, so its content depends on no other constant in this file.
         */
        public static final int[] styleableSixth = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };

        /**
         * Two entries; the first, 16843173, is also the first entry of styleableFirst.
         */
        public static final int[] styleableSeventh = {
                16843173,
                16844052
        };

        /**
         * arrayIndexB to arrayIndexK run 0 to 9; all ten are in range only for styleableFifth and
         * styleableSixth, since position 9 of a shorter array throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int arrayIndexB = 0;
        public static final int arrayIndexC = 1;
        public static final int arrayIndexD = 2;
        public static final int arrayIndexE = 3;
        public static final int arrayIndexF = 4;
        public static final int arrayIndexG = 5;
        public static final int arrayIndexH = 6;
        public static final int arrayIndexI = 7;
        public static final int arrayIndexJ = 8;
        public static final int arrayIndexK = 9;

        /**
         * Values 0 to 4 are in range for every array with at least five entries; with
         * styleableSecond or styleableSeventh only the first two are.
         */
        public static final int arrayIndexLowB = 0;
        public static final int arrayIndexLowC = 1;
        public static final int arrayIndexLowD = 2;
        public static final int arrayIndexLowE = 3;
        public static final int arrayIndexLowF = 4;

        /**
         * Values 0 and 1 are in range for every array here, as each has at least two entries.
         */
        public static final int arrayIndexLowH = 0;
        public static final int arrayIndexLowI = 1;

        /**
         * Values 0 to 6; with styleableThird, arrayIndexLowQ (6) would select attrS, its last
         * entry.
         */
        public static final int arrayIndexLowK = 0;
        public static final int arrayIndexLowL = 1;
        public static final int arrayIndexLowM = 2;
        public static final int arrayIndexLowN = 3;
        public static final int arrayIndexLowO = 4;
        public static final int arrayIndexLowP = 5;
        public static final int arrayIndexLowQ = 6;

        /**
         * Values 0 to 11; arrayIndexX (11) is in range only for styleableSixth, the one array with
         * twelve entries.
         */
        public static final int arrayIndexM = 0;
        public static final int arrayIndexN = 1;
        public static final int arrayIndexO = 2;
        public static final int arrayIndexP = 3;
        public static final int arrayIndexQ = 4;
        public static final int arrayIndexR = 5;
        public static final int arrayIndexS = 6;
        public static final int arrayIndexT = 7;
        public static final int arrayIndexU = 8;
        public static final int arrayIndexV = 9;
        public static final int arrayIndexW = 10;
        public static final int arrayIndexX = 11;

        /**
         * Values 0 to 7; with styleableFourth, arrayIndexS0 would select attrD and arrayIndexZ7
         * the literal at its last position.
         */
        public static final int arrayIndexS0 = 0;
        public static final int arrayIndexT1 = 1;
        public static final int arrayIndexU2 = 2;
        public static final int arrayIndexV3 = 3;
        public static final int arrayIndexW4 = 4;
        public static final int arrayIndexX5 = 5;
        public static final int arrayIndexY6 = 6;
        public static final int arrayIndexZ7 = 7;

        /**
         * Several index groups reuse the same small values, so an index constant's value alone
         * cannot tell which array it belongs with.
         */
        public static final int arrayIndexZ = 0;
        public static final int arrayIndexA0 = 1;
    }

    /**
     * Standalone values with no link to the arrays; they ascend in field order with gaps, e.g.
     * groupBIdB 2131100613 to groupBIdC 2131100638.
     */
    public static final class ResourceGroupB {
        public static final int groupBIdA = 2131100612;

        public static final int groupBIdB = 2131100613;

        public static final int groupBIdC = 2131100638;

        public static final int groupBIdD = 2131100642;
    }

    /**
     * groupCIdA to groupCIdG are seven consecutive values; groupCIdH restarts much higher and
     * groupCIdH to groupCIdV run consecutively again.
     */
    public static final class ResourceGroupC {
        public static final int groupCIdA = 2131165282;

        public static final int groupCIdB = 2131165283;

        public static final int groupCIdC = 2131165284;

        public static final int groupCIdD = 2131165285;

        public static final int groupCIdE = 2131165286;

        public static final int groupCIdF = 2131165287;

        public static final int groupCIdG = 2131165288;

        public static final int groupCIdH = 2131166261;

        public static final int groupCIdI = 2131166262;

        public static final int groupCIdJ = 2131166263;

        public static final int groupCIdK = 2131166264;

        public static final int groupCIdL = 2131166265;

        public static final int groupCIdM = 2131166266;

        public static final int groupCIdN = 2131166267;

        public static final int groupCIdO = 2131166268;

        public static final int groupCIdP = 2131166269;

        public static final int groupCIdQ = 2131166270;

        public static final int groupCIdR = 2131166271;

        public static final int groupCIdS = 2131166272;

        public static final int groupCIdT = 2131166273;

        public static final int groupCIdU = 2131166274;

        public static final int groupCIdV = 2131166275;
    }

    /**
     * Ascending with gaps; groupDIdB to groupDIdG are consecutive, as are groupDIdI to groupDIdL.
     */
    public static final class ResourceGroupD {
        public static final int groupDIdA = 2131231136;

        public static final int groupDIdB = 2131231165;

        public static final int groupDIdC = 2131231166;

        public static final int groupDIdD = 2131231167;

        public static final int groupDIdE = 2131231168;

        public static final int groupDIdF = 2131231169;

        public static final int groupDIdG = 2131231170;

        public static final int groupDIdH = 2131231174;

        public static final int groupDIdI = 2131231189;

        public static final int groupDIdJ = 2131231190;

        public static final int groupDIdK = 2131231191;

        public static final int groupDIdL = 2131231192;
    }

    /**
     * Names run A to Z, then CapA to CapZ, then A0 to V0, matching ascending values; groupEIdA to
     * groupEIdCapG are 33 consecutive values.
     */
    public static final class ResourceGroupE {
        public static final int groupEIdA = 2131361821;

        public static final int groupEIdB = 2131361822;

        public static final int groupEIdC = 2131361823;

        public static final int groupEIdD = 2131361824;

        public static final int groupEIdE = 2131361825;

        public static final int groupEIdF = 2131361826;

        public static final int groupEIdG = 2131361827;

        public static final int groupEIdH = 2131361828;

        public static final int groupEIdI = 2131361829;

        public static final int groupEIdJ = 2131361830;

        public static final int groupEIdK = 2131361831;

        public static final int groupEIdL = 2131361832;

        public static final int groupEIdM = 2131361833;

        public static final int groupEIdN = 2131361834;

        public static final int groupEIdO = 2131361835;

        public static final int groupEIdP = 2131361836;

        public static final int groupEIdQ = 2131361837;

        public static final int groupEIdR = 2131361838;

        public static final int groupEIdS = 2131361839;

        public static final int groupEIdT = 2131361840;

        public static final int groupEIdU = 2131361841;

        public static final int groupEIdV = 2131361842;

        public static final int groupEIdW = 2131361843;

        public static final int groupEIdX = 2131361844;

        public static final int groupEIdY = 2131361845;

        public static final int groupEIdZ = 2131361846;

        public static final int groupEIdCapA = 2131361847;

        public static final int groupEIdCapB = 2131361848;

        public static final int groupEIdCapC = 2131361849;

        public static final int groupEIdCapD = 2131361850;

        public static final int groupEIdCapE = 2131361851;

        public static final int groupEIdCapF = 2131361852;

        public static final int groupEIdCapG = 2131361853;

        /**
         * From here values are no longer consecutive, e.g. groupEIdCapG 2131361853 is followed by
         * 2131361880.
         */
        public static final int groupEIdCapH = 2131361880;

        public static final int groupEIdCapI = 2131361882;

        public static final int groupEIdCapJ = 2131361890;

        public static final int groupEIdCapK = 2131361909;

        public static final int groupEIdCapL = 2131361911;

        public static final int groupEIdCapM = 2131361942;

        public static final int groupEIdCapN = 2131361969;

        public static final int groupEIdCapO = 2131361970;

        public static final int groupEIdCapP = 2131362013;

        public static final int groupEIdCapQ = 2131362080;

        public static final int groupEIdCapR = 2131362134;

        public static final int groupEIdCapS = 2131362183;

        public static final int groupEIdCapT = 2131362222;

        public static final int groupEIdCapU = 2131362224;

        public static final int groupEIdCapV = 2131362238;

        public static final int groupEIdCapW = 2131362245;

        public static final int groupEIdCapX = 2131362261;

        public static final int groupEIdCapY = 2131362267;

        public static final int groupEIdCapZ = 2131362268;

        /**
         * The A0 to V0 names continue after CapZ, with values still ascending up to 2131362710.
         */
        public static final int groupEIdA0 = 2131362406;

        public static final int groupEIdB0 = 2131362407;

        public static final int groupEIdC0 = 2131362409;

        public static final int groupEIdD0 = 2131362410;

        public static final int groupEIdE0 = 2131362411;

        public static final int groupEIdF0 = 2131362513;

        public static final int groupEIdG0 = 2131362515;

        public static final int groupEIdH0 = 2131362516;

        public static final int groupEIdI0 = 2131362624;

        public static final int groupEIdJ0 = 2131362647;

        public static final int groupEIdK0 = 2131362648;

        public static final int groupEIdL0 = 2131362649;

        public static final int groupEIdM0 = 2131362650;

        public static final int groupEIdN0 = 2131362656;

        public static final int groupEIdO0 = 2131362659;

        public static final int groupEIdP0 = 2131362660;

        public static final int groupEIdQ0 = 2131362661;

        public static final int groupEIdR0 = 2131362671;

        public static final int groupEIdS0 = 2131362672;

        public static final int groupEIdT0 = 2131362703;

        public static final int groupEIdU0 = 2131362704;

        public static final int groupEIdV0 = 2131362710;
    }

    public static final class ResourceGroupF {
        public static final int groupFIdA = 2131427407;
    }

    /**
     * groupGIdA stands apart; groupGIdB to groupGIdG are six consecutive values.
     */
    public static final class ResourceGroupG {
        public static final int groupGIdA = 2131558438;

        public static final int groupGIdB = 2131558593;

        public static final int groupGIdC = 2131558594;

        public static final int groupGIdD = 2131558595;

        public static final int groupGIdE = 2131558596;

        public static final int groupGIdF = 2131558597;

        public static final int groupGIdG = 2131558598;
    }

    public static final class ResourceGroupH {
        public static final int groupHIdA = 2131952441;
    }

    /**
     * Ascending in field order; groupIIdA to groupIIdE are consecutive, followed by two jumps.
     */
    public static final class ResourceGroupI {
        public static final int groupIIdA = 2132017814;

        public static final int groupIIdB = 2132017815;

        public static final int groupIIdC = 2132017816;

        public static final int groupIIdD = 2132017817;

        public static final int groupIIdE = 2132017818;

        public static final int groupIIdF = 2132018277;

        public static final int groupIIdG = 2132018278;

        public static final int groupIIdH = 2132018696;
    }
}
