/*
 * Holds fixed integer identifiers grouped by kind into nested holder classes, plus a Styleable
 * group of int arrays and small int constants. Nothing here computes anything or changes at run
 * time. Each int field is a static final literal, so Java copies its value into every class that
 * reads it. The arrays are filled once by Styleable's static initializer when that class is first
 * loaded. Several array entries repeat the numbers of Attr fields as literals rather than naming
 * them.
 */
package app.resources2;

/**
 * Has only static nested classes and no fields or methods of its own, so there is nothing to
 * create or share between instances.
 */
public final class ResourceIds {

    /**
     * A single layout identifier. As with every int constant here, a changed value reaches other
     * classes only after they are recompiled, because the compiler has already inlined the old
     * value.
     */
    public static final class Layout {
        public static final int layoutA = 2131427407;
    }

    /**
     * Seven string identifiers in two consecutive runs. stringA to stringE are 2132017814 to
     * 2132017818, and stringF and stringG are 2132018277 and 2132018278.
     */
    public static final class StringRes {
        public static final int stringA = 2132017814;
        public static final int stringB = 2132017815;
        public static final int stringC = 2132017816;
        public static final int stringD = 2132017817;
        public static final int stringE = 2132017818;
        public static final int stringF = 2132018277;
        public static final int stringG = 2132018278;
    }

    /**
     * Attribute identifiers, several of which reappear as entries of the Styleable arrays. For
     * instance, attrC to attrJ make up styleableArrJ in the same order. The arrays repeat these
     * numbers as literals instead of naming these fields, so changing a value here does not change
     * any array.
     */
    public static final class Attr {
        public static final int attrA = 2130968636;
        public static final int attrB = 2130969202;
        public static final int attrC = 2130969204;
        public static final int attrD = 2130969205;
        public static final int attrE = 2130969206;
        public static final int attrF = 2130969207;
        public static final int attrG = 2130969208;
        public static final int attrH = 2130969209;
        public static final int attrI = 2130969210;
        public static final int attrJ = 2130969211;
        public static final int attrK = 2130969212;
        public static final int attrL = 2130969213;
        public static final int attrM = 2130969214;
        public static final int attrN = 2130969344;
        public static final int attrO = 2130969629;
        public static final int attrP = 2130969726;
        public static final int attrQ = 2130969797;
        public static final int attrR = 2130970118;
    }

    /**
     * Eight style identifiers. styleA to styleG are consecutive, from 2131951673 to 2131951679,
     * while styleH stands apart at 2131952441.
     */
    public static final class Style {
        public static final int styleA = 2131951673;
        public static final int styleB = 2131951674;
        public static final int styleC = 2131951675;
        public static final int styleD = 2131951676;
        public static final int styleE = 2131951677;
        public static final int styleF = 2131951678;
        public static final int styleG = 2131951679;
        public static final int styleH = 2131952441;
    }

    /**
     * Nineteen drawable identifiers. drawableA to drawableF, drawableH to drawableM, and drawableP
     * to drawableS each form a consecutive run, while drawableG, drawableN and drawableO stand
     * alone.
     */
    public static final class Drawable2 {
        public static final int drawableA = 2131230955;
        public static final int drawableB = 2131230956;
        public static final int drawableC = 2131230957;
        public static final int drawableD = 2131230958;
        public static final int drawableE = 2131230959;
        public static final int drawableF = 2131230960;
        public static final int drawableG = 2131231136;
        public static final int drawableH = 2131231165;
        public static final int drawableI = 2131231166;
        public static final int drawableJ = 2131231167;
        public static final int drawableK = 2131231168;
        public static final int drawableL = 2131231169;
        public static final int drawableM = 2131231170;
        public static final int drawableN = 2131231174;
        public static final int drawableO = 2131231179;
        public static final int drawableP = 2131231189;
        public static final int drawableQ = 2131231190;
        public static final int drawableR = 2131231191;
        public static final int drawableS = 2131231192;
    }

    /**
     * Twenty-two dimension identifiers in two consecutive runs. dimenA to dimenG are 2131165282 to
     * 2131165288, and dimenH to dimenV are 2131166261 to 2131166275.
     */
    public static final class Dimen {
        public static final int dimenA = 2131165282;
        public static final int dimenB = 2131165283;
        public static final int dimenC = 2131165284;
        public static final int dimenD = 2131165285;
        public static final int dimenE = 2131165286;
        public static final int dimenF = 2131165287;
        public static final int dimenG = 2131165288;
        public static final int dimenH = 2131166261;
        public static final int dimenI = 2131166262;
        public static final int dimenJ = 2131166263;
        public static final int dimenK = 2131166264;
        public static final int dimenL = 2131166265;
        public static final int dimenM = 2131166266;
        public static final int dimenN = 2131166267;
        public static final int dimenO = 2131166268;
        public static final int dimenP = 2131166269;
        public static final int dimenQ = 2131166270;
        public static final int dimenR = 2131166271;
        public static final int dimenS = 2131166272;
        public static final int dimenT = 2131166273;
        public static final int dimenU = 2131166274;
        public static final int dimenV = 2131166275;
    }

    /**
     * Nine raw identifiers. rawA stands alone, rawB and rawC are consecutive, and rawD to rawI run
     * from 2131558593 to 2131558598.
     */
    public static final class Raw {
        public static final int rawA = 2131558438;
        public static final int rawB = 2131558531;
        public static final int rawC = 2131558532;
        public static final int rawD = 2131558593;
        public static final int rawE = 2131558594;
        public static final int rawF = 2131558595;
        public static final int rawG = 2131558596;
        public static final int rawH = 2131558597;
        public static final int rawI = 2131558598;
    }

    /**
     * Seventy-six view identifiers whose declaration order does not follow their numeric order.
     * idLowerA to idLowerZ are 2131361821 to 2131361846, and idA to idG continue that same run at
     * 2131361847 to 2131361853.
     */
    public static final class Id {
        public static final int idA = 2131361847;
        public static final int idB = 2131361848;
        public static final int idC = 2131361849;
        public static final int idD = 2131361850;
        public static final int idE = 2131361851;
        public static final int idF = 2131361852;
        public static final int idG = 2131361853;
        public static final int idH = 2131361880;
        public static final int idI = 2131361882;
        public static final int idJ = 2131361890;
        public static final int idK = 2131361909;
        public static final int idL = 2131361911;
        public static final int idM = 2131361942;
        public static final int idN = 2131361969;
        public static final int idO = 2131362013;
        public static final int idP = 2131362080;
        public static final int idQ = 2131362124;
        public static final int idR = 2131362183;
        public static final int idS = 2131362212;
        public static final int idT = 2131362222;
        public static final int idU = 2131362224;
        public static final int idV = 2131362238;
        public static final int idW = 2131362245;
        public static final int idX = 2131362267;
        public static final int idY = 2131362268;
        public static final int idZ = 2131362407;
        public static final int idLowerA = 2131361821;
        public static final int idLowerB = 2131361822;
        public static final int idLowerC = 2131361823;
        public static final int idLowerD = 2131361824;
        public static final int idLowerE = 2131361825;
        public static final int idLowerF = 2131361826;
        public static final int idLowerG = 2131361827;
        public static final int idLowerH = 2131361828;
        public static final int idLowerI = 2131361829;
        public static final int idLowerJ = 2131361830;
        public static final int idLowerK = 2131361831;
        public static final int idLowerL = 2131361832;
        public static final int idLowerM = 2131361833;
        public static final int idLowerN = 2131361834;
        public static final int idLowerO = 2131361835;
        public static final int idLowerP = 2131361836;
        public static final int idLowerQ = 2131361837;
        public static final int idLowerR = 2131361838;
        public static final int idLowerS = 2131361839;
        public static final int idLowerT = 2131361840;
        public static final int idLowerU = 2131361841;
        public static final int idLowerV = 2131361842;
        public static final int idLowerW = 2131361843;
        public static final int idLowerX = 2131361844;
        public static final int idLowerY = 2131361845;
        public static final int idLowerZ = 2131361846;
        public static final int idLowerA0 = 2131362409;
        public static final int idLowerB0 = 2131362410;
        public static final int idLowerC0 = 2131362411;
        public static final int idLowerD0 = 2131362515;
        public static final int idLowerE0 = 2131362516;
        public static final int idLowerF0 = 2131362647;
        public static final int idLowerG0 = 2131362648;
        public static final int idLowerH0 = 2131362649;
        public static final int idLowerI0 = 2131362650;
        public static final int idLowerJ0 = 2131362651;
        public static final int idLowerK0 = 2131362653;
        public static final int idLowerL0 = 2131362654;
        public static final int idLowerM0 = 2131362655;
        public static final int idLowerN0 = 2131362656;
        public static final int idLowerO0 = 2131362657;
        public static final int idLowerP0 = 2131362658;
        public static final int idLowerQ0 = 2131362659;
        public static final int idLowerR0 = 2131362660;
        public static final int idLowerS0 = 2131362661;
        public static final int idLowerT0 = 2131362662;
        public static final int idLowerU0 = 2131362671;
        public static final int idLowerV0 = 2131362672;
        public static final int idLowerW0 = 2131362703;
        public static final int idLowerX0 = 2131362704;
    }

    /**
     * Six color identifiers in three consecutive pairs: colorA and colorB, colorC and colorD,
     * colorE and colorF.
     */
    public static final class Color2 {
        public static final int colorA = 2131099675;
        public static final int colorB = 2131099676;
        public static final int colorC = 2131099699;
        public static final int colorD = 2131099700;
        public static final int colorE = 2131100612;
        public static final int colorF = 2131100613;
    }

    /**
     * The array fields are blank finals, so the static block below must assign each one exactly
     * once, or the class does not compile. Assignment order there does not matter, because no
     * array refers to another.
     */
    public static final class Styleable {
        public static final int[] styleableArrA;
        public static final int[] styleableArrUpperD;
        public static final int[] styleableArrD;
        public static final int[] styleableArrS;
        public static final int[] styleableArrH;
        public static final int[] styleableArrU;
        public static final int[] styleableArrJ;

        /**
         * Small int constants that restart from 0 several times and all lie between 0 and 11. That
         * fits within styleableArrH, the only array with 12 entries. styleableA to styleableC are
         * 7 to 9, and only styleableArrS and styleableArrH are long enough to hold all three
         * positions.
         */
        public static final int styleableA = 7;
        public static final int styleableB = 8;
        public static final int styleableC = 9;
        public static final int styleableE = 0;
        public static final int styleableF = 1;
        public static final int styleableG = 2;
        public static final int styleableI = 0;
        public static final int styleableJ = 1;
        public static final int styleableK = 2;
        public static final int styleableL = 3;
        public static final int styleableM = 4;
        public static final int styleableN = 5;
        public static final int styleableO = 6;
        public static final int styleableP = 7;
        public static final int styleableQ = 8;
        public static final int styleableR = 9;
        public static final int styleableS = 10;
        public static final int styleableT = 11;
        public static final int styleableV = 0;
        public static final int styleableW = 1;
        public static final int styleableLowerB = 0;
        public static final int styleableLowerC = 1;
        public static final int styleableLowerE = 0;
        public static final int styleableLowerF = 1;
        public static final int styleableLowerG = 2;
        public static final int styleableLowerH = 3;
        public static final int styleableLowerI = 4;
        public static final int styleableLowerK = 0;
        public static final int styleableLowerL = 1;
        public static final int styleableLowerM = 2;
        public static final int styleableLowerN = 3;
        public static final int styleableLowerO = 4;
        public static final int styleableLowerP = 5;
        public static final int styleableLowerQ = 6;
        public static final int styleableLowerR = 7;
        public static final int styleableLowerT = 0;
        public static final int styleableLowerU = 1;
        public static final int styleableLowerV = 2;
        public static final int styleableLowerW = 3;
        public static final int styleableLowerX = 4;
        public static final int styleableLowerY = 5;
        public static final int styleableLowerZ = 6;

        static {
            // Two entries, the same numbers as attrP and attrQ.
            styleableArrA = new int[]{2130969726, 2130969797};
            // Five entries: three numbers not declared in Attr, then attrA and attrN. The first
            // number, 16843173, also opens styleableArrU.
            styleableArrD = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969344};
            // Eight entries equal to attrC through attrJ in order. So index 0 gives 2130969204,
            // the value of attrC, and index 7 gives 2130969211, the value of attrJ.
            styleableArrJ = new int[]{2130969204, 2130969205, 2130969206, 2130969207,
                    2130969208, 2130969209, 2130969210, 2130969211};
            // Ten entries: five numbers not declared in Attr, then attrB, attrK, attrL, attrM and
            // attrR. Positions 7 to 9 therefore hold attrL, attrM and attrR.
            styleableArrS = new int[]{16844082, 16844083, 16844095, 16844143,
                    16844144, 2130969202, 2130969212, 2130969213,
                    2130969214, 2130970118};
            // Three entries that also occur in other arrays: attrI and attrJ appear in
            // styleableArrJ, and attrL appears in styleableArrS. One value can sit at different
            // positions in different arrays: attrI is at 0 here but at 6 in styleableArrJ.
            styleableArrUpperD = new int[]{2130969210, 2130969211, 2130969213};
            // Twelve entries, none declared in Attr, making this the longest array, with positions
            // 0 to 11.
            styleableArrH = new int[]{16843165, 16843166, 16843169, 16843170,
                    16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            // Two entries, neither declared in Attr.
            styleableArrU = new int[]{16843173, 16844052};
        }
    }
}
