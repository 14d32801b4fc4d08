/*
 * Groups fixed int constants into nested classes for lookup by name; nothing here computes or
 * changes a value. Every field is a compile-time constant, so a class that reads one holds its own
 * copy of the value and sees an edit here only after it is recompiled.
 */
package app.layout;

public final class LayoutResourceIds {
    /**
     * groupAIdA to groupAIdC ascend with gaps between them; groupAIdD to groupAIdG are four
     * consecutive values.
     */
    public static final class ResourceGroupA {
        public static final int groupAIdA = 2130969299;

        public static final int groupAIdB = 2130969701;

        public static final int groupAIdC = 2130969832;

        public static final int groupAIdD = 2130970171;

        public static final int groupAIdE = 2130970172;

        public static final int groupAIdF = 2130970173;

        public static final int groupAIdG = 2130970174;
    }

    /**
     * Seven consecutive values, from groupBBIdA at 2131166303 to groupBBIdG at 2131166309.
     */
    public static final class ResourceGroupBB {
        public static final int groupBBIdA = 2131166303;

        public static final int groupBBIdB = 2131166304;

        public static final int groupBBIdC = 2131166305;

        public static final int groupBBIdD = 2131166306;

        public static final int groupBBIdE = 2131166307;

        public static final int groupBBIdF = 2131166308;

        public static final int groupBBIdG = 2131166309;
    }

    /**
     * groupCCIdA and groupCCIdB are adjacent values; groupCCIdC lies well above them.
     */
    public static final class ResourceGroupCC {
        public static final int groupCCIdA = 2131230885;

        public static final int groupCCIdB = 2131230886;

        public static final int groupCCIdC = 2131230994;
    }

    public static final class ResourceGroupDD {
        public static final int groupDDIdA = 2131362613;
    }

    public static final class ResourceGroupEE {
        public static final int groupEEIdA = 2131427335;
    }

    public static final class ResourceGroupFF {
        public static final int groupFFIdA = 2131558624;
    }

    /**
     * Three consecutive runs in ascending order: groupGGIdA to C, groupGGIdD to G and groupGGIdH
     * to J.
     */
    public static final class ResourceGroupGG {
        public static final int groupGGIdA = 2132017279;

        public static final int groupGGIdB = 2132017280;

        public static final int groupGGIdC = 2132017281;

        public static final int groupGGIdD = 2132017454;

        public static final int groupGGIdE = 2132017455;

        public static final int groupGGIdF = 2132017456;

        public static final int groupGGIdG = 2132017457;

        public static final int groupGGIdH = 2132018043;

        public static final int groupGGIdI = 2132018044;

        public static final int groupGGIdJ = 2132018045;
    }
}
