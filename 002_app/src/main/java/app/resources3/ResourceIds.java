/*
 * Declares a fixed table of integer identifiers, split into nested holder classes that each cover
 * their own numeric band, with no two bands overlapping, so a scalar value alone tells which
 * holder declares it. Every scalar field is a compile-time constant whose name ends in its own
 * value; Java copies such constants into each class that reads them, so a changed value reaches
 * other classes only when they are recompiled. StyleableIds adds int arrays, each followed by one
 * index constant per slot, so an entry is read as ARRAY[ARRAY_AT_k]. No method runs and no call
 * order is needed: the only runtime step is that the first read of an array field initializes
 * StyleableIds and allocates all of its arrays together.
 */
package app.resources3;

/**
 * Serves only as an enclosing namespace: it declares no fields or methods of its own, and reading
 * any int constant through a nested class never triggers class initialization, because such a read
 * compiles to the literal value itself.
 */
public final class ResourceIds {

    /**
     * Values run from 2131099648 up to 2131100657 and are declared in ascending order with gaps;
     * the top of this band stays below the first DimenIds value, 2131165184, so no ColorIds value
     * can be mistaken for a DimenIds one.
     */
    public static final class ColorIds {
        /**
         * Each name repeats its value, and the compiler does not check that the two agree: editing
         * one digit of the value without renaming the field leaves a name that lies, and searching
         * by name would then find the wrong number.
         */
        public static final int COLOR_2131099648 = 2131099648;

        public static final int COLOR_2131099649 = 2131099649;

        public static final int COLOR_2131099650 = 2131099650;

        public static final int COLOR_2131099651 = 2131099651;

        public static final int COLOR_2131099652 = 2131099652;

        public static final int COLOR_2131099653 = 2131099653;

        public static final int COLOR_2131099654 = 2131099654;

        public static final int COLOR_2131099655 = 2131099655;

        public static final int COLOR_2131099656 = 2131099656;

        public static final int COLOR_2131099657 = 2131099657;

        public static final int COLOR_2131099658 = 2131099658;

        public static final int COLOR_2131099659 = 2131099659;

        public static final int COLOR_2131099660 = 2131099660;

        public static final int COLOR_2131099661 = 2131099661;

        public static final int COLOR_2131099662 = 2131099662;

        public static final int COLOR_2131099663 = 2131099663;

        public static final int COLOR_2131099664 = 2131099664;

        public static final int COLOR_2131099665 = 2131099665;

        public static final int COLOR_2131099666 = 2131099666;

        public static final int COLOR_2131099667 = 2131099667;

        public static final int COLOR_2131099668 = 2131099668;

        public static final int COLOR_2131099669 = 2131099669;

        public static final int COLOR_2131099670 = 2131099670;

        public static final int COLOR_2131099671 = 2131099671;

        public static final int COLOR_2131099672 = 2131099672;

        public static final int COLOR_2131099673 = 2131099673;

        public static final int COLOR_2131099674 = 2131099674;

        /**
         * 2131099675 and 2131099676 have no field, so the sequence resumes at 2131099677; values
         * here are listed, not computed, and a neighbour plus one is not guaranteed to be
         * declared.
         */
        public static final int COLOR_2131099677 = 2131099677;

        public static final int COLOR_2131099678 = 2131099678;

        public static final int COLOR_2131099679 = 2131099679;

        public static final int COLOR_2131099680 = 2131099680;

        public static final int COLOR_2131099687 = 2131099687;

        public static final int COLOR_2131099688 = 2131099688;

        public static final int COLOR_2131099689 = 2131099689;

        public static final int COLOR_2131099690 = 2131099690;

        public static final int COLOR_2131099691 = 2131099691;

        public static final int COLOR_2131099692 = 2131099692;

        public static final int COLOR_2131099697 = 2131099697;

        public static final int COLOR_2131099698 = 2131099698;

        /**
         * The run jumps from 2131099698 to 2131099759, a step of 61, which shows that spacing
         * between consecutive fields carries no meaning in this code.
         */
        public static final int COLOR_2131099759 = 2131099759;

        public static final int COLOR_2131099760 = 2131099760;

        public static final int COLOR_2131099761 = 2131099761;

        public static final int COLOR_2131099762 = 2131099762;

        public static final int COLOR_2131099763 = 2131099763;

        public static final int COLOR_2131099764 = 2131099764;

        public static final int COLOR_2131099765 = 2131099765;

        public static final int COLOR_2131099766 = 2131099766;

        public static final int COLOR_2131099768 = 2131099768;

        public static final int COLOR_2131099769 = 2131099769;

        /**
         * Another jump, from 2131099769 to 2131100391 (622 apart); code that walks a range of
         * values by arithmetic would hit many numbers that no field here declares.
         */
        public static final int COLOR_2131100391 = 2131100391;

        public static final int COLOR_2131100392 = 2131100392;

        public static final int COLOR_2131100393 = 2131100393;

        /**
         * 2131100394 is skipped between the two neighbours, so the pattern of one-apart values
         * breaks here as well.
         */
        public static final int COLOR_2131100395 = 2131100395;

        public static final int COLOR_2131100396 = 2131100396;

        public static final int COLOR_2131100471 = 2131100471;

        public static final int COLOR_2131100472 = 2131100472;

        public static final int COLOR_2131100473 = 2131100473;

        public static final int COLOR_2131100474 = 2131100474;

        public static final int COLOR_2131100475 = 2131100475;

        public static final int COLOR_2131100476 = 2131100476;

        public static final int COLOR_2131100477 = 2131100477;

        /**
         * The block resuming at 2131100626 follows a jump of 149 from 2131100477.
         */
        public static final int COLOR_2131100626 = 2131100626;

        public static final int COLOR_2131100627 = 2131100627;

        public static final int COLOR_2131100628 = 2131100628;

        public static final int COLOR_2131100629 = 2131100629;

        public static final int COLOR_2131100631 = 2131100631;

        public static final int COLOR_2131100632 = 2131100632;

        public static final int COLOR_2131100633 = 2131100633;

        public static final int COLOR_2131100634 = 2131100634;

        public static final int COLOR_2131100637 = 2131100637;

        public static final int COLOR_2131100638 = 2131100638;

        public static final int COLOR_2131100641 = 2131100641;

        public static final int COLOR_2131100642 = 2131100642;

        public static final int COLOR_2131100643 = 2131100643;

        public static final int COLOR_2131100644 = 2131100644;

        public static final int COLOR_2131100649 = 2131100649;

        public static final int COLOR_2131100650 = 2131100650;

        public static final int COLOR_2131100651 = 2131100651;

        public static final int COLOR_2131100652 = 2131100652;

        public static final int COLOR_2131100653 = 2131100653;

        public static final int COLOR_2131100654 = 2131100654;

        public static final int COLOR_2131100656 = 2131100656;

        /**
         * Highest ColorIds value; a value added above it must still stay below 2131165184 to keep
         * the bands from overlapping.
         */
        public static final int COLOR_2131100657 = 2131100657;
    }

    /**
     * Holds values from 2131165184 to 2131166319; because this band sits wholly above ColorIds and
     * below DrawableIds, any value in this range can only come from this holder among the scalar
     * classes.
     */
    public static final class DimenIds {
        /**
         * The opening run is contiguous from 2131165184 to 2131165264, which gives 81 consecutive
         * values with one field each.
         */
        public static final int DIMEN_2131165184 = 2131165184;

        public static final int DIMEN_2131165185 = 2131165185;

        public static final int DIMEN_2131165186 = 2131165186;

        public static final int DIMEN_2131165187 = 2131165187;

        public static final int DIMEN_2131165188 = 2131165188;

        public static final int DIMEN_2131165189 = 2131165189;

        public static final int DIMEN_2131165190 = 2131165190;

        public static final int DIMEN_2131165191 = 2131165191;

        public static final int DIMEN_2131165192 = 2131165192;

        public static final int DIMEN_2131165193 = 2131165193;

        public static final int DIMEN_2131165194 = 2131165194;

        public static final int DIMEN_2131165195 = 2131165195;

        public static final int DIMEN_2131165196 = 2131165196;

        public static final int DIMEN_2131165197 = 2131165197;

        public static final int DIMEN_2131165198 = 2131165198;

        public static final int DIMEN_2131165199 = 2131165199;

        public static final int DIMEN_2131165200 = 2131165200;

        public static final int DIMEN_2131165201 = 2131165201;

        public static final int DIMEN_2131165202 = 2131165202;

        public static final int DIMEN_2131165203 = 2131165203;

        public static final int DIMEN_2131165204 = 2131165204;

        public static final int DIMEN_2131165205 = 2131165205;

        public static final int DIMEN_2131165206 = 2131165206;

        public static final int DIMEN_2131165207 = 2131165207;

        public static final int DIMEN_2131165208 = 2131165208;

        public static final int DIMEN_2131165209 = 2131165209;

        public static final int DIMEN_2131165210 = 2131165210;

        public static final int DIMEN_2131165211 = 2131165211;

        public static final int DIMEN_2131165212 = 2131165212;

        public static final int DIMEN_2131165213 = 2131165213;

        public static final int DIMEN_2131165214 = 2131165214;

        public static final int DIMEN_2131165215 = 2131165215;

        public static final int DIMEN_2131165216 = 2131165216;

        public static final int DIMEN_2131165217 = 2131165217;

        public static final int DIMEN_2131165218 = 2131165218;

        public static final int DIMEN_2131165219 = 2131165219;

        public static final int DIMEN_2131165220 = 2131165220;

        public static final int DIMEN_2131165221 = 2131165221;

        public static final int DIMEN_2131165222 = 2131165222;

        public static final int DIMEN_2131165223 = 2131165223;

        public static final int DIMEN_2131165224 = 2131165224;

        public static final int DIMEN_2131165225 = 2131165225;

        public static final int DIMEN_2131165226 = 2131165226;

        public static final int DIMEN_2131165227 = 2131165227;

        public static final int DIMEN_2131165228 = 2131165228;

        public static final int DIMEN_2131165229 = 2131165229;

        public static final int DIMEN_2131165230 = 2131165230;

        public static final int DIMEN_2131165231 = 2131165231;

        public static final int DIMEN_2131165232 = 2131165232;

        public static final int DIMEN_2131165233 = 2131165233;

        public static final int DIMEN_2131165234 = 2131165234;

        public static final int DIMEN_2131165235 = 2131165235;

        public static final int DIMEN_2131165236 = 2131165236;

        public static final int DIMEN_2131165237 = 2131165237;

        public static final int DIMEN_2131165238 = 2131165238;

        public static final int DIMEN_2131165239 = 2131165239;

        public static final int DIMEN_2131165240 = 2131165240;

        public static final int DIMEN_2131165241 = 2131165241;

        public static final int DIMEN_2131165242 = 2131165242;

        public static final int DIMEN_2131165243 = 2131165243;

        public static final int DIMEN_2131165244 = 2131165244;

        public static final int DIMEN_2131165245 = 2131165245;

        public static final int DIMEN_2131165246 = 2131165246;

        public static final int DIMEN_2131165247 = 2131165247;

        public static final int DIMEN_2131165248 = 2131165248;

        public static final int DIMEN_2131165249 = 2131165249;

        public static final int DIMEN_2131165250 = 2131165250;

        public static final int DIMEN_2131165251 = 2131165251;

        public static final int DIMEN_2131165252 = 2131165252;

        public static final int DIMEN_2131165253 = 2131165253;

        public static final int DIMEN_2131165254 = 2131165254;

        public static final int DIMEN_2131165255 = 2131165255;

        public static final int DIMEN_2131165256 = 2131165256;

        public static final int DIMEN_2131165257 = 2131165257;

        public static final int DIMEN_2131165258 = 2131165258;

        public static final int DIMEN_2131165259 = 2131165259;

        public static final int DIMEN_2131165260 = 2131165260;

        public static final int DIMEN_2131165261 = 2131165261;

        public static final int DIMEN_2131165262 = 2131165262;

        public static final int DIMEN_2131165263 = 2131165263;

        public static final int DIMEN_2131165264 = 2131165264;

        /**
         * After the contiguous run the values jump from 2131165264 to 2131165349 and 2131165350,
         * then continue in a second small run.
         */
        public static final int DIMEN_2131165349 = 2131165349;

        public static final int DIMEN_2131165350 = 2131165350;

        /**
         * 2131165362 through 2131165368 form a contiguous run of seven, separated from 2131165350
         * by a gap of 12.
         */
        public static final int DIMEN_2131165362 = 2131165362;

        public static final int DIMEN_2131165363 = 2131165363;

        public static final int DIMEN_2131165364 = 2131165364;

        public static final int DIMEN_2131165365 = 2131165365;

        public static final int DIMEN_2131165366 = 2131165366;

        public static final int DIMEN_2131165367 = 2131165367;

        public static final int DIMEN_2131165368 = 2131165368;

        /**
         * The last block starts at 2131166312, a jump of 944 from 2131165368, and runs
         * contiguously to 2131166319.
         */
        public static final int DIMEN_2131166312 = 2131166312;

        public static final int DIMEN_2131166313 = 2131166313;

        public static final int DIMEN_2131166314 = 2131166314;

        public static final int DIMEN_2131166315 = 2131166315;

        public static final int DIMEN_2131166316 = 2131166316;

        public static final int DIMEN_2131166317 = 2131166317;

        public static final int DIMEN_2131166318 = 2131166318;

        /**
         * Highest DimenIds value; it is also the highest value below the DrawableIds band, which
         * starts at 2131230763.
         */
        public static final int DIMEN_2131166319 = 2131166319;
    }

    /**
     * Values run from 2131558400 to 2131558625, above MenuIds and below StringIds, so this band is
     * bounded on both sides by other holders.
     */
    public static final class MipmapIds {
        /**
         * The run from 2131558400 to 2131558427 is contiguous, 28 values in all, each declared
         * once.
         */
        public static final int MIPMAP_2131558400 = 2131558400;

        public static final int MIPMAP_2131558401 = 2131558401;

        public static final int MIPMAP_2131558402 = 2131558402;

        public static final int MIPMAP_2131558403 = 2131558403;

        public static final int MIPMAP_2131558404 = 2131558404;

        public static final int MIPMAP_2131558405 = 2131558405;

        public static final int MIPMAP_2131558406 = 2131558406;

        public static final int MIPMAP_2131558407 = 2131558407;

        public static final int MIPMAP_2131558408 = 2131558408;

        public static final int MIPMAP_2131558409 = 2131558409;

        public static final int MIPMAP_2131558410 = 2131558410;

        public static final int MIPMAP_2131558411 = 2131558411;

        public static final int MIPMAP_2131558412 = 2131558412;

        public static final int MIPMAP_2131558413 = 2131558413;

        public static final int MIPMAP_2131558414 = 2131558414;

        public static final int MIPMAP_2131558415 = 2131558415;

        public static final int MIPMAP_2131558416 = 2131558416;

        public static final int MIPMAP_2131558417 = 2131558417;

        public static final int MIPMAP_2131558418 = 2131558418;

        public static final int MIPMAP_2131558419 = 2131558419;

        public static final int MIPMAP_2131558420 = 2131558420;

        public static final int MIPMAP_2131558421 = 2131558421;

        public static final int MIPMAP_2131558422 = 2131558422;

        public static final int MIPMAP_2131558423 = 2131558423;

        public static final int MIPMAP_2131558424 = 2131558424;

        public static final int MIPMAP_2131558425 = 2131558425;

        public static final int MIPMAP_2131558426 = 2131558426;

        public static final int MIPMAP_2131558427 = 2131558427;

        /**
         * Values resume at 2131558616, 189 above 2131558427, with three consecutive entries.
         */
        public static final int MIPMAP_2131558616 = 2131558616;

        public static final int MIPMAP_2131558617 = 2131558617;

        public static final int MIPMAP_2131558618 = 2131558618;

        /**
         * 2131558619 through 2131558624 have no field, so the last entry stands alone at
         * 2131558625.
         */
        public static final int MIPMAP_2131558625 = 2131558625;
    }

    /**
     * Values start at 2131951616 and top out at 2131952301, far above MipmapIds and below the
     * first StyleIds value, 2132017152.
     */
    public static final class StringIds {
        /**
         * 2131951616 to 2131951642 is one contiguous run of 27 values.
         */
        public static final int STRING_2131951616 = 2131951616;

        public static final int STRING_2131951617 = 2131951617;

        public static final int STRING_2131951618 = 2131951618;

        public static final int STRING_2131951619 = 2131951619;

        public static final int STRING_2131951620 = 2131951620;

        public static final int STRING_2131951621 = 2131951621;

        public static final int STRING_2131951622 = 2131951622;

        public static final int STRING_2131951623 = 2131951623;

        public static final int STRING_2131951624 = 2131951624;

        public static final int STRING_2131951625 = 2131951625;

        public static final int STRING_2131951626 = 2131951626;

        public static final int STRING_2131951627 = 2131951627;

        public static final int STRING_2131951628 = 2131951628;

        public static final int STRING_2131951629 = 2131951629;

        public static final int STRING_2131951630 = 2131951630;

        public static final int STRING_2131951631 = 2131951631;

        public static final int STRING_2131951632 = 2131951632;

        public static final int STRING_2131951633 = 2131951633;

        public static final int STRING_2131951634 = 2131951634;

        public static final int STRING_2131951635 = 2131951635;

        public static final int STRING_2131951636 = 2131951636;

        public static final int STRING_2131951637 = 2131951637;

        public static final int STRING_2131951638 = 2131951638;

        public static final int STRING_2131951639 = 2131951639;

        public static final int STRING_2131951640 = 2131951640;

        public static final int STRING_2131951641 = 2131951641;

        public static final int STRING_2131951642 = 2131951642;

        /**
         * The final entry sits 659 above the end of the contiguous run, so the holder's range is
         * wide while holding few values.
         */
        public static final int STRING_2131952301 = 2131952301;
    }

    /**
     * Values run from 2132017152 to 2132018276, the highest band of all, but unlike the other
     * holders the fields are not declared in ascending order; Java resolves each constant by name,
     * so declaration order has no effect, yet a search for a value must not stop early on the
     * assumption that the list is sorted.
     */
    public static final class StyleIds {
        /**
         * The lowest StyleIds value; everything here is at least 2132017152, which is 65464 above
         * the highest StringIds value, 2131952301.
         */
        public static final int STYLE_2132017152 = 2132017152;

        public static final int STYLE_2132017153 = 2132017153;

        public static final int STYLE_2132017154 = 2132017154;

        public static final int STYLE_2132017155 = 2132017155;

        public static final int STYLE_2132017156 = 2132017156;

        public static final int STYLE_2132017163 = 2132017163;

        public static final int STYLE_2132017164 = 2132017164;

        public static final int STYLE_2132017165 = 2132017165;

        public static final int STYLE_2132017166 = 2132017166;

        public static final int STYLE_2132017167 = 2132017167;

        /**
         * 2132017170 is declared before 2132017169, the first of several places where the listing
         * leaves ascending order; swapping them would change nothing at run time.
         */
        public static final int STYLE_2132017170 = 2132017170;

        public static final int STYLE_2132017169 = 2132017169;

        public static final int STYLE_2132017174 = 2132017174;

        public static final int STYLE_2132017175 = 2132017175;

        public static final int STYLE_2132017176 = 2132017176;

        public static final int STYLE_2132017177 = 2132017177;

        public static final int STYLE_2132017178 = 2132017178;

        public static final int STYLE_2132017179 = 2132017179;

        public static final int STYLE_2132017180 = 2132017180;

        public static final int STYLE_2132017181 = 2132017181;

        public static final int STYLE_2132017182 = 2132017182;

        public static final int STYLE_2132017183 = 2132017183;

        public static final int STYLE_2132017184 = 2132017184;

        public static final int STYLE_2132017185 = 2132017185;

        public static final int STYLE_2132017186 = 2132017186;

        public static final int STYLE_2132017187 = 2132017187;

        public static final int STYLE_2132017188 = 2132017188;

        public static final int STYLE_2132017189 = 2132017189;

        public static final int STYLE_2132017190 = 2132017190;

        public static final int STYLE_2132017191 = 2132017191;

        public static final int STYLE_2132017192 = 2132017192;

        public static final int STYLE_2132017193 = 2132017193;

        public static final int STYLE_2132017194 = 2132017194;

        public static final int STYLE_2132017195 = 2132017195;

        public static final int STYLE_2132017196 = 2132017196;

        public static final int STYLE_2132017197 = 2132017197;

        public static final int STYLE_2132017198 = 2132017198;

        public static final int STYLE_2132017199 = 2132017199;

        public static final int STYLE_2132017200 = 2132017200;

        public static final int STYLE_2132017201 = 2132017201;

        public static final int STYLE_2132017202 = 2132017202;

        public static final int STYLE_2132017203 = 2132017203;

        public static final int STYLE_2132017204 = 2132017204;

        public static final int STYLE_2132017205 = 2132017205;

        public static final int STYLE_2132017206 = 2132017206;

        public static final int STYLE_2132017207 = 2132017207;

        public static final int STYLE_2132017208 = 2132017208;

        public static final int STYLE_2132017209 = 2132017209;

        public static final int STYLE_2132017210 = 2132017210;

        public static final int STYLE_2132017211 = 2132017211;

        public static final int STYLE_2132017212 = 2132017212;

        public static final int STYLE_2132017213 = 2132017213;

        public static final int STYLE_2132017214 = 2132017214;

        public static final int STYLE_2132017215 = 2132017215;

        public static final int STYLE_2132017216 = 2132017216;

        public static final int STYLE_2132017217 = 2132017217;

        public static final int STYLE_2132017218 = 2132017218;

        public static final int STYLE_2132017223 = 2132017223;

        public static final int STYLE_2132017224 = 2132017224;

        public static final int STYLE_2132017225 = 2132017225;

        /**
         * 2132017282 through 2132017288 appear here, before the lower values 2132017226 onward, so
         * a reader scanning for 2132017226 must keep going past higher numbers.
         */
        public static final int STYLE_2132017282 = 2132017282;

        public static final int STYLE_2132017283 = 2132017283;

        public static final int STYLE_2132017284 = 2132017284;

        public static final int STYLE_2132017285 = 2132017285;

        public static final int STYLE_2132017286 = 2132017286;

        public static final int STYLE_2132017287 = 2132017287;

        public static final int STYLE_2132017288 = 2132017288;

        /**
         * The listing drops back from 2132017288 to 2132017226, continuing the lower run that was
         * interrupted.
         */
        public static final int STYLE_2132017226 = 2132017226;

        public static final int STYLE_2132017227 = 2132017227;

        public static final int STYLE_2132017228 = 2132017228;

        /**
         * 2132017232 precedes 2132017229, 2132017230 and 2132017231; all four are present, just
         * not in order.
         */
        public static final int STYLE_2132017232 = 2132017232;

        public static final int STYLE_2132017229 = 2132017229;

        public static final int STYLE_2132017230 = 2132017230;

        public static final int STYLE_2132017231 = 2132017231;

        public static final int STYLE_2132017233 = 2132017233;

        public static final int STYLE_2132017234 = 2132017234;

        public static final int STYLE_2132017235 = 2132017235;

        /**
         * 2132017239 is declared ahead of 2132017236 to 2132017238, another local swap with no
         * effect on values.
         */
        public static final int STYLE_2132017239 = 2132017239;

        public static final int STYLE_2132017236 = 2132017236;

        public static final int STYLE_2132017237 = 2132017237;

        public static final int STYLE_2132017238 = 2132017238;

        /**
         * 2132017331 comes before 2132017323 to 2132017326, and 2132017327 to 2132017330 have no
         * field at all, so both order and gaps differ from a plain count.
         */
        public static final int STYLE_2132017331 = 2132017331;

        public static final int STYLE_2132017323 = 2132017323;

        public static final int STYLE_2132017324 = 2132017324;

        public static final int STYLE_2132017325 = 2132017325;

        public static final int STYLE_2132017326 = 2132017326;

        /**
         * The run resumes at 2132017334 after 2132017326, leaving out 2132017327 to 2132017333.
         */
        public static final int STYLE_2132017334 = 2132017334;

        public static final int STYLE_2132017335 = 2132017335;

        public static final int STYLE_2132017336 = 2132017336;

        public static final int STYLE_2132017337 = 2132017337;

        public static final int STYLE_2132017342 = 2132017342;

        public static final int STYLE_2132017343 = 2132017343;

        public static final int STYLE_2132017344 = 2132017344;

        public static final int STYLE_2132017345 = 2132017345;

        public static final int STYLE_2132017346 = 2132017346;

        /**
         * 2132017351 is listed before 2132017347 to 2132017350; the following entries then pick up
         * at 2132017352.
         */
        public static final int STYLE_2132017351 = 2132017351;

        public static final int STYLE_2132017347 = 2132017347;

        public static final int STYLE_2132017348 = 2132017348;

        public static final int STYLE_2132017349 = 2132017349;

        public static final int STYLE_2132017350 = 2132017350;

        public static final int STYLE_2132017352 = 2132017352;

        public static final int STYLE_2132017353 = 2132017353;

        public static final int STYLE_2132017354 = 2132017354;

        public static final int STYLE_2132017355 = 2132017355;

        public static final int STYLE_2132017356 = 2132017356;

        public static final int STYLE_2132017357 = 2132017357;

        public static final int STYLE_2132017358 = 2132017358;

        public static final int STYLE_2132017359 = 2132017359;

        public static final int STYLE_2132017360 = 2132017360;

        public static final int STYLE_2132017361 = 2132017361;

        public static final int STYLE_2132017362 = 2132017362;

        public static final int STYLE_2132017363 = 2132017363;

        public static final int STYLE_2132017364 = 2132017364;

        public static final int STYLE_2132017365 = 2132017365;

        public static final int STYLE_2132017366 = 2132017366;

        /**
         * 2132017372 and 2132017373 are placed ahead of 2132017367 to 2132017371, after which the
         * listing continues from 2132017374.
         */
        public static final int STYLE_2132017372 = 2132017372;

        public static final int STYLE_2132017373 = 2132017373;

        public static final int STYLE_2132017367 = 2132017367;

        public static final int STYLE_2132017368 = 2132017368;

        public static final int STYLE_2132017369 = 2132017369;

        public static final int STYLE_2132017370 = 2132017370;

        public static final int STYLE_2132017371 = 2132017371;

        public static final int STYLE_2132017374 = 2132017374;

        public static final int STYLE_2132017375 = 2132017375;

        public static final int STYLE_2132017376 = 2132017376;

        public static final int STYLE_2132017377 = 2132017377;

        public static final int STYLE_2132017378 = 2132017378;

        public static final int STYLE_2132017379 = 2132017379;

        public static final int STYLE_2132017380 = 2132017380;

        public static final int STYLE_2132017381 = 2132017381;

        public static final int STYLE_2132017382 = 2132017382;

        public static final int STYLE_2132017383 = 2132017383;

        public static final int STYLE_2132017384 = 2132017384;

        public static final int STYLE_2132017385 = 2132017385;

        public static final int STYLE_2132017386 = 2132017386;

        public static final int STYLE_2132017387 = 2132017387;

        public static final int STYLE_2132017388 = 2132017388;

        public static final int STYLE_2132017389 = 2132017389;

        public static final int STYLE_2132017390 = 2132017390;

        public static final int STYLE_2132017391 = 2132017391;

        public static final int STYLE_2132017392 = 2132017392;

        public static final int STYLE_2132017393 = 2132017393;

        public static final int STYLE_2132017394 = 2132017394;

        public static final int STYLE_2132017395 = 2132017395;

        public static final int STYLE_2132017396 = 2132017396;

        public static final int STYLE_2132017397 = 2132017397;

        public static final int STYLE_2132017398 = 2132017398;

        public static final int STYLE_2132017399 = 2132017399;

        public static final int STYLE_2132017400 = 2132017400;

        public static final int STYLE_2132017401 = 2132017401;

        public static final int STYLE_2132017402 = 2132017402;

        public static final int STYLE_2132017403 = 2132017403;

        public static final int STYLE_2132017404 = 2132017404;

        public static final int STYLE_2132017405 = 2132017405;

        public static final int STYLE_2132017406 = 2132017406;

        public static final int STYLE_2132017407 = 2132017407;

        public static final int STYLE_2132017408 = 2132017408;

        public static final int STYLE_2132017409 = 2132017409;

        public static final int STYLE_2132017410 = 2132017410;

        public static final int STYLE_2132017411 = 2132017411;

        public static final int STYLE_2132017412 = 2132017412;

        /**
         * The values jump from 2132017412 to 2132017527, a gap of 115 with no fields inside it.
         */
        public static final int STYLE_2132017527 = 2132017527;

        public static final int STYLE_2132017528 = 2132017528;

        public static final int STYLE_2132017533 = 2132017533;

        public static final int STYLE_2132017534 = 2132017534;

        public static final int STYLE_2132017535 = 2132017535;

        public static final int STYLE_2132017536 = 2132017536;

        public static final int STYLE_2132017537 = 2132017537;

        public static final int STYLE_2132017538 = 2132017538;

        public static final int STYLE_2132017539 = 2132017539;

        public static final int STYLE_2132017540 = 2132017540;

        public static final int STYLE_2132017573 = 2132017573;

        public static final int STYLE_2132017574 = 2132017574;

        public static final int STYLE_2132017575 = 2132017575;

        public static final int STYLE_2132017576 = 2132017576;

        public static final int STYLE_2132017577 = 2132017577;

        public static final int STYLE_2132017578 = 2132017578;

        public static final int STYLE_2132017579 = 2132017579;

        public static final int STYLE_2132017580 = 2132017580;

        public static final int STYLE_2132017581 = 2132017581;

        /**
         * 2132017587 sits before 2132017582 to 2132017586, and the listing then returns to
         * 2132017588.
         */
        public static final int STYLE_2132017587 = 2132017587;

        public static final int STYLE_2132017582 = 2132017582;

        public static final int STYLE_2132017583 = 2132017583;

        public static final int STYLE_2132017584 = 2132017584;

        public static final int STYLE_2132017585 = 2132017585;

        public static final int STYLE_2132017586 = 2132017586;

        public static final int STYLE_2132017588 = 2132017588;

        public static final int STYLE_2132017589 = 2132017589;

        /**
         * A run from 2132017766 to 2132017813 follows, contiguous and in order, 48 values in all.
         */
        public static final int STYLE_2132017766 = 2132017766;

        public static final int STYLE_2132017767 = 2132017767;

        public static final int STYLE_2132017768 = 2132017768;

        public static final int STYLE_2132017769 = 2132017769;

        public static final int STYLE_2132017770 = 2132017770;

        public static final int STYLE_2132017771 = 2132017771;

        public static final int STYLE_2132017772 = 2132017772;

        public static final int STYLE_2132017773 = 2132017773;

        public static final int STYLE_2132017774 = 2132017774;

        public static final int STYLE_2132017775 = 2132017775;

        public static final int STYLE_2132017776 = 2132017776;

        public static final int STYLE_2132017777 = 2132017777;

        public static final int STYLE_2132017778 = 2132017778;

        public static final int STYLE_2132017779 = 2132017779;

        public static final int STYLE_2132017780 = 2132017780;

        public static final int STYLE_2132017781 = 2132017781;

        public static final int STYLE_2132017782 = 2132017782;

        public static final int STYLE_2132017783 = 2132017783;

        public static final int STYLE_2132017784 = 2132017784;

        public static final int STYLE_2132017785 = 2132017785;

        public static final int STYLE_2132017786 = 2132017786;

        public static final int STYLE_2132017787 = 2132017787;

        public static final int STYLE_2132017788 = 2132017788;

        public static final int STYLE_2132017789 = 2132017789;

        public static final int STYLE_2132017790 = 2132017790;

        public static final int STYLE_2132017791 = 2132017791;

        public static final int STYLE_2132017792 = 2132017792;

        public static final int STYLE_2132017793 = 2132017793;

        public static final int STYLE_2132017794 = 2132017794;

        public static final int STYLE_2132017795 = 2132017795;

        public static final int STYLE_2132017796 = 2132017796;

        public static final int STYLE_2132017797 = 2132017797;

        public static final int STYLE_2132017798 = 2132017798;

        public static final int STYLE_2132017799 = 2132017799;

        public static final int STYLE_2132017800 = 2132017800;

        public static final int STYLE_2132017801 = 2132017801;

        public static final int STYLE_2132017802 = 2132017802;

        public static final int STYLE_2132017803 = 2132017803;

        public static final int STYLE_2132017804 = 2132017804;

        public static final int STYLE_2132017805 = 2132017805;

        public static final int STYLE_2132017806 = 2132017806;

        public static final int STYLE_2132017807 = 2132017807;

        public static final int STYLE_2132017808 = 2132017808;

        public static final int STYLE_2132017809 = 2132017809;

        public static final int STYLE_2132017810 = 2132017810;

        public static final int STYLE_2132017811 = 2132017811;

        public static final int STYLE_2132017812 = 2132017812;

        public static final int STYLE_2132017813 = 2132017813;

        /**
         * 2132017913 to 2132017915 come next; the run continuing from 2132017916 is interrupted by
         * a higher block below.
         */
        public static final int STYLE_2132017913 = 2132017913;

        public static final int STYLE_2132017914 = 2132017914;

        public static final int STYLE_2132017915 = 2132017915;

        /**
         * 2132018046 to 2132018054 are declared here, before the lower values from 2132017916, so
         * the highest numbers of this stretch appear first.
         */
        public static final int STYLE_2132018046 = 2132018046;

        public static final int STYLE_2132018047 = 2132018047;

        public static final int STYLE_2132018048 = 2132018048;

        public static final int STYLE_2132018049 = 2132018049;

        public static final int STYLE_2132018050 = 2132018050;

        public static final int STYLE_2132018051 = 2132018051;

        public static final int STYLE_2132018052 = 2132018052;

        public static final int STYLE_2132018053 = 2132018053;

        public static final int STYLE_2132018054 = 2132018054;

        /**
         * The listing falls back from 2132018054 to 2132017916 and continues the run broken off
         * after 2132017915.
         */
        public static final int STYLE_2132017916 = 2132017916;

        public static final int STYLE_2132017917 = 2132017917;

        public static final int STYLE_2132017918 = 2132017918;

        public static final int STYLE_2132017919 = 2132017919;

        public static final int STYLE_2132017920 = 2132017920;

        /**
         * 2132017923 precedes 2132017921 and 2132017922, a local swap of three entries.
         */
        public static final int STYLE_2132017923 = 2132017923;

        public static final int STYLE_2132017921 = 2132017921;

        public static final int STYLE_2132017922 = 2132017922;

        public static final int STYLE_2132017924 = 2132017924;

        public static final int STYLE_2132017925 = 2132017925;

        /**
         * 2132017928 appears ahead of 2132017926 and 2132017927, repeating the same three-entry
         * swap seen just above.
         */
        public static final int STYLE_2132017928 = 2132017928;

        public static final int STYLE_2132017926 = 2132017926;

        public static final int STYLE_2132017927 = 2132017927;

        public static final int STYLE_2132017929 = 2132017929;

        public static final int STYLE_2132017930 = 2132017930;

        public static final int STYLE_2132017931 = 2132017931;

        public static final int STYLE_2132017932 = 2132017932;

        /**
         * 2132017935 is listed before 2132017933 and 2132017934; the run then closes with
         * 2132017936 and 2132017937.
         */
        public static final int STYLE_2132017935 = 2132017935;

        public static final int STYLE_2132017933 = 2132017933;

        public static final int STYLE_2132017934 = 2132017934;

        public static final int STYLE_2132017936 = 2132017936;

        public static final int STYLE_2132017937 = 2132017937;

        /**
         * A new contiguous stretch begins at 2132018204, 267 above 2132017937, and runs with local
         * swaps up to 2132018276.
         */
        public static final int STYLE_2132018204 = 2132018204;

        public static final int STYLE_2132018205 = 2132018205;

        public static final int STYLE_2132018206 = 2132018206;

        public static final int STYLE_2132018207 = 2132018207;

        public static final int STYLE_2132018208 = 2132018208;

        public static final int STYLE_2132018209 = 2132018209;

        public static final int STYLE_2132018210 = 2132018210;

        public static final int STYLE_2132018211 = 2132018211;

        public static final int STYLE_2132018212 = 2132018212;

        public static final int STYLE_2132018213 = 2132018213;

        public static final int STYLE_2132018214 = 2132018214;

        public static final int STYLE_2132018215 = 2132018215;

        /**
         * 2132018221 and 2132018222 are placed before 2132018216 to 2132018220; every value from
         * 2132018204 to 2132018276 still has exactly one field.
         */
        public static final int STYLE_2132018221 = 2132018221;

        public static final int STYLE_2132018222 = 2132018222;

        public static final int STYLE_2132018216 = 2132018216;

        public static final int STYLE_2132018217 = 2132018217;

        public static final int STYLE_2132018218 = 2132018218;

        public static final int STYLE_2132018219 = 2132018219;

        public static final int STYLE_2132018220 = 2132018220;

        public static final int STYLE_2132018223 = 2132018223;

        public static final int STYLE_2132018224 = 2132018224;

        public static final int STYLE_2132018225 = 2132018225;

        public static final int STYLE_2132018226 = 2132018226;

        public static final int STYLE_2132018227 = 2132018227;

        public static final int STYLE_2132018228 = 2132018228;

        public static final int STYLE_2132018229 = 2132018229;

        public static final int STYLE_2132018230 = 2132018230;

        public static final int STYLE_2132018231 = 2132018231;

        public static final int STYLE_2132018232 = 2132018232;

        public static final int STYLE_2132018233 = 2132018233;

        public static final int STYLE_2132018234 = 2132018234;

        public static final int STYLE_2132018235 = 2132018235;

        public static final int STYLE_2132018236 = 2132018236;

        public static final int STYLE_2132018237 = 2132018237;

        public static final int STYLE_2132018238 = 2132018238;

        public static final int STYLE_2132018239 = 2132018239;

        public static final int STYLE_2132018240 = 2132018240;

        public static final int STYLE_2132018241 = 2132018241;

        public static final int STYLE_2132018242 = 2132018242;

        public static final int STYLE_2132018243 = 2132018243;

        public static final int STYLE_2132018244 = 2132018244;

        public static final int STYLE_2132018245 = 2132018245;

        public static final int STYLE_2132018246 = 2132018246;

        public static final int STYLE_2132018247 = 2132018247;

        public static final int STYLE_2132018248 = 2132018248;

        public static final int STYLE_2132018249 = 2132018249;

        public static final int STYLE_2132018250 = 2132018250;

        public static final int STYLE_2132018251 = 2132018251;

        public static final int STYLE_2132018252 = 2132018252;

        public static final int STYLE_2132018253 = 2132018253;

        public static final int STYLE_2132018254 = 2132018254;

        public static final int STYLE_2132018255 = 2132018255;

        public static final int STYLE_2132018256 = 2132018256;

        public static final int STYLE_2132018257 = 2132018257;

        public static final int STYLE_2132018258 = 2132018258;

        public static final int STYLE_2132018259 = 2132018259;

        public static final int STYLE_2132018260 = 2132018260;

        public static final int STYLE_2132018261 = 2132018261;

        public static final int STYLE_2132018262 = 2132018262;

        public static final int STYLE_2132018263 = 2132018263;

        public static final int STYLE_2132018264 = 2132018264;

        public static final int STYLE_2132018265 = 2132018265;

        public static final int STYLE_2132018266 = 2132018266;

        public static final int STYLE_2132018267 = 2132018267;

        public static final int STYLE_2132018268 = 2132018268;

        public static final int STYLE_2132018269 = 2132018269;

        public static final int STYLE_2132018270 = 2132018270;

        public static final int STYLE_2132018271 = 2132018271;

        public static final int STYLE_2132018272 = 2132018272;

        public static final int STYLE_2132018273 = 2132018273;

        public static final int STYLE_2132018274 = 2132018274;

        public static final int STYLE_2132018275 = 2132018275;

        /**
         * 2132018276 is the largest scalar constant in the file; int can hold up to 2147483647,
         * leaving 15465371 of headroom, so every literal here fits in int without overflow.
         */
        public static final int STYLE_2132018276 = 2132018276;
    }

    /**
     * The lowest band among the scalar holders, 2130771968 to 2130771991, well below AttrIds,
     * which starts at 2130968582; AnimIds and AnimatorIds are separate holders with separate
     * bands.
     */
    public static final class AnimIds {
        /**
         * The values are fully contiguous from 2130771968 to 2130771991, 24 fields with no gaps.
         */
        public static final int ANIM_2130771968 = 2130771968;

        public static final int ANIM_2130771969 = 2130771969;

        public static final int ANIM_2130771970 = 2130771970;

        public static final int ANIM_2130771971 = 2130771971;

        public static final int ANIM_2130771972 = 2130771972;

        public static final int ANIM_2130771973 = 2130771973;

        public static final int ANIM_2130771974 = 2130771974;

        public static final int ANIM_2130771975 = 2130771975;

        public static final int ANIM_2130771976 = 2130771976;

        public static final int ANIM_2130771977 = 2130771977;

        public static final int ANIM_2130771978 = 2130771978;

        public static final int ANIM_2130771979 = 2130771979;

        public static final int ANIM_2130771980 = 2130771980;

        public static final int ANIM_2130771981 = 2130771981;

        public static final int ANIM_2130771982 = 2130771982;

        public static final int ANIM_2130771983 = 2130771983;

        public static final int ANIM_2130771984 = 2130771984;

        public static final int ANIM_2130771985 = 2130771985;

        public static final int ANIM_2130771986 = 2130771986;

        public static final int ANIM_2130771987 = 2130771987;

        public static final int ANIM_2130771988 = 2130771988;

        public static final int ANIM_2130771989 = 2130771989;

        public static final int ANIM_2130771990 = 2130771990;

        /**
         * Highest AnimIds value; AnimatorIds starts much higher, at 2131034112.
         */
        public static final int ANIM_2130771991 = 2130771991;
    }

    // Each attribute id array is followed by the indices of its entries.
    public static final class StyleableIds {
        /**
         * Each array name gives its length and its element 0: ATTRS_29_FROM_2130968665 has 29
         * entries and starts with 2130968665. Entries are in ascending order, as in every
         * non-empty array here; inserting one in the middle shifts all later slots, so each later
         * _AT_ constant must grow by one. The field is final but the elements are not, so every
         * reader shares one array object.
         */
        public static final int[] ATTRS_29_FROM_2130968665 = new int[]{2130968665, 2130968672, 2130968673, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968999, 2130969031, 2130969032, 2130969075, 2130969240, 2130969248, 2130969255, 2130969256, 2130969263, 2130969286, 2130969316, 2130969467, 2130969624, 2130969698, 2130969719, 2130969720, 2130969886, 2130969891, 2130970055, 2130970070};

        /**
         * Each index constant equals its slot number: ATTRS_29_FROM_2130968665_AT_3 is 3, and
         * reading element 3 gives 2130968951. An index is valid only for the array named in its
         * prefix, because the same slot holds different values in different arrays.
         */
        public static final int ATTRS_29_FROM_2130968665_AT_0 = 0;

        public static final int ATTRS_29_FROM_2130968665_AT_1 = 1;

        public static final int ATTRS_29_FROM_2130968665_AT_2 = 2;

        public static final int ATTRS_29_FROM_2130968665_AT_3 = 3;

        public static final int ATTRS_29_FROM_2130968665_AT_4 = 4;

        public static final int ATTRS_29_FROM_2130968665_AT_5 = 5;

        public static final int ATTRS_29_FROM_2130968665_AT_6 = 6;

        public static final int ATTRS_29_FROM_2130968665_AT_7 = 7;

        public static final int ATTRS_29_FROM_2130968665_AT_8 = 8;

        public static final int ATTRS_29_FROM_2130968665_AT_9 = 9;

        public static final int ATTRS_29_FROM_2130968665_AT_10 = 10;

        public static final int ATTRS_29_FROM_2130968665_AT_11 = 11;

        public static final int ATTRS_29_FROM_2130968665_AT_12 = 12;

        public static final int ATTRS_29_FROM_2130968665_AT_13 = 13;

        public static final int ATTRS_29_FROM_2130968665_AT_14 = 14;

        public static final int ATTRS_29_FROM_2130968665_AT_15 = 15;

        public static final int ATTRS_29_FROM_2130968665_AT_16 = 16;

        public static final int ATTRS_29_FROM_2130968665_AT_17 = 17;

        public static final int ATTRS_29_FROM_2130968665_AT_18 = 18;

        public static final int ATTRS_29_FROM_2130968665_AT_19 = 19;

        public static final int ATTRS_29_FROM_2130968665_AT_20 = 20;

        public static final int ATTRS_29_FROM_2130968665_AT_21 = 21;

        public static final int ATTRS_29_FROM_2130968665_AT_22 = 22;

        public static final int ATTRS_29_FROM_2130968665_AT_23 = 23;

        public static final int ATTRS_29_FROM_2130968665_AT_24 = 24;

        public static final int ATTRS_29_FROM_2130968665_AT_25 = 25;

        public static final int ATTRS_29_FROM_2130968665_AT_26 = 26;

        public static final int ATTRS_29_FROM_2130968665_AT_27 = 27;

        /**
         * Index 28 is the last valid slot of the 29-entry array and reads 2130970070; an index of
         * 29 would throw ArrayIndexOutOfBoundsException.
         */
        public static final int ATTRS_29_FROM_2130968665_AT_28 = 28;

        /**
         * A one-entry array whose only value is 2130968931's lower-range counterpart 16842931;
         * ATTRS_4_FROM_16842931 starts with the same value, so the two names differ only in their
         * count and must not be swapped.
         */
        public static final int[] ATTRS_1_FROM_16842931 = new int[]{16842931};

        /**
         * The only valid index for this array is 0, which reads 16842931.
         */
        public static final int ATTRS_1_FROM_16842931_AT_0 = 0;

        /**
         * A one-entry array holding 16843071; its single index constant is 0, and no other array
         * here contains this value.
         */
        public static final int[] ATTRS_1_FROM_16843071 = new int[]{16843071};

        public static final int ATTRS_1_FROM_16843071_AT_0 = 0;

        /**
         * A zero-length array with no index constants; any index read on it throws
         * ArrayIndexOutOfBoundsException, while its length check returns 0.
         */
        public static final int[] FIRST_EMPTY_ATTRS = new int[0];

        /**
         * Shares its first two values, 2130968665 and 2130968672, with ATTRS_29_FROM_2130968665,
         * but then differs: here index 2 holds 2130968842, whereas the 29-entry array holds
         * 2130968673 at index 2.
         */
        public static final int[] ATTRS_6_FROM_2130968665 = new int[]{2130968665, 2130968672, 2130968842, 2130969240, 2130969891, 2130970070};

        public static final int ATTRS_6_FROM_2130968665_AT_0 = 0;

        public static final int ATTRS_6_FROM_2130968665_AT_1 = 1;

        /**
         * Index 2 reads 2130968842; using ATTRS_29_FROM_2130968665_AT_2 on this array instead
         * would give the same number 2 and thus the same entry, which shows that index constants
         * of two arrays can coincide in value while naming different meanings.
         */
        public static final int ATTRS_6_FROM_2130968665_AT_2 = 2;

        public static final int ATTRS_6_FROM_2130968665_AT_3 = 3;

        public static final int ATTRS_6_FROM_2130968665_AT_4 = 4;

        /**
         * Index 5 reads 2130970070, the same value found at index 28 of the 29-entry array, so one
         * value can sit at different slots in different arrays.
         */
        public static final int ATTRS_6_FROM_2130968665_AT_5 = 5;

        /**
         * Two entries, 2130969112 and 2130969294; index constants 0 and 1 are the only valid
         * slots.
         */
        public static final int[] ATTRS_2_FROM_2130969112 = new int[]{2130969112, 2130969294};

        public static final int ATTRS_2_FROM_2130969112_AT_0 = 0;

        public static final int ATTRS_2_FROM_2130969112_AT_1 = 1;

        /**
         * Eight entries: 16842994 at index 0, then seven values from 2130968743 to 2130969818.
         * 16842994 also appears at index 1 of ATTRS_3_FROM_16842960.
         */
        public static final int[] ATTRS_8_FROM_16842994 = new int[]{16842994, 2130968743, 2130968746, 2130969447, 2130969455, 2130969619, 2130969810, 2130969818};

        public static final int ATTRS_8_FROM_16842994_AT_0 = 0;

        public static final int ATTRS_8_FROM_16842994_AT_1 = 1;

        public static final int ATTRS_8_FROM_16842994_AT_2 = 2;

        public static final int ATTRS_8_FROM_16842994_AT_3 = 3;

        public static final int ATTRS_8_FROM_16842994_AT_4 = 4;

        public static final int ATTRS_8_FROM_16842994_AT_5 = 5;

        public static final int ATTRS_8_FROM_16842994_AT_6 = 6;

        /**
         * Index 7 is the last slot and reads 2130969818.
         */
        public static final int ATTRS_8_FROM_16842994_AT_7 = 7;

        /**
         * A second zero-length array; being a separate new int[0], it is a distinct object from
         * FIRST_EMPTY_ATTRS, so comparing the two with == gives false even though both are empty.
         */
        public static final int[] SECOND_EMPTY_ATTRS = new int[0];

        /**
         * Four entries: 16843033 at index 0, then 2130969849, 2130970052 and 2130970053 at indices
         * 1 to 3; for example ATTRS_4_FROM_16843033_AT_2 reads 2130970052.
         */
        public static final int[] ATTRS_4_FROM_16843033 = new int[]{16843033, 2130969849, 2130970052, 2130970053};

        public static final int ATTRS_4_FROM_16843033_AT_0 = 0;

        public static final int ATTRS_4_FROM_16843033_AT_1 = 1;

        public static final int ATTRS_4_FROM_16843033_AT_2 = 2;

        public static final int ATTRS_4_FROM_16843033_AT_3 = 3;

        /**
         * Starts with 16843074, the same value found at index 2 of ATTRS_14_FROM_16843044; the
         * slot number needed to read it depends on which array is used.
         */
        public static final int[] ATTRS_4_FROM_16843074 = new int[]{16843074, 2130970045, 2130970046, 2130970047};

        public static final int ATTRS_4_FROM_16843074_AT_0 = 0;

        public static final int ATTRS_4_FROM_16843074_AT_1 = 1;

        public static final int ATTRS_4_FROM_16843074_AT_2 = 2;

        public static final int ATTRS_4_FROM_16843074_AT_3 = 3;

        /**
         * All seven entries lie in the lower range, from 16842804 to 16843667; 16842804 is also
         * element 0 of ATTRS_22_FROM_16842804 and ATTRS_30_FROM_16842804, so the count in the name
         * is what tells these three apart.
         */
        public static final int[] ATTRS_7_FROM_16842804 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        public static final int ATTRS_7_FROM_16842804_AT_0 = 0;

        public static final int ATTRS_7_FROM_16842804_AT_1 = 1;

        public static final int ATTRS_7_FROM_16842804_AT_2 = 2;

        public static final int ATTRS_7_FROM_16842804_AT_3 = 3;

        public static final int ATTRS_7_FROM_16842804_AT_4 = 4;

        public static final int ATTRS_7_FROM_16842804_AT_5 = 5;

        public static final int ATTRS_7_FROM_16842804_AT_6 = 6;

        /**
         * Index 0 holds the lower-range value 16842804 and indices 1 to 21 hold values from
         * 2130968658 to 2130970015, ascending throughout.
         */
        public static final int[] ATTRS_22_FROM_16842804 = new int[]{16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969053, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 2130969060, 2130969061, 2130969082, 2130969164, 2130969203, 2130969213, 2130969352, 2130969438, 2130969944, 2130970015};

        public static final int ATTRS_22_FROM_16842804_AT_0 = 0;

        public static final int ATTRS_22_FROM_16842804_AT_1 = 1;

        public static final int ATTRS_22_FROM_16842804_AT_2 = 2;

        public static final int ATTRS_22_FROM_16842804_AT_3 = 3;

        public static final int ATTRS_22_FROM_16842804_AT_4 = 4;

        public static final int ATTRS_22_FROM_16842804_AT_5 = 5;

        public static final int ATTRS_22_FROM_16842804_AT_6 = 6;

        public static final int ATTRS_22_FROM_16842804_AT_7 = 7;

        public static final int ATTRS_22_FROM_16842804_AT_8 = 8;

        public static final int ATTRS_22_FROM_16842804_AT_9 = 9;

        public static final int ATTRS_22_FROM_16842804_AT_10 = 10;

        public static final int ATTRS_22_FROM_16842804_AT_11 = 11;

        public static final int ATTRS_22_FROM_16842804_AT_12 = 12;

        public static final int ATTRS_22_FROM_16842804_AT_13 = 13;

        public static final int ATTRS_22_FROM_16842804_AT_14 = 14;

        public static final int ATTRS_22_FROM_16842804_AT_15 = 15;

        /**
         * Index 16 reads 2130969203; the same value sits at index 12 of ATTRS_16_FROM_16842901, so
         * code that reads it from both arrays needs both index constants.
         */
        public static final int ATTRS_22_FROM_16842804_AT_16 = 16;

        public static final int ATTRS_22_FROM_16842804_AT_17 = 17;

        public static final int ATTRS_22_FROM_16842804_AT_18 = 18;

        public static final int ATTRS_22_FROM_16842804_AT_19 = 19;

        public static final int ATTRS_22_FROM_16842804_AT_20 = 20;

        /**
         * Index 21, the last slot, reads 2130970015, which is also the last entry of
         * ATTRS_16_FROM_16842901.
         */
        public static final int ATTRS_22_FROM_16842804_AT_21 = 21;

        /**
         * The largest array, 127 entries: 16842839 and 16842926 at indices 0 and 1, then 125
         * values from 2130968582 to 2130970170. Because the values are not contiguous, an index
         * cannot be computed from a value by subtraction.
         */
        public static final int[] ATTRS_127_FROM_16842839 = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968620, 2130968628, 2130968629, 2130968630, 2130968631, 2130968656, 2130968716, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968749, 2130968750, 2130968786, 2130968797, 2130968859, 2130968860, 2130968861, 2130968865, 2130968866, 2130968867, 2130968868, 2130968894, 2130968896, 2130968918, 2130968968, 2130969022, 2130969027, 2130969028, 2130969034, 2130969039, 2130969066, 2130969067, 2130969071, 2130969072, 2130969074, 2130969255, 2130969278, 2130969441, 2130969442, 2130969443, 2130969444, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969668, 2130969669, 2130969670, 2130969697, 2130969699, 2130969727, 2130969729, 2130969730, 2130969731, 2130969759, 2130969768, 2130969770, 2130969771, 2130969830, 2130969831, 2130969905, 2130969979, 2130969981, 2130969982, 2130969983, 2130969985, 2130969986, 2130969987, 2130969988, 2130970003, 2130970004, 2130970074, 2130970075, 2130970077, 2130970078, 2130970138, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170};

        public static final int ATTRS_127_FROM_16842839_AT_0 = 0;

        public static final int ATTRS_127_FROM_16842839_AT_1 = 1;

        /**
         * Index 2 reads 2130968582, which also exists as AttrIds.ATTR_2130968582.
         */
        public static final int ATTRS_127_FROM_16842839_AT_2 = 2;

        public static final int ATTRS_127_FROM_16842839_AT_3 = 3;

        public static final int ATTRS_127_FROM_16842839_AT_4 = 4;

        public static final int ATTRS_127_FROM_16842839_AT_5 = 5;

        public static final int ATTRS_127_FROM_16842839_AT_6 = 6;

        public static final int ATTRS_127_FROM_16842839_AT_7 = 7;

        public static final int ATTRS_127_FROM_16842839_AT_8 = 8;

        public static final int ATTRS_127_FROM_16842839_AT_9 = 9;

        public static final int ATTRS_127_FROM_16842839_AT_10 = 10;

        public static final int ATTRS_127_FROM_16842839_AT_11 = 11;

        public static final int ATTRS_127_FROM_16842839_AT_12 = 12;

        public static final int ATTRS_127_FROM_16842839_AT_13 = 13;

        /**
         * Index 14 reads 2130968594 and index 15 reads 2130968596, since 2130968595 is not in this
         * array; slots follow the listed values, not the number line.
         */
        public static final int ATTRS_127_FROM_16842839_AT_14 = 14;

        public static final int ATTRS_127_FROM_16842839_AT_15 = 15;

        public static final int ATTRS_127_FROM_16842839_AT_16 = 16;

        public static final int ATTRS_127_FROM_16842839_AT_17 = 17;

        public static final int ATTRS_127_FROM_16842839_AT_18 = 18;

        public static final int ATTRS_127_FROM_16842839_AT_19 = 19;

        public static final int ATTRS_127_FROM_16842839_AT_20 = 20;

        public static final int ATTRS_127_FROM_16842839_AT_21 = 21;

        public static final int ATTRS_127_FROM_16842839_AT_22 = 22;

        public static final int ATTRS_127_FROM_16842839_AT_23 = 23;

        public static final int ATTRS_127_FROM_16842839_AT_24 = 24;

        public static final int ATTRS_127_FROM_16842839_AT_25 = 25;

        public static final int ATTRS_127_FROM_16842839_AT_26 = 26;

        public static final int ATTRS_127_FROM_16842839_AT_27 = 27;

        public static final int ATTRS_127_FROM_16842839_AT_28 = 28;

        public static final int ATTRS_127_FROM_16842839_AT_29 = 29;

        public static final int ATTRS_127_FROM_16842839_AT_30 = 30;

        public static final int ATTRS_127_FROM_16842839_AT_31 = 31;

        public static final int ATTRS_127_FROM_16842839_AT_32 = 32;

        public static final int ATTRS_127_FROM_16842839_AT_33 = 33;

        public static final int ATTRS_127_FROM_16842839_AT_34 = 34;

        public static final int ATTRS_127_FROM_16842839_AT_35 = 35;

        public static final int ATTRS_127_FROM_16842839_AT_36 = 36;

        public static final int ATTRS_127_FROM_16842839_AT_37 = 37;

        public static final int ATTRS_127_FROM_16842839_AT_38 = 38;

        public static final int ATTRS_127_FROM_16842839_AT_39 = 39;

        public static final int ATTRS_127_FROM_16842839_AT_40 = 40;

        public static final int ATTRS_127_FROM_16842839_AT_41 = 41;

        public static final int ATTRS_127_FROM_16842839_AT_42 = 42;

        public static final int ATTRS_127_FROM_16842839_AT_43 = 43;

        public static final int ATTRS_127_FROM_16842839_AT_44 = 44;

        public static final int ATTRS_127_FROM_16842839_AT_45 = 45;

        public static final int ATTRS_127_FROM_16842839_AT_46 = 46;

        public static final int ATTRS_127_FROM_16842839_AT_47 = 47;

        public static final int ATTRS_127_FROM_16842839_AT_48 = 48;

        public static final int ATTRS_127_FROM_16842839_AT_49 = 49;

        public static final int ATTRS_127_FROM_16842839_AT_50 = 50;

        public static final int ATTRS_127_FROM_16842839_AT_51 = 51;

        public static final int ATTRS_127_FROM_16842839_AT_52 = 52;

        public static final int ATTRS_127_FROM_16842839_AT_53 = 53;

        public static final int ATTRS_127_FROM_16842839_AT_54 = 54;

        public static final int ATTRS_127_FROM_16842839_AT_55 = 55;

        public static final int ATTRS_127_FROM_16842839_AT_56 = 56;

        public static final int ATTRS_127_FROM_16842839_AT_57 = 57;

        public static final int ATTRS_127_FROM_16842839_AT_58 = 58;

        public static final int ATTRS_127_FROM_16842839_AT_59 = 59;

        public static final int ATTRS_127_FROM_16842839_AT_60 = 60;

        public static final int ATTRS_127_FROM_16842839_AT_61 = 61;

        public static final int ATTRS_127_FROM_16842839_AT_62 = 62;

        public static final int ATTRS_127_FROM_16842839_AT_63 = 63;

        public static final int ATTRS_127_FROM_16842839_AT_64 = 64;

        public static final int ATTRS_127_FROM_16842839_AT_65 = 65;

        public static final int ATTRS_127_FROM_16842839_AT_66 = 66;

        public static final int ATTRS_127_FROM_16842839_AT_67 = 67;

        public static final int ATTRS_127_FROM_16842839_AT_68 = 68;

        public static final int ATTRS_127_FROM_16842839_AT_69 = 69;

        public static final int ATTRS_127_FROM_16842839_AT_70 = 70;

        public static final int ATTRS_127_FROM_16842839_AT_71 = 71;

        public static final int ATTRS_127_FROM_16842839_AT_72 = 72;

        public static final int ATTRS_127_FROM_16842839_AT_73 = 73;

        public static final int ATTRS_127_FROM_16842839_AT_74 = 74;

        public static final int ATTRS_127_FROM_16842839_AT_75 = 75;

        public static final int ATTRS_127_FROM_16842839_AT_76 = 76;

        public static final int ATTRS_127_FROM_16842839_AT_77 = 77;

        public static final int ATTRS_127_FROM_16842839_AT_78 = 78;

        public static final int ATTRS_127_FROM_16842839_AT_79 = 79;

        public static final int ATTRS_127_FROM_16842839_AT_80 = 80;

        public static final int ATTRS_127_FROM_16842839_AT_81 = 81;

        public static final int ATTRS_127_FROM_16842839_AT_82 = 82;

        public static final int ATTRS_127_FROM_16842839_AT_83 = 83;

        public static final int ATTRS_127_FROM_16842839_AT_84 = 84;

        public static final int ATTRS_127_FROM_16842839_AT_85 = 85;

        public static final int ATTRS_127_FROM_16842839_AT_86 = 86;

        public static final int ATTRS_127_FROM_16842839_AT_87 = 87;

        public static final int ATTRS_127_FROM_16842839_AT_88 = 88;

        public static final int ATTRS_127_FROM_16842839_AT_89 = 89;

        public static final int ATTRS_127_FROM_16842839_AT_90 = 90;

        public static final int ATTRS_127_FROM_16842839_AT_91 = 91;

        public static final int ATTRS_127_FROM_16842839_AT_92 = 92;

        public static final int ATTRS_127_FROM_16842839_AT_93 = 93;

        public static final int ATTRS_127_FROM_16842839_AT_94 = 94;

        public static final int ATTRS_127_FROM_16842839_AT_95 = 95;

        public static final int ATTRS_127_FROM_16842839_AT_96 = 96;

        public static final int ATTRS_127_FROM_16842839_AT_97 = 97;

        public static final int ATTRS_127_FROM_16842839_AT_98 = 98;

        public static final int ATTRS_127_FROM_16842839_AT_99 = 99;

        public static final int ATTRS_127_FROM_16842839_AT_100 = 100;

        public static final int ATTRS_127_FROM_16842839_AT_101 = 101;

        public static final int ATTRS_127_FROM_16842839_AT_102 = 102;

        public static final int ATTRS_127_FROM_16842839_AT_103 = 103;

        public static final int ATTRS_127_FROM_16842839_AT_104 = 104;

        public static final int ATTRS_127_FROM_16842839_AT_105 = 105;

        public static final int ATTRS_127_FROM_16842839_AT_106 = 106;

        public static final int ATTRS_127_FROM_16842839_AT_107 = 107;

        public static final int ATTRS_127_FROM_16842839_AT_108 = 108;

        public static final int ATTRS_127_FROM_16842839_AT_109 = 109;

        public static final int ATTRS_127_FROM_16842839_AT_110 = 110;

        public static final int ATTRS_127_FROM_16842839_AT_111 = 111;

        public static final int ATTRS_127_FROM_16842839_AT_112 = 112;

        public static final int ATTRS_127_FROM_16842839_AT_113 = 113;

        public static final int ATTRS_127_FROM_16842839_AT_114 = 114;

        public static final int ATTRS_127_FROM_16842839_AT_115 = 115;

        public static final int ATTRS_127_FROM_16842839_AT_116 = 116;

        public static final int ATTRS_127_FROM_16842839_AT_117 = 117;

        public static final int ATTRS_127_FROM_16842839_AT_118 = 118;

        public static final int ATTRS_127_FROM_16842839_AT_119 = 119;

        public static final int ATTRS_127_FROM_16842839_AT_120 = 120;

        public static final int ATTRS_127_FROM_16842839_AT_121 = 121;

        public static final int ATTRS_127_FROM_16842839_AT_122 = 122;

        public static final int ATTRS_127_FROM_16842839_AT_123 = 123;

        public static final int ATTRS_127_FROM_16842839_AT_124 = 124;

        public static final int ATTRS_127_FROM_16842839_AT_125 = 125;

        /**
         * Index 126 is the last valid slot and reads 2130970170; an index of 127 would be past the
         * end.
         */
        public static final int ATTRS_127_FROM_16842839_AT_126 = 126;

        /**
         * A one-entry array holding 2130968635; its only index constant is 0.
         */
        public static final int[] ATTRS_1_FROM_2130968635 = new int[]{2130968635};

        public static final int ATTRS_1_FROM_2130968635_AT_0 = 0;

        /**
         * Four entries starting with 16843016; the next array starts with 16843015, so the two
         * names differ in one digit and refer to different contents.
         */
        public static final int[] ATTRS_4_FROM_16843016 = new int[]{16843016, 2130968783, 2130968784, 2130968785};

        public static final int ATTRS_4_FROM_16843016_AT_0 = 0;

        public static final int ATTRS_4_FROM_16843016_AT_1 = 1;

        public static final int ATTRS_4_FROM_16843016_AT_2 = 2;

        public static final int ATTRS_4_FROM_16843016_AT_3 = 3;

        /**
         * Four entries: 16843015, then 2130968740, 2130968751 and 2130968752; for example index 3
         * reads 2130968752.
         */
        public static final int[] ATTRS_4_FROM_16843015 = new int[]{16843015, 2130968740, 2130968751, 2130968752};

        public static final int ATTRS_4_FROM_16843015_AT_0 = 0;

        public static final int ATTRS_4_FROM_16843015_AT_1 = 1;

        public static final int ATTRS_4_FROM_16843015_AT_2 = 2;

        public static final int ATTRS_4_FROM_16843015_AT_3 = 3;

        /**
         * All eight entries are in the upper range, from 2130968651 to 2130970026; index 4, for
         * instance, reads 2130969057.
         */
        public static final int[] ATTRS_8_FROM_2130968651 = new int[]{2130968651, 2130968652, 2130968694, 2130968858, 2130969057, 2130969220, 2130969829, 2130970026};

        public static final int ATTRS_8_FROM_2130968651_AT_0 = 0;

        public static final int ATTRS_8_FROM_2130968651_AT_1 = 1;

        public static final int ATTRS_8_FROM_2130968651_AT_2 = 2;

        public static final int ATTRS_8_FROM_2130968651_AT_3 = 3;

        public static final int ATTRS_8_FROM_2130968651_AT_4 = 4;

        public static final int ATTRS_8_FROM_2130968651_AT_5 = 5;

        public static final int ATTRS_8_FROM_2130968651_AT_6 = 6;

        public static final int ATTRS_8_FROM_2130968651_AT_7 = 7;

        /**
         * Nine entries starting with 16842927; ATTRS_30_FROM_16842927 starts with the same value
         * but has 30 entries, and only index 0 holds the same value in both.
         */
        public static final int[] ATTRS_9_FROM_16842927 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969032, 2130969037, 2130969548, 2130969804};

        public static final int ATTRS_9_FROM_16842927_AT_0 = 0;

        public static final int ATTRS_9_FROM_16842927_AT_1 = 1;

        public static final int ATTRS_9_FROM_16842927_AT_2 = 2;

        public static final int ATTRS_9_FROM_16842927_AT_3 = 3;

        public static final int ATTRS_9_FROM_16842927_AT_4 = 4;

        public static final int ATTRS_9_FROM_16842927_AT_5 = 5;

        public static final int ATTRS_9_FROM_16842927_AT_6 = 6;

        public static final int ATTRS_9_FROM_16842927_AT_7 = 7;

        public static final int ATTRS_9_FROM_16842927_AT_8 = 8;

        /**
         * Four lower-range entries: 16842931, 16842996, 16842997 and 16843137;
         * ATTRS_1_FROM_16842931 shares only the first.
         */
        public static final int[] ATTRS_4_FROM_16842931 = new int[]{16842931, 16842996, 16842997, 16843137};

        public static final int ATTRS_4_FROM_16842931_AT_0 = 0;

        public static final int ATTRS_4_FROM_16842931_AT_1 = 1;

        public static final int ATTRS_4_FROM_16842931_AT_2 = 2;

        public static final int ATTRS_4_FROM_16842931_AT_3 = 3;

        /**
         * Two entries, 16843436 and 16843437, with index constants 0 and 1.
         */
        public static final int[] ATTRS_2_FROM_16843436 = new int[]{16843436, 16843437};

        public static final int ATTRS_2_FROM_16843436_AT_0 = 0;

        public static final int ATTRS_2_FROM_16843436_AT_1 = 1;

        /**
         * Six lower-range entries from 16842766 to 16843232; 16842766 also appears at index 1 of
         * ATTRS_23_FROM_16842754.
         */
        public static final int[] ATTRS_6_FROM_16842766 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static final int ATTRS_6_FROM_16842766_AT_0 = 0;

        public static final int ATTRS_6_FROM_16842766_AT_1 = 1;

        public static final int ATTRS_6_FROM_16842766_AT_2 = 2;

        public static final int ATTRS_6_FROM_16842766_AT_3 = 3;

        public static final int ATTRS_6_FROM_16842766_AT_4 = 4;

        public static final int ATTRS_6_FROM_16842766_AT_5 = 5;

        /**
         * Indices 0 to 12 hold lower-range values ending with 16843375, and indices 13 to 22 hold
         * upper-range values from 2130968595 to 2130970080.
         */
        public static final int[] ATTRS_23_FROM_16842754 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968637, 2130968950, 2130969271, 2130969272, 2130969640, 2130969801, 2130970080};

        public static final int ATTRS_23_FROM_16842754_AT_0 = 0;

        public static final int ATTRS_23_FROM_16842754_AT_1 = 1;

        public static final int ATTRS_23_FROM_16842754_AT_2 = 2;

        public static final int ATTRS_23_FROM_16842754_AT_3 = 3;

        public static final int ATTRS_23_FROM_16842754_AT_4 = 4;

        public static final int ATTRS_23_FROM_16842754_AT_5 = 5;

        public static final int ATTRS_23_FROM_16842754_AT_6 = 6;

        public static final int ATTRS_23_FROM_16842754_AT_7 = 7;

        public static final int ATTRS_23_FROM_16842754_AT_8 = 8;

        public static final int ATTRS_23_FROM_16842754_AT_9 = 9;

        public static final int ATTRS_23_FROM_16842754_AT_10 = 10;

        public static final int ATTRS_23_FROM_16842754_AT_11 = 11;

        public static final int ATTRS_23_FROM_16842754_AT_12 = 12;

        /**
         * Index 13 is the first upper-range slot, reading 2130968595, right after 16843375 at
         * index 12.
         */
        public static final int ATTRS_23_FROM_16842754_AT_13 = 13;

        public static final int ATTRS_23_FROM_16842754_AT_14 = 14;

        public static final int ATTRS_23_FROM_16842754_AT_15 = 15;

        public static final int ATTRS_23_FROM_16842754_AT_16 = 16;

        public static final int ATTRS_23_FROM_16842754_AT_17 = 17;

        public static final int ATTRS_23_FROM_16842754_AT_18 = 18;

        public static final int ATTRS_23_FROM_16842754_AT_19 = 19;

        public static final int ATTRS_23_FROM_16842754_AT_20 = 20;

        public static final int ATTRS_23_FROM_16842754_AT_21 = 21;

        /**
         * Index 22 is the last slot and reads 2130970080.
         */
        public static final int ATTRS_23_FROM_16842754_AT_22 = 22;

        /**
         * Nine entries starting with 16842926, the same value held at index 1 of
         * ATTRS_127_FROM_16842839; indices 7 and 8 read 2130969715 and 2130969879.
         */
        public static final int[] ATTRS_9_FROM_16842926 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969715, 2130969879};

        public static final int ATTRS_9_FROM_16842926_AT_0 = 0;

        public static final int ATTRS_9_FROM_16842926_AT_1 = 1;

        public static final int ATTRS_9_FROM_16842926_AT_2 = 2;

        public static final int ATTRS_9_FROM_16842926_AT_3 = 3;

        public static final int ATTRS_9_FROM_16842926_AT_4 = 4;

        public static final int ATTRS_9_FROM_16842926_AT_5 = 5;

        public static final int ATTRS_9_FROM_16842926_AT_6 = 6;

        public static final int ATTRS_9_FROM_16842926_AT_7 = 7;

        public static final int ATTRS_9_FROM_16842926_AT_8 = 8;

        /**
         * Three entries: 16843126, 16843465 and 2130969657; 16843126 also appears at index 1 of
         * ATTRS_5_FROM_16842930.
         */
        public static final int[] ATTRS_3_FROM_16843126 = new int[]{16843126, 16843465, 2130969657};

        public static final int ATTRS_3_FROM_16843126_AT_0 = 0;

        public static final int ATTRS_3_FROM_16843126_AT_1 = 1;

        public static final int ATTRS_3_FROM_16843126_AT_2 = 2;

        /**
         * A one-entry array holding 2130969862, read only through index 0.
         */
        public static final int[] ATTRS_1_FROM_2130969862 = new int[]{2130969862};

        public static final int ATTRS_1_FROM_2130969862_AT_0 = 0;

        /**
         * Two entries, 2130969659 and 2130969666; index 1 reads 2130969666.
         */
        public static final int[] ATTRS_2_FROM_2130969659 = new int[]{2130969659, 2130969666};

        public static final int ATTRS_2_FROM_2130969659_AT_0 = 0;

        public static final int ATTRS_2_FROM_2130969659_AT_1 = 1;

        /**
         * Thirty entries: seven lower-range values from 16842804 to 16843364 at indices 0 to 6,
         * then 23 upper-range values from 2130968642 to 2130970144.
         */
        public static final int[] ATTRS_30_FROM_16842804 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968642, 2130968643, 2130968657, 2130968664, 2130968674, 2130968835, 2130968923, 2130969013, 2130969040, 2130969222, 2130969238, 2130969247, 2130969273, 2130969359, 2130969724, 2130969725, 2130969756, 2130969757, 2130969758, 2130969885, 2130969895, 2130970131, 2130970144};

        public static final int ATTRS_30_FROM_16842804_AT_0 = 0;

        public static final int ATTRS_30_FROM_16842804_AT_1 = 1;

        public static final int ATTRS_30_FROM_16842804_AT_2 = 2;

        public static final int ATTRS_30_FROM_16842804_AT_3 = 3;

        public static final int ATTRS_30_FROM_16842804_AT_4 = 4;

        public static final int ATTRS_30_FROM_16842804_AT_5 = 5;

        public static final int ATTRS_30_FROM_16842804_AT_6 = 6;

        public static final int ATTRS_30_FROM_16842804_AT_7 = 7;

        public static final int ATTRS_30_FROM_16842804_AT_8 = 8;

        public static final int ATTRS_30_FROM_16842804_AT_9 = 9;

        public static final int ATTRS_30_FROM_16842804_AT_10 = 10;

        /**
         * Index 11 reads 2130968674, which is also index 1 of ATTRS_3_FROM_16842964.
         */
        public static final int ATTRS_30_FROM_16842804_AT_11 = 11;

        public static final int ATTRS_30_FROM_16842804_AT_12 = 12;

        public static final int ATTRS_30_FROM_16842804_AT_13 = 13;

        public static final int ATTRS_30_FROM_16842804_AT_14 = 14;

        public static final int ATTRS_30_FROM_16842804_AT_15 = 15;

        public static final int ATTRS_30_FROM_16842804_AT_16 = 16;

        public static final int ATTRS_30_FROM_16842804_AT_17 = 17;

        public static final int ATTRS_30_FROM_16842804_AT_18 = 18;

        public static final int ATTRS_30_FROM_16842804_AT_19 = 19;

        public static final int ATTRS_30_FROM_16842804_AT_20 = 20;

        public static final int ATTRS_30_FROM_16842804_AT_21 = 21;

        public static final int ATTRS_30_FROM_16842804_AT_22 = 22;

        public static final int ATTRS_30_FROM_16842804_AT_23 = 23;

        public static final int ATTRS_30_FROM_16842804_AT_24 = 24;

        public static final int ATTRS_30_FROM_16842804_AT_25 = 25;

        public static final int ATTRS_30_FROM_16842804_AT_26 = 26;

        public static final int ATTRS_30_FROM_16842804_AT_27 = 27;

        public static final int ATTRS_30_FROM_16842804_AT_28 = 28;

        /**
         * Index 29 is the last slot and reads 2130970144.
         */
        public static final int ATTRS_30_FROM_16842804_AT_29 = 29;

        /**
         * Five entries; index 4 reads 2130969698, which also sits at index 22 of
         * ATTRS_29_FROM_2130968665 and index 17 of ATTRS_30_FROM_16842927.
         */
        public static final int[] ATTRS_5_FROM_16842930 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969698};

        public static final int ATTRS_5_FROM_16842930_AT_0 = 0;

        public static final int ATTRS_5_FROM_16842930_AT_1 = 1;

        public static final int ATTRS_5_FROM_16842930_AT_2 = 2;

        public static final int ATTRS_5_FROM_16842930_AT_3 = 3;

        public static final int ATTRS_5_FROM_16842930_AT_4 = 4;

        /**
         * Fourteen entries: 16843044, 16843045 and 16843074 at indices 0 to 2, then eleven
         * upper-range values from 2130969809 to 2130970108.
         */
        public static final int[] ATTRS_14_FROM_16843044 = new int[]{16843044, 16843045, 16843074, 2130969809, 2130969843, 2130969901, 2130969902, 2130969906, 2130970037, 2130970038, 2130970039, 2130970085, 2130970107, 2130970108};

        public static final int ATTRS_14_FROM_16843044_AT_0 = 0;

        public static final int ATTRS_14_FROM_16843044_AT_1 = 1;

        public static final int ATTRS_14_FROM_16843044_AT_2 = 2;

        public static final int ATTRS_14_FROM_16843044_AT_3 = 3;

        public static final int ATTRS_14_FROM_16843044_AT_4 = 4;

        public static final int ATTRS_14_FROM_16843044_AT_5 = 5;

        public static final int ATTRS_14_FROM_16843044_AT_6 = 6;

        public static final int ATTRS_14_FROM_16843044_AT_7 = 7;

        public static final int ATTRS_14_FROM_16843044_AT_8 = 8;

        public static final int ATTRS_14_FROM_16843044_AT_9 = 9;

        public static final int ATTRS_14_FROM_16843044_AT_10 = 10;

        public static final int ATTRS_14_FROM_16843044_AT_11 = 11;

        public static final int ATTRS_14_FROM_16843044_AT_12 = 12;

        public static final int ATTRS_14_FROM_16843044_AT_13 = 13;

        /**
         * Sixteen entries: twelve lower-range values from 16842901 to 16844165, then 2130969203,
         * 2130969213, 2130969944 and 2130970015 at indices 12 to 15, the same four values held at
         * indices 16, 17, 20 and 21 of ATTRS_22_FROM_16842804.
         */
        public static final int[] ATTRS_16_FROM_16842901 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969203, 2130969213, 2130969944, 2130970015};

        public static final int ATTRS_16_FROM_16842901_AT_0 = 0;

        public static final int ATTRS_16_FROM_16842901_AT_1 = 1;

        public static final int ATTRS_16_FROM_16842901_AT_2 = 2;

        public static final int ATTRS_16_FROM_16842901_AT_3 = 3;

        public static final int ATTRS_16_FROM_16842901_AT_4 = 4;

        public static final int ATTRS_16_FROM_16842901_AT_5 = 5;

        public static final int ATTRS_16_FROM_16842901_AT_6 = 6;

        public static final int ATTRS_16_FROM_16842901_AT_7 = 7;

        public static final int ATTRS_16_FROM_16842901_AT_8 = 8;

        public static final int ATTRS_16_FROM_16842901_AT_9 = 9;

        public static final int ATTRS_16_FROM_16842901_AT_10 = 10;

        public static final int ATTRS_16_FROM_16842901_AT_11 = 11;

        /**
         * Index 12 reads 2130969203; the same lookup on ATTRS_22_FROM_16842804 would need index
         * 16.
         */
        public static final int ATTRS_16_FROM_16842901_AT_12 = 12;

        public static final int ATTRS_16_FROM_16842901_AT_13 = 13;

        public static final int ATTRS_16_FROM_16842901_AT_14 = 14;

        /**
         * Index 15 is the last slot and reads 2130970015.
         */
        public static final int ATTRS_16_FROM_16842901_AT_15 = 15;

        /**
         * Thirty entries: 16842927 and 16843072 at indices 0 and 1, then upper-range values from
         * 2130968741 to 2130970068.
         */
        public static final int[] ATTRS_30_FROM_16842927 = new int[]{16842927, 16843072, 2130968741, 2130968843, 2130968844, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969467, 2130969469, 2130969539, 2130969549, 2130969621, 2130969622, 2130969698, 2130969886, 2130969889, 2130969890, 2130970055, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970067, 2130970068};

        public static final int ATTRS_30_FROM_16842927_AT_0 = 0;

        public static final int ATTRS_30_FROM_16842927_AT_1 = 1;

        public static final int ATTRS_30_FROM_16842927_AT_2 = 2;

        public static final int ATTRS_30_FROM_16842927_AT_3 = 3;

        public static final int ATTRS_30_FROM_16842927_AT_4 = 4;

        /**
         * Index 5 reads 2130968951, which sits at index 3 in ATTRS_29_FROM_2130968665; the run
         * 2130968951 to 2130968956 occupies indices 5 to 10 here and 3 to 8 there.
         */
        public static final int ATTRS_30_FROM_16842927_AT_5 = 5;

        public static final int ATTRS_30_FROM_16842927_AT_6 = 6;

        public static final int ATTRS_30_FROM_16842927_AT_7 = 7;

        public static final int ATTRS_30_FROM_16842927_AT_8 = 8;

        public static final int ATTRS_30_FROM_16842927_AT_9 = 9;

        public static final int ATTRS_30_FROM_16842927_AT_10 = 10;

        public static final int ATTRS_30_FROM_16842927_AT_11 = 11;

        public static final int ATTRS_30_FROM_16842927_AT_12 = 12;

        public static final int ATTRS_30_FROM_16842927_AT_13 = 13;

        public static final int ATTRS_30_FROM_16842927_AT_14 = 14;

        public static final int ATTRS_30_FROM_16842927_AT_15 = 15;

        public static final int ATTRS_30_FROM_16842927_AT_16 = 16;

        /**
         * Index 17 reads 2130969698, the value shared with two other arrays.
         */
        public static final int ATTRS_30_FROM_16842927_AT_17 = 17;

        public static final int ATTRS_30_FROM_16842927_AT_18 = 18;

        public static final int ATTRS_30_FROM_16842927_AT_19 = 19;

        public static final int ATTRS_30_FROM_16842927_AT_20 = 20;

        public static final int ATTRS_30_FROM_16842927_AT_21 = 21;

        public static final int ATTRS_30_FROM_16842927_AT_22 = 22;

        public static final int ATTRS_30_FROM_16842927_AT_23 = 23;

        public static final int ATTRS_30_FROM_16842927_AT_24 = 24;

        public static final int ATTRS_30_FROM_16842927_AT_25 = 25;

        public static final int ATTRS_30_FROM_16842927_AT_26 = 26;

        public static final int ATTRS_30_FROM_16842927_AT_27 = 27;

        public static final int ATTRS_30_FROM_16842927_AT_28 = 28;

        /**
         * Index 29 is the last slot and reads 2130970068.
         */
        public static final int ATTRS_30_FROM_16842927_AT_29 = 29;

        /**
         * Five entries: 16842752 and 16842970, then 2130969661, 2130969664 and 2130970025.
         */
        public static final int[] ATTRS_5_FROM_16842752 = new int[]{16842752, 16842970, 2130969661, 2130969664, 2130970025};

        public static final int ATTRS_5_FROM_16842752_AT_0 = 0;

        public static final int ATTRS_5_FROM_16842752_AT_1 = 1;

        public static final int ATTRS_5_FROM_16842752_AT_2 = 2;

        public static final int ATTRS_5_FROM_16842752_AT_3 = 3;

        public static final int ATTRS_5_FROM_16842752_AT_4 = 4;

        /**
         * Three entries: 16842964, 2130968674 and 2130968675; index 1 reads the value also found
         * at index 11 of ATTRS_30_FROM_16842804.
         */
        public static final int[] ATTRS_3_FROM_16842964 = new int[]{16842964, 2130968674, 2130968675};

        public static final int ATTRS_3_FROM_16842964_AT_0 = 0;

        public static final int ATTRS_3_FROM_16842964_AT_1 = 1;

        public static final int ATTRS_3_FROM_16842964_AT_2 = 2;

        /**
         * Three lower-range entries: 16842960, 16842994 and 16842995; 16842960 also appears at
         * index 1 of ATTRS_6_FROM_16842766 and at index 2 of ATTRS_23_FROM_16842754.
         */
        public static final int[] ATTRS_3_FROM_16842960 = new int[]{16842960, 16842994, 16842995};

        public static final int ATTRS_3_FROM_16842960_AT_0 = 0;

        public static final int ATTRS_3_FROM_16842960_AT_1 = 1;

        /**
         * Index 2 is the last slot of the last array and reads 16842995.
         */
        public static final int ATTRS_3_FROM_16842960_AT_2 = 2;
    }

    /**
     * Values run from 2130968582 to 2130970170 in ascending order; many equal entries of the
     * StyleableIds arrays, but each is a separate literal, so changing a value in one place leaves
     * the other unchanged.
     */
    public static final class AttrIds {
        /**
         * The lowest AttrIds value, equal to element 2 of ATTRS_127_FROM_16842839.
         */
        public static final int ATTR_2130968582 = 2130968582;

        public static final int ATTR_2130968583 = 2130968583;

        public static final int ATTR_2130968584 = 2130968584;

        public static final int ATTR_2130968585 = 2130968585;

        public static final int ATTR_2130968586 = 2130968586;

        public static final int ATTR_2130968587 = 2130968587;

        public static final int ATTR_2130968588 = 2130968588;

        public static final int ATTR_2130968589 = 2130968589;

        public static final int ATTR_2130968590 = 2130968590;

        public static final int ATTR_2130968591 = 2130968591;

        public static final int ATTR_2130968592 = 2130968592;

        public static final int ATTR_2130968593 = 2130968593;

        public static final int ATTR_2130968594 = 2130968594;

        public static final int ATTR_2130968595 = 2130968595;

        public static final int ATTR_2130968596 = 2130968596;

        public static final int ATTR_2130968597 = 2130968597;

        public static final int ATTR_2130968598 = 2130968598;

        public static final int ATTR_2130968599 = 2130968599;

        public static final int ATTR_2130968600 = 2130968600;

        public static final int ATTR_2130968601 = 2130968601;

        public static final int ATTR_2130968602 = 2130968602;

        public static final int ATTR_2130968603 = 2130968603;

        public static final int ATTR_2130968604 = 2130968604;

        public static final int ATTR_2130968605 = 2130968605;

        public static final int ATTR_2130968606 = 2130968606;

        public static final int ATTR_2130968607 = 2130968607;

        public static final int ATTR_2130968608 = 2130968608;

        public static final int ATTR_2130968609 = 2130968609;

        public static final int ATTR_2130968610 = 2130968610;

        public static final int ATTR_2130968611 = 2130968611;

        public static final int ATTR_2130968612 = 2130968612;

        public static final int ATTR_2130968613 = 2130968613;

        public static final int ATTR_2130968614 = 2130968614;

        public static final int ATTR_2130968615 = 2130968615;

        public static final int ATTR_2130968617 = 2130968617;

        public static final int ATTR_2130968620 = 2130968620;

        public static final int ATTR_2130968628 = 2130968628;

        public static final int ATTR_2130968629 = 2130968629;

        public static final int ATTR_2130968630 = 2130968630;

        public static final int ATTR_2130968631 = 2130968631;

        public static final int ATTR_2130968635 = 2130968635;

        public static final int ATTR_2130968637 = 2130968637;

        public static final int ATTR_2130968651 = 2130968651;

        public static final int ATTR_2130968652 = 2130968652;

        public static final int ATTR_2130968656 = 2130968656;

        public static final int ATTR_2130968658 = 2130968658;

        public static final int ATTR_2130968659 = 2130968659;

        public static final int ATTR_2130968660 = 2130968660;

        public static final int ATTR_2130968661 = 2130968661;

        public static final int ATTR_2130968662 = 2130968662;

        /**
         * 2130968665 is element 0 of both ATTRS_29_FROM_2130968665 and ATTRS_6_FROM_2130968665.
         */
        public static final int ATTR_2130968665 = 2130968665;

        public static final int ATTR_2130968672 = 2130968672;

        public static final int ATTR_2130968673 = 2130968673;

        public static final int ATTR_2130968674 = 2130968674;

        public static final int ATTR_2130968675 = 2130968675;

        public static final int ATTR_2130968694 = 2130968694;

        public static final int ATTR_2130968716 = 2130968716;

        public static final int ATTR_2130968735 = 2130968735;

        public static final int ATTR_2130968736 = 2130968736;

        public static final int ATTR_2130968737 = 2130968737;

        public static final int ATTR_2130968738 = 2130968738;

        public static final int ATTR_2130968739 = 2130968739;

        public static final int ATTR_2130968740 = 2130968740;

        public static final int ATTR_2130968741 = 2130968741;

        public static final int ATTR_2130968743 = 2130968743;

        public static final int ATTR_2130968746 = 2130968746;

        public static final int ATTR_2130968749 = 2130968749;

        public static final int ATTR_2130968750 = 2130968750;

        public static final int ATTR_2130968751 = 2130968751;

        public static final int ATTR_2130968752 = 2130968752;

        public static final int ATTR_2130968783 = 2130968783;

        public static final int ATTR_2130968784 = 2130968784;

        public static final int ATTR_2130968785 = 2130968785;

        public static final int ATTR_2130968786 = 2130968786;

        public static final int ATTR_2130968797 = 2130968797;

        public static final int ATTR_2130968835 = 2130968835;

        public static final int ATTR_2130968842 = 2130968842;

        public static final int ATTR_2130968843 = 2130968843;

        public static final int ATTR_2130968844 = 2130968844;

        public static final int ATTR_2130968858 = 2130968858;

        public static final int ATTR_2130968859 = 2130968859;

        public static final int ATTR_2130968860 = 2130968860;

        public static final int ATTR_2130968861 = 2130968861;

        public static final int ATTR_2130968865 = 2130968865;

        public static final int ATTR_2130968866 = 2130968866;

        public static final int ATTR_2130968867 = 2130968867;

        public static final int ATTR_2130968868 = 2130968868;

        public static final int ATTR_2130968894 = 2130968894;

        public static final int ATTR_2130968896 = 2130968896;

        public static final int ATTR_2130968918 = 2130968918;

        public static final int ATTR_2130968923 = 2130968923;

        public static final int ATTR_2130968950 = 2130968950;

        public static final int ATTR_2130968951 = 2130968951;

        public static final int ATTR_2130968952 = 2130968952;

        public static final int ATTR_2130968953 = 2130968953;

        public static final int ATTR_2130968954 = 2130968954;

        public static final int ATTR_2130968955 = 2130968955;

        public static final int ATTR_2130968956 = 2130968956;

        public static final int ATTR_2130968968 = 2130968968;

        public static final int ATTR_2130968999 = 2130968999;

        public static final int ATTR_2130969013 = 2130969013;

        public static final int ATTR_2130969022 = 2130969022;

        public static final int ATTR_2130969027 = 2130969027;

        public static final int ATTR_2130969028 = 2130969028;

        public static final int ATTR_2130969031 = 2130969031;

        public static final int ATTR_2130969032 = 2130969032;

        public static final int ATTR_2130969034 = 2130969034;

        public static final int ATTR_2130969037 = 2130969037;

        public static final int ATTR_2130969039 = 2130969039;

        public static final int ATTR_2130969053 = 2130969053;

        public static final int ATTR_2130969054 = 2130969054;

        public static final int ATTR_2130969055 = 2130969055;

        public static final int ATTR_2130969056 = 2130969056;

        public static final int ATTR_2130969057 = 2130969057;

        public static final int ATTR_2130969058 = 2130969058;

        public static final int ATTR_2130969059 = 2130969059;

        public static final int ATTR_2130969060 = 2130969060;

        public static final int ATTR_2130969061 = 2130969061;

        public static final int ATTR_2130969062 = 2130969062;

        public static final int ATTR_2130969066 = 2130969066;

        public static final int ATTR_2130969067 = 2130969067;

        public static final int ATTR_2130969071 = 2130969071;

        public static final int ATTR_2130969072 = 2130969072;

        public static final int ATTR_2130969074 = 2130969074;

        public static final int ATTR_2130969075 = 2130969075;

        public static final int ATTR_2130969082 = 2130969082;

        public static final int ATTR_2130969112 = 2130969112;

        public static final int ATTR_2130969164 = 2130969164;

        public static final int ATTR_2130969203 = 2130969203;

        public static final int ATTR_2130969213 = 2130969213;

        public static final int ATTR_2130969220 = 2130969220;

        public static final int ATTR_2130969222 = 2130969222;

        public static final int ATTR_2130969240 = 2130969240;

        public static final int ATTR_2130969248 = 2130969248;

        public static final int ATTR_2130969255 = 2130969255;

        public static final int ATTR_2130969256 = 2130969256;

        public static final int ATTR_2130969263 = 2130969263;

        public static final int ATTR_2130969271 = 2130969271;

        public static final int ATTR_2130969272 = 2130969272;

        public static final int ATTR_2130969273 = 2130969273;

        public static final int ATTR_2130969278 = 2130969278;

        public static final int ATTR_2130969286 = 2130969286;

        public static final int ATTR_2130969294 = 2130969294;

        public static final int ATTR_2130969299 = 2130969299;

        public static final int ATTR_2130969316 = 2130969316;

        public static final int ATTR_2130969352 = 2130969352;

        public static final int ATTR_2130969359 = 2130969359;

        public static final int ATTR_2130969438 = 2130969438;

        public static final int ATTR_2130969441 = 2130969441;

        public static final int ATTR_2130969442 = 2130969442;

        public static final int ATTR_2130969443 = 2130969443;

        public static final int ATTR_2130969444 = 2130969444;

        public static final int ATTR_2130969447 = 2130969447;

        public static final int ATTR_2130969455 = 2130969455;

        public static final int ATTR_2130969456 = 2130969456;

        public static final int ATTR_2130969457 = 2130969457;

        public static final int ATTR_2130969458 = 2130969458;

        public static final int ATTR_2130969459 = 2130969459;

        public static final int ATTR_2130969460 = 2130969460;

        public static final int ATTR_2130969461 = 2130969461;

        public static final int ATTR_2130969462 = 2130969462;

        public static final int ATTR_2130969463 = 2130969463;

        public static final int ATTR_2130969464 = 2130969464;

        public static final int ATTR_2130969467 = 2130969467;

        public static final int ATTR_2130969469 = 2130969469;

        public static final int ATTR_2130969539 = 2130969539;

        public static final int ATTR_2130969548 = 2130969548;

        public static final int ATTR_2130969549 = 2130969549;

        public static final int ATTR_2130969619 = 2130969619;

        public static final int ATTR_2130969621 = 2130969621;

        public static final int ATTR_2130969622 = 2130969622;

        public static final int ATTR_2130969624 = 2130969624;

        public static final int ATTR_2130969640 = 2130969640;

        public static final int ATTR_2130969657 = 2130969657;

        public static final int ATTR_2130969659 = 2130969659;

        public static final int ATTR_2130969661 = 2130969661;

        public static final int ATTR_2130969664 = 2130969664;

        public static final int ATTR_2130969666 = 2130969666;

        public static final int ATTR_2130969668 = 2130969668;

        public static final int ATTR_2130969669 = 2130969669;

        public static final int ATTR_2130969670 = 2130969670;

        public static final int ATTR_2130969697 = 2130969697;

        public static final int ATTR_2130969698 = 2130969698;

        public static final int ATTR_2130969699 = 2130969699;

        public static final int ATTR_2130969715 = 2130969715;

        public static final int ATTR_2130969719 = 2130969719;

        public static final int ATTR_2130969720 = 2130969720;

        public static final int ATTR_2130969724 = 2130969724;

        public static final int ATTR_2130969725 = 2130969725;

        public static final int ATTR_2130969727 = 2130969727;

        public static final int ATTR_2130969729 = 2130969729;

        public static final int ATTR_2130969730 = 2130969730;

        public static final int ATTR_2130969731 = 2130969731;

        public static final int ATTR_2130969756 = 2130969756;

        public static final int ATTR_2130969757 = 2130969757;

        public static final int ATTR_2130969759 = 2130969759;

        public static final int ATTR_2130969768 = 2130969768;

        public static final int ATTR_2130969770 = 2130969770;

        public static final int ATTR_2130969771 = 2130969771;

        public static final int ATTR_2130969801 = 2130969801;

        public static final int ATTR_2130969804 = 2130969804;

        public static final int ATTR_2130969809 = 2130969809;

        public static final int ATTR_2130969810 = 2130969810;

        public static final int ATTR_2130969818 = 2130969818;

        public static final int ATTR_2130969829 = 2130969829;

        public static final int ATTR_2130969830 = 2130969830;

        public static final int ATTR_2130969831 = 2130969831;

        public static final int ATTR_2130969843 = 2130969843;

        public static final int ATTR_2130969849 = 2130969849;

        public static final int ATTR_2130969862 = 2130969862;

        public static final int ATTR_2130969879 = 2130969879;

        public static final int ATTR_2130969885 = 2130969885;

        public static final int ATTR_2130969886 = 2130969886;

        public static final int ATTR_2130969889 = 2130969889;

        public static final int ATTR_2130969890 = 2130969890;

        public static final int ATTR_2130969891 = 2130969891;

        public static final int ATTR_2130969895 = 2130969895;

        public static final int ATTR_2130969901 = 2130969901;

        public static final int ATTR_2130969902 = 2130969902;

        public static final int ATTR_2130969905 = 2130969905;

        public static final int ATTR_2130969906 = 2130969906;

        public static final int ATTR_2130969944 = 2130969944;

        public static final int ATTR_2130969979 = 2130969979;

        public static final int ATTR_2130969981 = 2130969981;

        public static final int ATTR_2130969982 = 2130969982;

        public static final int ATTR_2130969983 = 2130969983;

        public static final int ATTR_2130969985 = 2130969985;

        public static final int ATTR_2130969986 = 2130969986;

        public static final int ATTR_2130969987 = 2130969987;

        public static final int ATTR_2130969988 = 2130969988;

        public static final int ATTR_2130970003 = 2130970003;

        public static final int ATTR_2130970004 = 2130970004;

        public static final int ATTR_2130970015 = 2130970015;

        public static final int ATTR_2130970025 = 2130970025;

        public static final int ATTR_2130970026 = 2130970026;

        public static final int ATTR_2130970037 = 2130970037;

        public static final int ATTR_2130970038 = 2130970038;

        public static final int ATTR_2130970039 = 2130970039;

        public static final int ATTR_2130970045 = 2130970045;

        public static final int ATTR_2130970046 = 2130970046;

        public static final int ATTR_2130970047 = 2130970047;

        public static final int ATTR_2130970052 = 2130970052;

        public static final int ATTR_2130970053 = 2130970053;

        public static final int ATTR_2130970055 = 2130970055;

        public static final int ATTR_2130970059 = 2130970059;

        public static final int ATTR_2130970060 = 2130970060;

        public static final int ATTR_2130970061 = 2130970061;

        public static final int ATTR_2130970062 = 2130970062;

        public static final int ATTR_2130970063 = 2130970063;

        public static final int ATTR_2130970064 = 2130970064;

        public static final int ATTR_2130970067 = 2130970067;

        public static final int ATTR_2130970068 = 2130970068;

        public static final int ATTR_2130970070 = 2130970070;

        public static final int ATTR_2130970074 = 2130970074;

        public static final int ATTR_2130970075 = 2130970075;

        public static final int ATTR_2130970077 = 2130970077;

        public static final int ATTR_2130970078 = 2130970078;

        public static final int ATTR_2130970080 = 2130970080;

        public static final int ATTR_2130970085 = 2130970085;

        public static final int ATTR_2130970107 = 2130970107;

        public static final int ATTR_2130970108 = 2130970108;

        public static final int ATTR_2130970138 = 2130970138;

        public static final int ATTR_2130970144 = 2130970144;

        public static final int ATTR_2130970161 = 2130970161;

        public static final int ATTR_2130970162 = 2130970162;

        public static final int ATTR_2130970163 = 2130970163;

        public static final int ATTR_2130970164 = 2130970164;

        public static final int ATTR_2130970165 = 2130970165;

        public static final int ATTR_2130970166 = 2130970166;

        public static final int ATTR_2130970167 = 2130970167;

        public static final int ATTR_2130970168 = 2130970168;

        public static final int ATTR_2130970169 = 2130970169;

        /**
         * The highest AttrIds value, equal to the last entry of ATTRS_127_FROM_16842839.
         */
        public static final int ATTR_2130970170 = 2130970170;
    }

    /**
     * Values run in ascending order from 2131361868 to 2131362760, above DrawableIds and below
     * FontIds, with wide and uneven gaps.
     */
    public static final class ViewIds {
        /**
         * Only the opening stretch, 2131361868 to 2131361874, is contiguous, seven values in a
         * row.
         */
        public static final int VIEW_2131361868 = 2131361868;

        public static final int VIEW_2131361869 = 2131361869;

        public static final int VIEW_2131361870 = 2131361870;

        public static final int VIEW_2131361871 = 2131361871;

        public static final int VIEW_2131361872 = 2131361872;

        public static final int VIEW_2131361873 = 2131361873;

        public static final int VIEW_2131361874 = 2131361874;

        public static final int VIEW_2131361881 = 2131361881;

        public static final int VIEW_2131361896 = 2131361896;

        public static final int VIEW_2131361897 = 2131361897;

        public static final int VIEW_2131361898 = 2131361898;

        public static final int VIEW_2131361899 = 2131361899;

        public static final int VIEW_2131361900 = 2131361900;

        public static final int VIEW_2131361912 = 2131361912;

        public static final int VIEW_2131361915 = 2131361915;

        public static final int VIEW_2131361921 = 2131361921;

        public static final int VIEW_2131361987 = 2131361987;

        public static final int VIEW_2131362009 = 2131362009;

        public static final int VIEW_2131362012 = 2131362012;

        public static final int VIEW_2131362035 = 2131362035;

        public static final int VIEW_2131362036 = 2131362036;

        public static final int VIEW_2131362046 = 2131362046;

        public static final int VIEW_2131362047 = 2131362047;

        public static final int VIEW_2131362067 = 2131362067;

        public static final int VIEW_2131362068 = 2131362068;

        public static final int VIEW_2131362123 = 2131362123;

        public static final int VIEW_2131362151 = 2131362151;

        public static final int VIEW_2131362152 = 2131362152;

        public static final int VIEW_2131362196 = 2131362196;

        public static final int VIEW_2131362216 = 2131362216;

        public static final int VIEW_2131362222 = 2131362222;

        public static final int VIEW_2131362231 = 2131362231;

        public static final int VIEW_2131362270 = 2131362270;

        public static final int VIEW_2131362271 = 2131362271;

        public static final int VIEW_2131362329 = 2131362329;

        public static final int VIEW_2131362369 = 2131362369;

        public static final int VIEW_2131362406 = 2131362406;

        public static final int VIEW_2131362407 = 2131362407;

        public static final int VIEW_2131362417 = 2131362417;

        public static final int VIEW_2131362422 = 2131362422;

        public static final int VIEW_2131362464 = 2131362464;

        public static final int VIEW_2131362490 = 2131362490;

        public static final int VIEW_2131362491 = 2131362491;

        public static final int VIEW_2131362494 = 2131362494;

        public static final int VIEW_2131362532 = 2131362532;

        public static final int VIEW_2131362539 = 2131362539;

        public static final int VIEW_2131362540 = 2131362540;

        public static final int VIEW_2131362541 = 2131362541;

        public static final int VIEW_2131362553 = 2131362553;

        public static final int VIEW_2131362554 = 2131362554;

        public static final int VIEW_2131362555 = 2131362555;

        public static final int VIEW_2131362556 = 2131362556;

        public static final int VIEW_2131362557 = 2131362557;

        public static final int VIEW_2131362558 = 2131362558;

        public static final int VIEW_2131362559 = 2131362559;

        public static final int VIEW_2131362562 = 2131362562;

        public static final int VIEW_2131362564 = 2131362564;

        public static final int VIEW_2131362569 = 2131362569;

        public static final int VIEW_2131362574 = 2131362574;

        public static final int VIEW_2131362585 = 2131362585;

        public static final int VIEW_2131362607 = 2131362607;

        public static final int VIEW_2131362615 = 2131362615;

        public static final int VIEW_2131362620 = 2131362620;

        public static final int VIEW_2131362621 = 2131362621;

        public static final int VIEW_2131362622 = 2131362622;

        public static final int VIEW_2131362637 = 2131362637;

        public static final int VIEW_2131362638 = 2131362638;

        public static final int VIEW_2131362646 = 2131362646;

        public static final int VIEW_2131362674 = 2131362674;

        public static final int VIEW_2131362675 = 2131362675;

        public static final int VIEW_2131362704 = 2131362704;

        public static final int VIEW_2131362705 = 2131362705;

        public static final int VIEW_2131362706 = 2131362706;

        public static final int VIEW_2131362711 = 2131362711;

        public static final int VIEW_2131362728 = 2131362728;

        public static final int VIEW_2131362729 = 2131362729;

        public static final int VIEW_2131362731 = 2131362731;

        /**
         * Highest ViewIds value; FontIds starts above it at 2131427328.
         */
        public static final int VIEW_2131362760 = 2131362760;
    }

    /**
     * Values run from 2131230763 to 2131231225 in ascending order, above DimenIds and below
     * ViewIds.
     */
    public static final class DrawableIds {
        /**
         * The opening run is contiguous from 2131230763 to 2131230840, 78 values in all.
         */
        public static final int DRAWABLE_2131230763 = 2131230763;

        public static final int DRAWABLE_2131230764 = 2131230764;

        public static final int DRAWABLE_2131230765 = 2131230765;

        public static final int DRAWABLE_2131230766 = 2131230766;

        public static final int DRAWABLE_2131230767 = 2131230767;

        public static final int DRAWABLE_2131230768 = 2131230768;

        public static final int DRAWABLE_2131230769 = 2131230769;

        public static final int DRAWABLE_2131230770 = 2131230770;

        public static final int DRAWABLE_2131230771 = 2131230771;

        public static final int DRAWABLE_2131230772 = 2131230772;

        public static final int DRAWABLE_2131230773 = 2131230773;

        public static final int DRAWABLE_2131230774 = 2131230774;

        public static final int DRAWABLE_2131230775 = 2131230775;

        public static final int DRAWABLE_2131230776 = 2131230776;

        public static final int DRAWABLE_2131230777 = 2131230777;

        public static final int DRAWABLE_2131230778 = 2131230778;

        public static final int DRAWABLE_2131230779 = 2131230779;

        public static final int DRAWABLE_2131230780 = 2131230780;

        public static final int DRAWABLE_2131230781 = 2131230781;

        public static final int DRAWABLE_2131230782 = 2131230782;

        public static final int DRAWABLE_2131230783 = 2131230783;

        public static final int DRAWABLE_2131230784 = 2131230784;

        public static final int DRAWABLE_2131230785 = 2131230785;

        public static final int DRAWABLE_2131230786 = 2131230786;

        public static final int DRAWABLE_2131230787 = 2131230787;

        public static final int DRAWABLE_2131230788 = 2131230788;

        public static final int DRAWABLE_2131230789 = 2131230789;

        public static final int DRAWABLE_2131230790 = 2131230790;

        public static final int DRAWABLE_2131230791 = 2131230791;

        public static final int DRAWABLE_2131230792 = 2131230792;

        public static final int DRAWABLE_2131230793 = 2131230793;

        public static final int DRAWABLE_2131230794 = 2131230794;

        public static final int DRAWABLE_2131230795 = 2131230795;

        public static final int DRAWABLE_2131230796 = 2131230796;

        public static final int DRAWABLE_2131230797 = 2131230797;

        public static final int DRAWABLE_2131230798 = 2131230798;

        public static final int DRAWABLE_2131230799 = 2131230799;

        public static final int DRAWABLE_2131230800 = 2131230800;

        public static final int DRAWABLE_2131230801 = 2131230801;

        public static final int DRAWABLE_2131230802 = 2131230802;

        public static final int DRAWABLE_2131230803 = 2131230803;

        public static final int DRAWABLE_2131230804 = 2131230804;

        public static final int DRAWABLE_2131230805 = 2131230805;

        public static final int DRAWABLE_2131230806 = 2131230806;

        public static final int DRAWABLE_2131230807 = 2131230807;

        public static final int DRAWABLE_2131230808 = 2131230808;

        public static final int DRAWABLE_2131230809 = 2131230809;

        public static final int DRAWABLE_2131230810 = 2131230810;

        public static final int DRAWABLE_2131230811 = 2131230811;

        public static final int DRAWABLE_2131230812 = 2131230812;

        public static final int DRAWABLE_2131230813 = 2131230813;

        public static final int DRAWABLE_2131230814 = 2131230814;

        public static final int DRAWABLE_2131230815 = 2131230815;

        public static final int DRAWABLE_2131230816 = 2131230816;

        public static final int DRAWABLE_2131230817 = 2131230817;

        public static final int DRAWABLE_2131230818 = 2131230818;

        public static final int DRAWABLE_2131230819 = 2131230819;

        public static final int DRAWABLE_2131230820 = 2131230820;

        public static final int DRAWABLE_2131230821 = 2131230821;

        public static final int DRAWABLE_2131230822 = 2131230822;

        public static final int DRAWABLE_2131230823 = 2131230823;

        public static final int DRAWABLE_2131230824 = 2131230824;

        public static final int DRAWABLE_2131230825 = 2131230825;

        public static final int DRAWABLE_2131230826 = 2131230826;

        public static final int DRAWABLE_2131230827 = 2131230827;

        public static final int DRAWABLE_2131230828 = 2131230828;

        public static final int DRAWABLE_2131230829 = 2131230829;

        public static final int DRAWABLE_2131230830 = 2131230830;

        public static final int DRAWABLE_2131230831 = 2131230831;

        public static final int DRAWABLE_2131230832 = 2131230832;

        public static final int DRAWABLE_2131230833 = 2131230833;

        public static final int DRAWABLE_2131230834 = 2131230834;

        public static final int DRAWABLE_2131230835 = 2131230835;

        public static final int DRAWABLE_2131230836 = 2131230836;

        public static final int DRAWABLE_2131230837 = 2131230837;

        public static final int DRAWABLE_2131230838 = 2131230838;

        public static final int DRAWABLE_2131230839 = 2131230839;

        public static final int DRAWABLE_2131230840 = 2131230840;

        /**
         * After a gap of ten, a contiguous run from 2131230851 to 2131230858 follows.
         */
        public static final int DRAWABLE_2131230851 = 2131230851;

        public static final int DRAWABLE_2131230852 = 2131230852;

        public static final int DRAWABLE_2131230853 = 2131230853;

        public static final int DRAWABLE_2131230854 = 2131230854;

        public static final int DRAWABLE_2131230855 = 2131230855;

        public static final int DRAWABLE_2131230856 = 2131230856;

        public static final int DRAWABLE_2131230857 = 2131230857;

        public static final int DRAWABLE_2131230858 = 2131230858;

        /**
         * The last three values, 2131231220, 2131231224 and 2131231225, sit 362 or more above the
         * run before them.
         */
        public static final int DRAWABLE_2131231220 = 2131231220;

        public static final int DRAWABLE_2131231224 = 2131231224;

        public static final int DRAWABLE_2131231225 = 2131231225;
    }

    /**
     * Seven contiguous values from 2131492864 to 2131492870, placed between FontIds and MipmapIds.
     */
    public static final class MenuIds {
        public static final int MENU_2131492864 = 2131492864;

        public static final int MENU_2131492865 = 2131492865;

        public static final int MENU_2131492866 = 2131492866;

        public static final int MENU_2131492867 = 2131492867;

        public static final int MENU_2131492868 = 2131492868;

        public static final int MENU_2131492869 = 2131492869;

        public static final int MENU_2131492870 = 2131492870;
    }

    /**
     * Two values, 2131034112 and 2131034113, between AttrIds and ColorIds.
     */
    public static final class AnimatorIds {
        public static final int ANIMATOR_2131034112 = 2131034112;

        public static final int ANIMATOR_2131034113 = 2131034113;
    }

    /**
     * Four values: 2131427328 and 2131427329, then 2131427332 and 2131427334, with 2131427330,
     * 2131427331 and 2131427333 not declared.
     */
    public static final class FontIds {
        public static final int FONT_2131427328 = 2131427328;

        public static final int FONT_2131427329 = 2131427329;

        public static final int FONT_2131427332 = 2131427332;

        /**
         * Highest FontIds value; MenuIds begins above it at 2131492864.
         */
        public static final int FONT_2131427334 = 2131427334;
    }
}
