/*
 * Holds fixed integer tables with no behaviour of their own: scalar int constants and int arrays,
 * all public static final and read directly by other code. The scalars are constant variables, so
 * javac copies each value into every class that reads it, and an edit here reaches those classes
 * only after they are recompiled. The arrays are built by the class's static initializer when the
 * class is first initialized, and other code reaches them by reference at run time. Every array
 * lists distinct values in strictly ascending order, so each entry's position is fixed by how many
 * smaller values share its array.
 */
package app.resources.ids;

/**
 * Styleable attribute id arrays, and the indices of attributes within those arrays.
 */
public final class ResourceIds
{
    /**
     * The scalar constants hold values from 0 to 58, but their names do not follow value order;
     * several counting runs are interleaved across consecutive names. For example, INT_001,
     * INT_004, INT_008, INT_012, INT_016 and INT_020 hold 33, 34, 35, 37, 38 and 39, with other
     * runs threaded between them.
     */
    public static final int INT_001 = 33;

    public static final int INT_002 = 6;

    /**
     * INT_003, INT_007, INT_011, INT_015, INT_019 and INT_023 step from 53 to 58 by one. 58 is the
     * largest value held by any scalar constant in this class.
     */
    public static final int INT_003 = 53;

    public static final int INT_004 = 34;

    public static final int INT_005 = 7;

    /**
     * Many names share a value; 0 alone is held by INT_006, INT_024, INT_028, INT_030, INT_032 and
     * more. Two such constants therefore cannot both label cases in one switch statement, because
     * Java rejects duplicate case constants at compile time.
     */
    public static final int INT_006 = 0;

    public static final int INT_007 = 54;

    public static final int INT_008 = 35;

    public static final int INT_009 = 8;

    public static final int INT_010 = 1;

    public static final int INT_011 = 55;

    public static final int INT_012 = 37;

    public static final int INT_013 = 9;

    public static final int INT_014 = 2;

    public static final int INT_015 = 56;

    public static final int INT_016 = 38;

    public static final int INT_017 = 10;

    public static final int INT_018 = 3;

    public static final int INT_019 = 57;

    public static final int INT_020 = 39;

    public static final int INT_021 = 11;

    public static final int INT_022 = 4;

    public static final int INT_023 = 58;

    public static final int INT_024 = 0;

    public static final int INT_025 = 12;

    public static final int INT_026 = 5;

    public static final int INT_027 = 1;

    public static final int INT_028 = 0;

    public static final int INT_029 = 13;

    public static final int INT_030 = 0;

    public static final int INT_031 = 6;

    public static final int INT_032 = 0;

    public static final int INT_033 = 2;

    public static final int INT_034 = 1;

    public static final int INT_035 = 14;

    public static final int INT_036 = 7;

    public static final int INT_037 = 1;

    public static final int INT_038 = 3;

    public static final int INT_039 = 2;

    public static final int INT_040 = 15;

    public static final int INT_041 = 8;

    public static final int INT_042 = 2;

    public static final int INT_043 = 4;

    public static final int INT_044 = 3;

    public static final int INT_045 = 18;

    public static final int INT_046 = 0;

    public static final int INT_047 = 9;

    public static final int INT_048 = 5;

    public static final int INT_049 = 4;

    public static final int INT_050 = 19;

    public static final int INT_051 = 1;

    public static final int INT_052 = 10;

    public static final int INT_053 = 6;

    public static final int INT_054 = 5;

    public static final int INT_055 = 2;

    public static final int INT_056 = 11;

    public static final int INT_057 = 7;

    public static final int INT_058 = 6;

    public static final int INT_059 = 3;

    public static final int INT_060 = 12;

    public static final int INT_061 = 8;

    public static final int INT_062 = 1;

    public static final int INT_063 = 4;

    public static final int INT_064 = 13;

    public static final int INT_065 = 9;

    public static final int INT_066 = 2;

    public static final int INT_067 = 5;

    public static final int INT_068 = 14;

    public static final int INT_069 = 3;

    public static final int INT_070 = 6;

    public static final int INT_071 = 15;

    public static final int INT_072 = 4;

    public static final int INT_073 = 7;

    public static final int INT_074 = 16;

    public static final int INT_075 = 5;

    public static final int INT_076 = 8;

    public static final int INT_077 = 17;

    public static final int INT_078 = 0;

    public static final int INT_079 = 6;

    public static final int INT_080 = 9;

    public static final int INT_081 = 18;

    public static final int INT_082 = 1;

    public static final int INT_083 = 7;

    public static final int INT_084 = 19;

    public static final int INT_085 = 2;

    public static final int INT_086 = 8;

    public static final int INT_087 = 20;

    public static final int INT_088 = 3;

    public static final int INT_089 = 21;

    public static final int INT_090 = 4;

    /**
     * INT_091, INT_092 and INT_093 all hold 0, and INT_096 to INT_098 all hold 1. Neighbouring
     * names say nothing about whether their values differ.
     */
    public static final int INT_091 = 0;

    public static final int INT_092 = 0;

    public static final int INT_093 = 0;

    public static final int INT_094 = 22;

    public static final int INT_095 = 5;

    public static final int INT_096 = 1;

    public static final int INT_097 = 1;

    public static final int INT_098 = 1;

    public static final int INT_099 = 23;

    public static final int INT_100 = 6;

    public static final int INT_101 = 2;

    public static final int INT_102 = 2;

    public static final int INT_103 = 24;

    public static final int INT_104 = 7;

    public static final int INT_105 = 3;

    public static final int INT_106 = 3;

    public static final int INT_107 = 25;

    public static final int INT_108 = 8;

    public static final int INT_109 = 0;

    public static final int INT_110 = 4;

    public static final int INT_111 = 4;

    public static final int INT_112 = 26;

    public static final int INT_113 = 9;

    public static final int INT_114 = 5;

    public static final int INT_115 = 5;

    public static final int INT_116 = 27;

    public static final int INT_117 = 10;

    public static final int INT_118 = 0;

    public static final int INT_119 = 6;

    public static final int INT_120 = 6;

    public static final int INT_121 = 28;

    public static final int INT_122 = 11;

    public static final int INT_123 = 1;

    public static final int INT_124 = 7;

    public static final int INT_125 = 7;

    public static final int INT_126 = 29;

    public static final int INT_127 = 12;

    public static final int INT_128 = 8;

    public static final int INT_129 = 30;

    public static final int INT_130 = 13;

    public static final int INT_131 = 9;

    public static final int INT_132 = 31;

    public static final int INT_133 = 14;

    public static final int INT_134 = 32;

    public static final int INT_135 = 15;

    public static final int INT_136 = 0;

    public static final int INT_137 = 33;

    public static final int INT_138 = 16;

    public static final int INT_139 = 1;

    public static final int INT_140 = 0;

    public static final int INT_141 = 34;

    public static final int INT_142 = 17;

    public static final int INT_143 = 2;

    public static final int INT_144 = 1;

    public static final int INT_145 = 35;

    public static final int INT_146 = 0;

    public static final int INT_147 = 18;

    public static final int INT_148 = 36;

    public static final int INT_149 = 1;

    public static final int INT_150 = 19;

    public static final int INT_151 = 0;

    public static final int INT_152 = 37;

    public static final int INT_153 = 2;

    public static final int INT_154 = 20;

    public static final int INT_155 = 0;

    public static final int INT_156 = 38;

    public static final int INT_157 = 3;

    public static final int INT_158 = 21;

    public static final int INT_159 = 0;

    public static final int INT_160 = 1;

    public static final int INT_161 = 39;

    public static final int INT_162 = 4;

    public static final int INT_163 = 22;

    public static final int INT_164 = 1;

    public static final int INT_165 = 2;

    public static final int INT_166 = 40;

    public static final int INT_167 = 5;

    public static final int INT_168 = 23;

    public static final int INT_169 = 3;

    public static final int INT_170 = 41;

    public static final int INT_171 = 6;

    public static final int INT_172 = 24;

    public static final int INT_173 = 0;

    public static final int INT_174 = 4;

    public static final int INT_175 = 42;

    public static final int INT_176 = 7;

    public static final int INT_177 = 25;

    public static final int INT_178 = 1;

    public static final int INT_179 = 5;

    public static final int INT_180 = 43;

    public static final int INT_181 = 26;

    public static final int INT_182 = 6;

    public static final int INT_183 = 44;

    public static final int INT_184 = 27;

    public static final int INT_185 = 0;

    public static final int INT_186 = 0;

    public static final int INT_187 = 7;

    public static final int INT_188 = 45;

    public static final int INT_189 = 0;

    public static final int INT_190 = 28;

    public static final int INT_191 = 1;

    public static final int INT_192 = 1;

    public static final int INT_193 = 8;

    public static final int INT_194 = 46;

    public static final int INT_195 = 1;

    public static final int INT_196 = 29;

    public static final int INT_197 = 2;

    public static final int INT_198 = 2;

    public static final int INT_199 = 9;

    public static final int INT_200 = 47;

    public static final int INT_201 = 30;

    public static final int INT_202 = 3;

    public static final int INT_203 = 10;

    public static final int INT_204 = 48;

    public static final int INT_205 = 31;

    public static final int INT_206 = 4;

    public static final int INT_207 = 12;

    /**
     * INT_208 holds 51 and INT_212 holds 52; together with INT_003 to INT_023 (53 to 58) they are
     * the only scalars above 48. Only ARRAY_18 (127 entries) and ARRAY_83 (59 entries) have
     * positions that high.
     */
    public static final int INT_208 = 51;

    public static final int INT_209 = 32;

    public static final int INT_210 = 5;

    public static final int INT_211 = 14;

    public static final int INT_212 = 52;

    /**
     * 29 entries, so valid positions run from 0 to 28. Five values here also appear in ARRAY_05,
     * but at other positions: 2130968946 is at position 13 here and at 3 there. A position is
     * meaningful only for the array it was counted in.
     */
    public static final int[] ARRAY_01 = new int[] {
        2130968641,
        2130968648,
        2130968649,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968823,
        2130968839,
        2130968840,
        2130968864,
        2130968946,
        2130968952,
        2130968958,
        2130968959,
        2130968962,
        2130968974,
        2130968987,
        2130969093,
        2130969146,
        2130969183,
        2130969190,
        2130969191,
        2130969265,
        2130969268,
        2130969351,
        2130969361,
    };

    /**
     * Single entry, so only position 0 is valid. The same value, 16842931, also opens ARRAY_32 and
     * ARRAY_46.
     */
    public static final int[] ARRAY_02 = new int[] {
        16842931,
    };

    /**
     * The single value 16843071 is also the first entry of ARRAY_24.
     */
    public static final int[] ARRAY_03 = new int[] {
        16843071,
    };

    /**
     * Empty, with length 0. A loop over it runs no iterations, and reading any position, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ARRAY_04 = new int[] {
    };

    /**
     * 2130968746 is the one value here that ARRAY_01 lacks. Because entries are ascending, it
     * takes position 2 and pushes the shared values 2130968946, 2130969268 and 2130969361 to
     * positions 3 to 5.
     */
    public static final int[] ARRAY_05 = new int[] {
        2130968641,
        2130968648,
        2130968746,
        2130968946,
        2130969268,
        2130969361,
    };

    public static final int[] ARRAY_06 = new int[] {
        2130968883,
        2130968975,
    };

    /**
     * Eight entries: one value near 16.8 million first, then seven values above two billion. Every
     * mixed array here shows this split, since the smaller values sort first.
     */
    public static final int[] ARRAY_07 = new int[] {
        16842994,
        2130968694,
        2130968695,
        2130969082,
        2130969083,
        2130969143,
        2130969229,
        2130969231,
    };

    /**
     * Holds exactly the same six values, in the same order, as ARRAY_76, yet the two are separate
     * objects. Comparing them with == gives false, while java.util.Arrays.equals gives true.
     */
    public static final int[] ARRAY_08 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    /**
     * 16843161 sits at position 1 here, but at position 0 in ARRAY_10 and in ARRAY_77, where it is
     * the only entry.
     */
    public static final int[] ARRAY_09 = new int[] {
        16842960,
        16843161,
    };

    public static final int[] ARRAY_10 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851,
    };

    /**
     * 16842964 leads here as it does in ARRAY_63 and ARRAY_87. 2130968864 sits at position 3 here,
     * after the three smaller values.
     */
    public static final int[] ARRAY_11 = new int[] {
        16842964,
        16843919,
        16844096,
        2130968864,
        2130968884,
        2130969073,
        2130969074,
        2130969259,
    };

    public static final int[] ARRAY_12 = new int[] {
        2130969253,
        2130969254,
        2130969256,
        2130969257,
    };

    public static final int[] ARRAY_13 = new int[] {
        2130969071,
        2130969072,
    };

    /**
     * ARRAY_14 and ARRAY_15 share a shape, one smaller value followed by three larger ones, but
     * they have no value in common.
     */
    public static final int[] ARRAY_14 = new int[] {
        16843033,
        2130969244,
        2130969349,
        2130969350,
    };

    public static final int[] ARRAY_15 = new int[] {
        16843074,
        2130969346,
        2130969347,
        2130969348,
    };

    /**
     * 16842804 opens this array, as it does ARRAY_17, ARRAY_25, ARRAY_59 and ARRAY_84. It is the
     * smallest value in each of them.
     */
    public static final int[] ARRAY_16 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };

    public static final int[] ARRAY_17 = new int[] {
        16842804,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968848,
        2130968849,
        2130968850,
        2130968851,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968906,
        2130968929,
        2130968937,
        2130969007,
        2130969076,
        2130969307,
        2130969334,
    };

    /**
     * The largest table, at 127 entries with positions 0 to 126. Two smaller values lead, then 125
     * larger ones ascend, with stretches such as 2130968590 to 2130968608 rising in steps of one.
     * Adding or removing any entry moves every later entry by one position.
     */
    public static final int[] ARRAY_18 = new int[] {
        16842839,
        16842926,
        2130968576,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968590,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968614,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968634,
        2130968670,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968691,
        2130968696,
        2130968697,
        2130968709,
        2130968716,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968765,
        2130968766,
        2130968772,
        2130968795,
        2130968836,
        2130968837,
        2130968838,
        2130968841,
        2130968843,
        2130968858,
        2130968859,
        2130968861,
        2130968862,
        2130968863,
        2130968958,
        2130968971,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969164,
        2130969165,
        2130969166,
        2130969182,
        2130969184,
        2130969194,
        2130969196,
        2130969197,
        2130969198,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969241,
        2130969242,
        2130969275,
        2130969318,
        2130969320,
        2130969321,
        2130969322,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969330,
        2130969331,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969386,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
    };

    public static final int[] ARRAY_19 = new int[] {
        2130968642,
        2130968652,
        2130968654,
        2130968960,
        2130969118,
        2130969149,
        2130969385,
    };

    /**
     * Ends with 2130969160 at position 8. That value is the sole entry of ARRAY_44, where its
     * position is 0.
     */
    public static final int[] ARRAY_20 = new int[] {
        2130968650,
        2130968864,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968953,
        2130969160,
    };

    /**
     * 2130968650 and 2130968864 open both ARRAY_20 and this array, at positions 0 and 1 in each.
     */
    public static final int[] ARRAY_21 = new int[] {
        2130968650,
        2130968864,
        2130968979,
        2130968982,
        2130968984,
        2130968985,
        2130968988,
        2130969000,
        2130969001,
        2130969002,
        2130969006,
        2130969124,
    };

    /**
     * 2130969219 and 2130969222 end this array at positions 9 and 10. The same pair makes up all
     * of ARRAY_57, at positions 0 and 1. It recurs in ARRAY_25, ARRAY_36, ARRAY_50, ARRAY_54 and
     * ARRAY_83, each time at other positions.
     */
    public static final int[] ARRAY_22 = new int[] {
        16843840,
        2130968650,
        2130968661,
        2130968662,
        2130968663,
        2130968664,
        2130968666,
        2130968667,
        2130968668,
        2130969219,
        2130969222,
    };

    public static final int[] ARRAY_23 = new int[] {
        2130968622,
    };

    /**
     * Starts with 16843071, the only entry of ARRAY_03. The next value, 16843072, is also held by
     * ARRAY_85 at position 1.
     */
    public static final int[] ARRAY_24 = new int[] {
        16843071,
        16843072,
        2130968700,
        2130968701,
        2130968702,
        2130968704,
        2130968705,
        2130968706,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968792,
    };

    /**
     * 40 entries, with positions 0 to 39: six smaller values, then 34 larger ones. Position 39 is
     * the highest reachable in any array except ARRAY_18 and ARRAY_83.
     */
    public static final int[] ARRAY_25 = new int[] {
        16842804,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968712,
        2130968713,
        2130968715,
        2130968717,
        2130968718,
        2130968719,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968732,
        2130968733,
        2130968734,
        2130968736,
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968743,
        2130968744,
        2130968745,
        2130968875,
        2130968951,
        2130968963,
        2130968967,
        2130969205,
        2130969219,
        2130969222,
        2130969226,
        2130969332,
        2130969335,
    };

    public static final int[] ARRAY_26 = new int[] {
        2130968711,
        2130968728,
        2130968729,
        2130968730,
        2130969218,
        2130969232,
        2130969233,
    };

    public static final int[] ARRAY_27 = new int[] {
        2130968749,
        2130968750,
        2130968793,
        2130968885,
        2130968886,
        2130968887,
        2130968888,
        2130968889,
        2130968890,
        2130968891,
        2130969209,
        2130969211,
        2130969260,
        2130969351,
        2130969352,
        2130969362,
    };

    public static final int[] ARRAY_28 = new int[] {
        2130969015,
        2130969016,
    };

    /**
     * 16843173 is at position 0 both here and in ARRAY_43. The second entries of the two arrays
     * differ.
     */
    public static final int[] ARRAY_29 = new int[] {
        16843173,
        16843551,
        2130968623,
    };

    public static final int[] ARRAY_30 = new int[] {
        16843015,
        2130968692,
        2130968698,
        2130968699,
    };

    public static final int[] ARRAY_31 = new int[] {
        2130969004,
        2130969258,
    };

    public static final int[] ARRAY_32 = new int[] {
        16842931,
        2130969012,
        2130969013,
        2130969014,
        2130969059,
        2130969068,
        2130969069,
    };

    public static final int[] ARRAY_33 = new int[] {
        2130968631,
        2130968632,
        2130968655,
        2130968751,
        2130968852,
        2130968941,
        2130969240,
        2130969338,
    };

    public static final int[] ARRAY_34 = new int[] {
        2130968864,
        2130968892,
        2130968951,
        2130969226,
        2130969230,
    };

    /**
     * ARRAY_37 holds only 2130968659, the first of this array's two entries, so both arrays put it
     * at position 0.
     */
    public static final int[] ARRAY_35 = new int[] {
        2130968659,
        2130968660,
    };

    public static final int[] ARRAY_36 = new int[] {
        2130968650,
        2130968651,
        2130968669,
        2130968864,
        2130968875,
        2130968899,
        2130968900,
        2130968951,
        2130968961,
        2130969120,
        2130969189,
        2130969205,
        2130969219,
        2130969222,
        2130969226,
        2130969383,
    };

    public static final int[] ARRAY_37 = new int[] {
        2130968659,
    };

    public static final int[] ARRAY_38 = new int[] {
        2130968996,
        2130969077,
    };

    /**
     * Six values rising in steps of one, so each position equals the value minus 2130968930. For
     * example, 2130968933 sits at position 3.
     */
    public static final int[] ARRAY_39 = new int[] {
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130968935,
    };

    public static final int[] ARRAY_40 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968928,
        2130968936,
        2130968937,
        2130968938,
        2130969382,
    };

    public static final int[] ARRAY_41 = new int[] {
        16843017,
        16843264,
        2130968939,
    };

    public static final int[] ARRAY_42 = new int[] {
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
        16844051,
    };

    public static final int[] ARRAY_43 = new int[] {
        16843173,
        16844052,
    };

    public static final int[] ARRAY_44 = new int[] {
        2130969160,
    };

    /**
     * 16842948 is at position 1 here, but at position 0 in ARRAY_67 and ARRAY_88.
     */
    public static final int[] ARRAY_45 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968840,
        2130968842,
        2130969123,
        2130969225,
    };

    public static final int[] ARRAY_46 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137,
    };

    public static final int[] ARRAY_47 = new int[] {
        16843436,
        16843437,
    };

    /**
     * Four values rising by one, so each position equals the value minus 2130968643.
     */
    public static final int[] ARRAY_48 = new int[] {
        2130968643,
        2130968644,
        2130968645,
        2130968646,
    };

    /**
     * Five values rising by one, from 2130969095 at position 0 to 2130969099 at position 4.
     */
    public static final int[] ARRAY_49 = new int[] {
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
    };

    /**
     * ARRAY_50 and ARRAY_53 open with the same four values, 16843191 to 16843194, at positions 0
     * to 3. Their larger values then diverge.
     */
    public static final int[] ARRAY_50 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968650,
        2130968651,
        2130968802,
        2130968864,
        2130968962,
        2130968964,
        2130968965,
        2130968966,
        2130968968,
        2130968969,
        2130969205,
        2130969219,
        2130969222,
        2130969261,
        2130969262,
    };

    /**
     * 2130969233 is at position 1 here and at position 6, the last, in ARRAY_26.
     */
    public static final int[] ARRAY_51 = new int[] {
        2130968710,
        2130969233,
    };

    /**
     * Its last entry, 2130969407, is the largest value in any array here. It is still below
     * Integer.MAX_VALUE (2147483647), as every int literal must be.
     */
    public static final int[] ARRAY_52 = new int[] {
        16843277,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130969195,
        2130969405,
        2130969406,
        2130969407,
    };

    public static final int[] ARRAY_53 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130968980,
        2130968989,
        2130968990,
        2130968997,
        2130968998,
        2130969002,
    };

    public static final int[] ARRAY_54 = new int[] {
        16843237,
        2130968703,
        2130968712,
        2130968714,
        2130969205,
        2130969219,
        2130969222,
        2130969255,
        2130969261,
        2130969262,
    };

    /**
     * 2130969384 is the last entry here, at position 1. It is also the only entry of ARRAY_56 and
     * ARRAY_79, which are equal in content but separate arrays.
     */
    public static final int[] ARRAY_55 = new int[] {
        2130968698,
        2130969384,
    };

    public static final int[] ARRAY_56 = new int[] {
        2130969384,
    };

    /**
     * Consists only of the pair that ends ARRAY_22 at positions 9 and 10; here they sit at 0 and
     * 1.
     */
    public static final int[] ARRAY_57 = new int[] {
        2130969219,
        2130969222,
    };

    public static final int[] ARRAY_58 = new int[] {
        16844159,
        2130969076,
    };

    /**
     * ARRAY_58 with 16842804 placed in front, since that value is smaller. As a result, 16844159
     * moves from position 0 to 1, and 2130969076 moves from 1 to 2.
     */
    public static final int[] ARRAY_59 = new int[] {
        16842804,
        16844159,
        2130969076,
    };

    public static final int[] ARRAY_60 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };

    /**
     * Shares five values with ARRAY_60. Here 16842754 comes first, and 16843014 falls between
     * 16842960 and 16843156, so those five sit at positions 1, 2, 4, 5 and 6 instead of 0 to 4.
     * ARRAY_60's last value, 16843232, is absent here.
     */
    public static final int[] ARRAY_61 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968589,
        2130968609,
        2130968611,
        2130968624,
        2130968781,
        2130968968,
        2130968969,
        2130969150,
        2130969224,
        2130969367,
    };

    public static final int[] ARRAY_62 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969188,
        2130969263,
    };

    /**
     * 21 entries, with positions 0 to 20. Three smaller values lead, then 18 larger ones in
     * ascending order.
     */
    public static final int[] ARRAY_63 = new int[] {
        16842964,
        16842973,
        16843039,
        2130968864,
        2130968945,
        2130968979,
        2130968981,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968999,
        2130969002,
        2130969124,
    };

    public static final int[] ARRAY_64 = new int[] {
        16843126,
        16843465,
        2130969157,
    };

    /**
     * Single-entry array, so only position 0 is valid.
     */
    public static final int[] ARRAY_65 = new int[] {
        2130969252,
    };

    public static final int[] ARRAY_66 = new int[] {
        2130969159,
        2130969163,
    };

    public static final int[] ARRAY_67 = new int[] {
        16842948,
        16842987,
        16842993,
        2130968901,
        2130968902,
        2130968903,
        2130968904,
        2130968905,
        2130969011,
        2130969204,
        2130969239,
        2130969245,
    };

    public static final int[] ARRAY_68 = new int[] {
        2130968976,
    };

    public static final int[] ARRAY_69 = new int[] {
        2130968665,
    };

    public static final int[] ARRAY_70 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968739,
        2130968773,
        2130968831,
        2130968942,
        2130968970,
        2130969008,
        2130969192,
        2130969193,
        2130969212,
        2130969213,
        2130969264,
        2130969272,
        2130969388,
    };

    /**
     * Values rise by one from 2130968797 to 2130968801 and then skip 2130968802. The position
     * therefore equals the value minus 2130968797 only up to position 4; from 2130968803 at
     * position 5 on, it is one less.
     */
    public static final int[] ARRAY_71 = new int[] {
        2130968797,
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
    };

    public static final int[] ARRAY_72 = new int[] {
        16842788,
        16843078,
        16843486,
        16843487,
        2130968612,
        2130968613,
        2130968908,
        2130968943,
        2130968944,
        2130968972,
        2130968973,
        2130969005,
        2130969339,
        2130969340,
        2130969341,
        2130969345,
        2130969372,
    };

    public static final int[] ARRAY_73 = new int[] {
        2130969236,
        2130969237,
        2130969238,
    };

    public static final int[] ARRAY_74 = new int[] {
        16843039,
        2130968610,
        2130968627,
        2130968647,
        2130968650,
        2130968651,
        2130968864,
        2130969116,
    };

    /**
     * Ends with 2130969183 at position 4. The same value is at position 22 in ARRAY_01 and also
     * appears in ARRAY_85.
     */
    public static final int[] ARRAY_75 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969183,
    };

    /**
     * Equal in content to ARRAY_08 but a separate array, so a change to the contents of one leaves
     * the other as it was.
     */
    public static final int[] ARRAY_76 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    public static final int[] ARRAY_77 = new int[] {
        16843161,
    };

    public static final int[] ARRAY_78 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969228,
        2130969243,
        2130969273,
        2130969274,
        2130969276,
        2130969342,
        2130969343,
        2130969344,
        2130969371,
        2130969373,
        2130969374,
    };

    public static final int[] ARRAY_79 = new int[] {
        2130969384,
    };

    public static final int[] ARRAY_80 = new int[] {
        16842754,
        16842994,
        16843087,
    };

    /**
     * 25 entries, all of them larger values: 2130969277 to 2130969298 in steps of one, then
     * 2130969300 to 2130969302. From position 22 on, the position no longer equals the value minus
     * 2130969277; at position 22, 2130969300 gives 23.
     */
    public static final int[] ARRAY_81 = new int[] {
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
    };

    public static final int[] ARRAY_82 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968929,
        2130968937,
        2130969307,
        2130969334,
    };

    /**
     * 59 entries, with positions 0 to 58. This is the only array whose last position equals 58,
     * the largest scalar value here, held by INT_023.
     */
    public static final int[] ARRAY_83 = new int[] {
        16842766,
        16842906,
        16843088,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968876,
        2130968877,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968954,
        2130968955,
        2130968956,
        2130968957,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969185,
        2130969186,
        2130969187,
        2130969219,
        2130969222,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969269,
        2130969270,
        2130969271,
    };

    public static final int[] ARRAY_84 = new int[] {
        16842804,
        2130968873,
        2130968874,
    };

    /**
     * The run 2130968782 to 2130968787 sits at positions 5 to 10 here, but at positions 3 to 8 in
     * ARRAY_01, because two extra smaller values and two extra larger ones precede it here.
     */
    public static final int[] ARRAY_85 = new int[] {
        16842927,
        16843072,
        2130968693,
        2130968747,
        2130968748,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130969093,
        2130969094,
        2130969117,
        2130969124,
        2130969144,
        2130969145,
        2130969183,
        2130969265,
        2130969266,
        2130969267,
        2130969351,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
    };

    /**
     * Its first value, 16842752, is the smallest entry of any array in this class.
     */
    public static final int[] ARRAY_86 = new int[] {
        16842752,
        16842970,
        2130969161,
        2130969162,
        2130969336,
    };

    /**
     * 16842964 leads, as in ARRAY_11 and ARRAY_63. It is followed by 2130968650 and 2130968651,
     * the pair that sits at positions 0 and 1 in ARRAY_36.
     */
    public static final int[] ARRAY_87 = new int[] {
        16842964,
        2130968650,
        2130968651,
    };

    public static final int[] ARRAY_88 = new int[] {
        16842948,
    };

    /**
     * Three smaller values. 16842994 also appears in ARRAY_07 at position 0 and in ARRAY_80 at
     * position 1, while 16842960 is at position 0 in ARRAY_09, 1 in ARRAY_60 and 2 in ARRAY_61.
     */
    public static final int[] ARRAY_89 = new int[] {
        16842960,
        16842994,
        16842995,
    };
}
