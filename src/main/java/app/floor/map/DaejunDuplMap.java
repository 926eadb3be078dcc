/*
 * Supplies one floor's fixed map data and performs no computation: the constructor copies static
 * Point tables and literal arrays into fields inherited from FloorMapBase. Four route arrays of
 * StationCoordinates points become the rows of pointGroups. groupIds, codeMap and adjacency form a
 * second layer, where a code resolves to a row index and each row lists its neighbouring rows. The
 * points array, links and pairMap form a separate walkable graph of 41 positions, and routeCodes
 * picks 14 of those positions to line up with labels by array position. Every cross-reference is a
 * plain integer, so the tables stay consistent only through hand editing.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * A data-only map that assigns all of its tables in the constructor.
 */
public class DaejunDuplMap extends FloorMapBase {

    /**
     * The coordinate constants for this floor. In this file x runs from 150 to 1296 and y from 260
     * to 2150.
     */
    public interface StationCoordinates {
        /**
         * Interface fields are implicitly public static final, but android.graphics.Point keeps
         * public mutable x and y, so final fixes only the reference. These same instances are
         * stored in the route arrays and in points, so writing x or y on one moves it everywhere
         * it is referenced.
         */
        Point point1 = new Point(645, 2055);

        /**
         * point2 to point7 complete startRoute, whose index is the point number minus one, so
         * startRoute[3] is point4 at (1198, 2074). All seven have a y of 1891 or more, near the
         * bottom of the 260 to 2150 range.
         */
        Point point2 = new Point(906, 2092);
        Point point3 = new Point(1021, 2072);
        Point point4 = new Point(1198, 2074);
        Point point5 = new Point(1062, 2021);
        Point point6 = new Point(930, 1891);
        Point point7 = new Point(1159, 1928);
        /**
         * point8 is midRoute[0]. A midRoute index is the point number minus eight, so point16 is
         * midRoute[8].
         */
        Point point8 = new Point(565, 2125);
        Point point9 = new Point(627, 2119);
        Point point10 = new Point(512, 2024);
        Point point11 = new Point(597, 2025);
        Point point12 = new Point(525, 1911);
        Point point13 = new Point(527, 1862);
        Point point14 = new Point(574, 1887);
        /**
         * point15 (976, 1891) has the same y as point6 (930, 1891) in startRoute and sits 46 units
         * to its right. The two are distinct objects in different route arrays.
         */
        Point point15 = new Point(976, 1891);
        Point point16 = new Point(935, 1949);
        /**
         * point17 opens mainRoute, whose index is the point number minus 17, so point60 is
         * mainRoute[43] and point116 is mainRoute[99].
         */
        Point point17 = new Point(1087, 1562);
        Point point18 = new Point(913, 1530);
        Point point19 = new Point(1069, 1237);
        Point point20 = new Point(1108, 1240);
        Point point21 = new Point(1055, 1359);
        Point point22 = new Point(1114, 890);
        Point point23 = new Point(1241, 385);
        Point point24 = new Point(1119, 384);
        Point point25 = new Point(1110, 266);
        /**
         * point26 has the largest x of any constant here, 1296, which sets the right edge quoted
         * for this interface.
         */
        Point point26 = new Point(1296, 265);
        Point point27 = new Point(925, 1773);
        Point point28 = new Point(1037, 1753);
        Point point29 = new Point(843, 1597);
        Point point30 = new Point(931, 1614);
        Point point31 = new Point(1040, 1610);
        Point point32 = new Point(1131, 1526);
        Point point33 = new Point(839, 1463);
        Point point34 = new Point(903, 1419);
        Point point35 = new Point(1059, 1396);
        Point point36 = new Point(1102, 1394);
        Point point37 = new Point(945, 1363);
        Point point38 = new Point(1077, 1340);
        Point point39 = new Point(820, 1287);
        Point point40 = new Point(940, 1183);
        Point point41 = new Point(1051, 1178);
        Point point42 = new Point(1079, 1176);
        Point point43 = new Point(828, 1128);
        Point point44 = new Point(1167, 898);
        Point point45 = new Point(837, 866);
        Point point46 = new Point(960, 892);
        Point point47 = new Point(958, 845);
        Point point48 = new Point(1075, 892);
        Point point49 = new Point(1114, 826);
        Point point50 = new Point(834, 792);
        Point point51 = new Point(805, 591);
        Point point52 = new Point(925, 630);
        Point point53 = new Point(926, 543);
        Point point54 = new Point(1067, 626);
        Point point55 = new Point(1103, 628);
        Point point56 = new Point(839, 446);
        Point point57 = new Point(937, 473);
        Point point58 = new Point(1030, 498);
        Point point59 = new Point(1177, 505);
        Point point60 = new Point(1102, 558);
        /**
         * From point61 to point78 the x values run from 279 to 780, while point17 to point60 stay
         * between 805 and 1296. So from mainRoute[44] onward the route moves to the low-x side,
         * and point79 returns above 1000.
         */
        Point point61 = new Point(316, 1825);
        Point point62 = new Point(554, 1718);
        Point point63 = new Point(279, 1585);
        Point point64 = new Point(592, 1606);
        Point point65 = new Point(315, 1395);
        Point point66 = new Point(550, 1354);
        Point point67 = new Point(350, 1222);
        Point point68 = new Point(661, 1309);
        Point point69 = new Point(780, 1348);
        Point point70 = new Point(513, 1070);
        Point point71 = new Point(361, 891);
        Point point72 = new Point(584, 850);
        Point point73 = new Point(554, 736);
        Point point74 = new Point(682, 743);
        Point point75 = new Point(337, 608);
        Point point76 = new Point(575, 579);
        Point point77 = new Point(731, 427);
        Point point78 = new Point(713, 354);

        /**
         * point79 and point80 are mainRoute[62] and mainRoute[63]. The blank lines around them
         * change no index, because indexes follow only the order of the mainRoute initializer.
         */
        Point point79 = new Point(1038, 1684);
        Point point80 = new Point(1195, 1018);

        /**
         * point81 to point116 fill mainRoute[64] to mainRoute[99], and all of them have an x
         * between 798 and 1194.
         */
        Point point81 = new Point(1061, 1151);
        Point point82 = new Point(921, 1369);
        Point point83 = new Point(1098, 1358);
        Point point84 = new Point(1081, 1428);
        Point point85 = new Point(942, 924);
        Point point86 = new Point(852, 1207);
        Point point87 = new Point(919, 1178);
        Point point88 = new Point(798, 719);
        Point point89 = new Point(944, 568);
        Point point90 = new Point(878, 650);
        Point point91 = new Point(937, 818);
        Point point92 = new Point(1086, 646);
        Point point93 = new Point(1168, 1384);
        Point point94 = new Point(1094, 800);
        Point point95 = new Point(830, 1049);
        Point point96 = new Point(1176, 1239);
        Point point97 = new Point(1096, 916);
        Point point98 = new Point(1171, 1194);
        Point point99 = new Point(938, 1541);
        Point point100 = new Point(1166, 578);
        Point point101 = new Point(1177, 816);
        Point point102 = new Point(1094, 1744);
        Point point103 = new Point(1146, 865);
        Point point104 = new Point(941, 1386);
        Point point105 = new Point(839, 1681);
        Point point106 = new Point(948, 1697);
        Point point107 = new Point(1111, 1618);
        Point point108 = new Point(1194, 702);
        /**
         * point109 (1075, 829) is the first of eight values copied by point117 to point124.
         * Point.equals compares x and y, so equals reports point109 and point117 as equal while ==
         * does not. An identity check is what tells which route array an instance came from.
         */
        Point point109 = new Point(1075, 829);
        Point point110 = new Point(1056, 558);
        Point point111 = new Point(885, 841);
        Point point112 = new Point(924, 1242);
        Point point113 = new Point(852, 902);
        Point point114 = new Point(1070, 1540);
        Point point115 = new Point(1173, 1162);
        /**
         * point116 is the last entry of mainRoute, at mainRoute[99], and its value (970, 1620)
         * recurs in point124 and point126.
         */
        Point point116 = new Point(970, 1620);

        /**
         * point117 to point124 repeat the coordinates of point109 to point116 but are separate
         * objects. endRoute uses these while mainRoute uses the earlier ones, so moving one of
         * them leaves its twin where it was.
         */
        Point point117 = new Point(1075, 829);
        /**
         * An endRoute index is the point number minus 117, so point118 at (1056, 558) is
         * endRoute[1] and twins point110, which is mainRoute[93].
         */
        Point point118 = new Point(1056, 558);
        Point point119 = new Point(885, 841);
        Point point120 = new Point(924, 1242);
        Point point121 = new Point(852, 902);
        Point point122 = new Point(1070, 1540);
        Point point123 = new Point(1173, 1162);
        /**
         * point124 is endRoute[7]; point126 repeats its value as endRoute[9].
         */
        Point point124 = new Point(970, 1620);

        /**
         * These repeat the coordinates of point123 and point124. As a result, the last four
         * entries of endRoute are two positions, each listed twice.
         */
        Point point125 = new Point(1173, 1162);
        /**
         * point126 is the third separate object at (970, 1620), after point116 and point124, and
         * the final entry of endRoute.
         */
        Point point126 = new Point(970, 1620);

        /**
         * point127 to point167 are the 41 entries of points in order, so points[i] is point(127 +
         * i). For example, index 16 is point143 at (990, 1320) and index 30 is point157 at (530,
         * 1320). Every index used in links, routeCodes and pairMap refers to a point this way, so
         * inserting or reordering constants here shifts all of them.
         */
        Point point127 = new Point(1290, 2150);
        /**
         * Indexes 0 to 4 form a column near the right edge: index 0 is at (1290, 2150), and
         * indexes 1 to 4 sit at x 1255 with y falling from 1590 to 260. links chains them
         * 0-1-2-3-4, and index 4 links only back to 3.
         */
        Point point128 = new Point(1255, 1590);
        Point point129 = new Point(1255, 875);
        Point point130 = new Point(1255, 400);
        Point point131 = new Point(1255, 260);
        /**
         * Indexes 5 to 11 (point132 to point138) share x 1100, with y falling from 2150 to 400,
         * and links chains each one to the next. Index 5 has a single link, to 6, and is also
         * routeCodes[0].
         */
        Point point132 = new Point(1100, 2150);
        Point point133 = new Point(1100, 2060);
        Point point134 = new Point(1100, 1590);
        Point point135 = new Point(1100, 1320);
        Point point136 = new Point(1100, 875);
        Point point137 = new Point(1100, 530);
        Point point138 = new Point(1100, 400);
        /**
         * Index 12 at (1160, 400) links to 3 at (1255, 400) and to 11 at (1100, 400), which joins
         * the two right-hand columns along y 400. Index 13 at (1160, 260) hangs off 12 alone and
         * is routeCodes[1].
         */
        Point point139 = new Point(1160, 400);
        Point point140 = new Point(1160, 260);
        /**
         * Indexes 14 to 20 share x 990 and are chained through links. Where the y values match,
         * they also link across to the x 1100 column: 14 with 6 at y 2060, 15 with 7 at 1590, 16
         * with 8 at 1320, 18 with 9 at 875, and 20 with 10 at 530.
         */
        Point point141 = new Point(990, 2060);
        Point point142 = new Point(990, 1590);
        Point point143 = new Point(990, 1320);
        Point point144 = new Point(990, 950);
        Point point145 = new Point(990, 875);
        Point point146 = new Point(990, 760);
        Point point147 = new Point(990, 530);
        /**
         * Indexes 21 to 24 (x 820 or 840) each have one link into the x 990 column: 21 and 22 to
         * 15, 23 to 17 at y 950, and 24 to 20. All four are routeCodes entries, at positions 2 to
         * 5.
         */
        Point point148 = new Point(840, 1770);
        Point point149 = new Point(820, 1590);
        Point point150 = new Point(820, 950);
        Point point151 = new Point(820, 437);
        /**
         * Index 25 at (585, 2150) links only to 28. Index 26 at (670, 2060) links to 14 at the
         * same y and to 27, while 27 links only to 26. Indexes 25 and 27 are routeCodes[6] and
         * routeCodes[7].
         */
        Point point152 = new Point(585, 2150);
        Point point153 = new Point(670, 2060);
        Point point154 = new Point(670, 2000);
        /**
         * Indexes 28 to 34 share x 530 and are chained through links. Index 30 meets 16 and index
         * 33 meets 19 across at x 990, and these are the two connections that pairMap also
         * records.
         */
        Point point155 = new Point(530, 1580);
        Point point156 = new Point(530, 1390);
        Point point157 = new Point(530, 1320);
        Point point158 = new Point(530, 1200);
        Point point159 = new Point(530, 875);
        Point point160 = new Point(530, 760);
        Point point161 = new Point(530, 600);
        /**
         * Indexes 35 to 40 lie at x 150 to 280, each is linked to one x 530 point, and together
         * they fill routeCodes[8] to routeCodes[13], so labels[8] goes with index 35 at (280,
         * 1820). Apart from 35, each sits at the same y as the point it links to; for example, 36
         * at (150, 1580) links to 28 at (530, 1580).
         */
        Point point162 = new Point(280, 1820);
        Point point163 = new Point(150, 1580);
        Point point164 = new Point(180, 1390);
        Point point165 = new Point(240, 1200);
        Point point166 = new Point(240, 875);
        /**
         * point167 is points[40], the highest valid index in links and routeCodes. Each of the 14
         * routeCodes indexes has exactly one neighbour in links, from 5 with its single link to 6
         * through 40 with its single link to 34.
         */
        Point point167 = new Point(220, 600);
    }


    /**
     * Seven entries, point1 to point7, kept in this order. The array is public and final, but its
     * slots can still be reassigned by any caller.
     */
    public static final Point[] startRoute = new Point[]{
            StationCoordinates.point1,
            StationCoordinates.point2,
            StationCoordinates.point3,
            StationCoordinates.point4,
            StationCoordinates.point5,
            StationCoordinates.point6,
            StationCoordinates.point7
    };

    /**
     * Nine entries, point8 to point16.
     */
    public static final Point[] midRoute = new Point[]{
            StationCoordinates.point8,
            StationCoordinates.point9,
            StationCoordinates.point10,
            StationCoordinates.point11,
            StationCoordinates.point12,
            StationCoordinates.point13,
            StationCoordinates.point14,
            StationCoordinates.point15,
            StationCoordinates.point16
    };

    /**
     * One hundred entries, point17 to point116, in numeric order.
     */
    public static final Point[] mainRoute = new Point[]{
            StationCoordinates.point17,
            StationCoordinates.point18,
            StationCoordinates.point19,
            StationCoordinates.point20,
            StationCoordinates.point21,
            StationCoordinates.point22,
            StationCoordinates.point23,
            StationCoordinates.point24,
            StationCoordinates.point25,
            StationCoordinates.point26,
            StationCoordinates.point27,
            StationCoordinates.point28,
            StationCoordinates.point29,
            StationCoordinates.point30,
            StationCoordinates.point31,
            StationCoordinates.point32,
            StationCoordinates.point33,
            StationCoordinates.point34,
            StationCoordinates.point35,
            StationCoordinates.point36,
            StationCoordinates.point37,
            StationCoordinates.point38,
            StationCoordinates.point39,
            StationCoordinates.point40,
            StationCoordinates.point41,
            StationCoordinates.point42,
            StationCoordinates.point43,
            StationCoordinates.point44,
            StationCoordinates.point45,
            StationCoordinates.point46,
            StationCoordinates.point47,
            StationCoordinates.point48,
            StationCoordinates.point49,
            StationCoordinates.point50,
            StationCoordinates.point51,
            StationCoordinates.point52,
            StationCoordinates.point53,
            StationCoordinates.point54,
            StationCoordinates.point55,
            StationCoordinates.point56,
            StationCoordinates.point57,
            StationCoordinates.point58,
            StationCoordinates.point59,
            StationCoordinates.point60,
            StationCoordinates.point61,
            StationCoordinates.point62,
            StationCoordinates.point63,
            StationCoordinates.point64,
            StationCoordinates.point65,
            StationCoordinates.point66,
            StationCoordinates.point67,
            StationCoordinates.point68,
            StationCoordinates.point69,
            StationCoordinates.point70,
            StationCoordinates.point71,
            StationCoordinates.point72,
            StationCoordinates.point73,
            StationCoordinates.point74,
            StationCoordinates.point75,
            StationCoordinates.point76,
            StationCoordinates.point77,
            StationCoordinates.point78,
            StationCoordinates.point79,
            StationCoordinates.point80,
            StationCoordinates.point81,
            StationCoordinates.point82,
            StationCoordinates.point83,
            StationCoordinates.point84,
            StationCoordinates.point85,
            StationCoordinates.point86,
            StationCoordinates.point87,
            StationCoordinates.point88,
            StationCoordinates.point89,
            StationCoordinates.point90,
            StationCoordinates.point91,
            StationCoordinates.point92,
            StationCoordinates.point93,
            StationCoordinates.point94,
            StationCoordinates.point95,
            StationCoordinates.point96,
            StationCoordinates.point97,
            StationCoordinates.point98,
            StationCoordinates.point99,
            StationCoordinates.point100,
            StationCoordinates.point101,
            StationCoordinates.point102,
            StationCoordinates.point103,
            StationCoordinates.point104,
            StationCoordinates.point105,
            StationCoordinates.point106,
            StationCoordinates.point107,
            StationCoordinates.point108,
            StationCoordinates.point109,
            StationCoordinates.point110,
            StationCoordinates.point111,
            StationCoordinates.point112,
            StationCoordinates.point113,
            StationCoordinates.point114,
            StationCoordinates.point115,
            StationCoordinates.point116
    };

    /**
     * Ten entries, point117 to point126.
     */
    public static final Point[] endRoute = new Point[]{
            StationCoordinates.point117,
            StationCoordinates.point118,
            StationCoordinates.point119,
            StationCoordinates.point120,
            StationCoordinates.point121,
            StationCoordinates.point122,
            StationCoordinates.point123,
            StationCoordinates.point124,
            StationCoordinates.point125,
            StationCoordinates.point126
    };

    /**
     * Fills the inherited tables for one floor and contains no logic. groupIds and adjacency share
     * row indexes 0 to 24, while pointGroups has its own four rows. Every adjacency edge is listed
     * in both rows: row 3 holds 23 and row 23 holds 3, and row 24 holds only 13 while row 13 holds
     * 24. Changing a row count in one of the paired tables without the other misaligns every later
     * row.
     */
    public DaejunDuplMap() {

        // level is the only inherited scalar set here; the rest of the constructor fills inherited
        // tables and maps. The order of these assignments does not matter, because no statement
        // reads another's result.
        level = 1;

        // ===== PointGroups（①②③④）=====
        pointGroups = new Point[][]{
                startRoute, //①
                midRoute,  //②
                mainRoute, //③
                endRoute   //④

        };

        // ===== GroupID（點對應表）=====
        groupIds = new int[][]{
                {1003, 1004, 1005},  //點組0
                {1002, 1006},                 //點組1
                {1001, 2001, 2002}, //組2
                {2003, 2004, 2005, 2006, 2007},   //組3
                {2008, 2009},                     //組4
                {3011, 3012, 3063, 3086, 3090, 3105},     //組5
                {3001, 3015, 3016, 3091, 3102, 3106, 4006},    //組6
                {3002, 3013, 3014, 3017, 3083, 3089, 3104, 4008},   //組7
                {3005, 3019, 3020, 3022, 3067, 3068, 3077},   //組8
                {3018, 3021, 3066, 3088},   //組9
                {3003, 3004, 3025, 3026, 3065, 3080, 3082, 4007},     //組10
                {3023, 3024, 3053, 3070, 3071, 3103, 4004},   //組11
                {3006, 3028, 3032, 3033, 3064, 3078, 3081, 3085, 3087, 3092, 4001},   //組12
                {3027, 3029, 3030, 3031, 3069, 3075, 3079, 3101, 4003, 4005},  //組13
                {3038, 3039, 3042, 3043, 3044, 3076, 3084, 4002},   //組14
                {3035, 3036, 3037, 3040, 3041, 3073, 3074, 3100},   //組15
                {3007, 3008},                                  //組16
                {3009, 3010},                                                  //組17
                {3034, 3058, 3072},                                          //組18
                {3061, 3062},                                                  //組19
                {3057, 3059, 3060},                                //組20
                {3054, 3055, 3056},                                          //組21
                {3049, 3050, 3051, 3052},                    //組22
                {3045, 3046, 3047, 3048},                   //組23
                {4009, 4010, 4011, 4012, 4013, 4014, 4015, 4016, 4017, 4018} //組24


        };

        // ===== 點組連接表 =====

        adjacency = new int[][]{
                {1, 4, 5},
                {0, 2},
                {1, 3},
                {2, 23},
                {0, 5},
                {0, 4, 6, 7},
                {5, 7, 8},
                {5, 6, 9},
                {6, 9, 10},
                {7, 8, 11},
                {8, 11, 12},
                {9, 10, 13, 22},
                {10, 13, 14},
                {11, 12, 15, 18, 24},
                {12, 15, 16},
                {13, 14, 18, 19},
                {14, 17},
                {16},
                {13, 15, 20},
                {15},
                {18, 21},
                {20, 22},
                {11, 21, 23},
                {3, 22},
                {13}


        };


        // links must keep exactly one row per entry here, 41 rows for indexes 0 to 40, and every
        // number in it must stay within that range. Each edge is listed in both rows, e.g.
        // links[1] holds 7 and links[7] holds 1, so adding or removing a connection means editing
        // both rows.
        points = new Point[]{
                StationCoordinates.point127, StationCoordinates.point128, StationCoordinates.point129,
                StationCoordinates.point130, StationCoordinates.point131, StationCoordinates.point132,
                StationCoordinates.point133, StationCoordinates.point134, StationCoordinates.point135,
                StationCoordinates.point136, StationCoordinates.point137, StationCoordinates.point138,
                StationCoordinates.point139, StationCoordinates.point140, StationCoordinates.point141,
                StationCoordinates.point142, StationCoordinates.point143, StationCoordinates.point144,
                StationCoordinates.point145, StationCoordinates.point146, StationCoordinates.point147,
                StationCoordinates.point148, StationCoordinates.point149, StationCoordinates.point150,
                StationCoordinates.point151, StationCoordinates.point152, StationCoordinates.point153,
                StationCoordinates.point154, StationCoordinates.point155, StationCoordinates.point156,
                StationCoordinates.point157, StationCoordinates.point158, StationCoordinates.point159,
                StationCoordinates.point160, StationCoordinates.point161, StationCoordinates.point162,
                StationCoordinates.point163, StationCoordinates.point164, StationCoordinates.point165,
                StationCoordinates.point166, StationCoordinates.point167
        };

        // Holds 14 values, the same count as labels, and each value lies within 0 to 40, the index
        // range of points and links. Changing the order of either array changes which entries
        // share a position.
        routeCodes = new int[]{5, 13, 21, 22, 23, 24, 25, 27, 35, 36, 37, 38, 39, 40};

        // Positions are fixed by the trailing index comments, 0 to 13. Inserting or removing a
        // label shifts every later one.
        labels = new String[]{
                "서광장(1번출입구)",//0
                "동광장(2번출입구)",//1
                "화장실(3F서)",//2
                "매표소",//3
                "휠체어/역무실",//4
                "화장실(3F동)",//5
                "서광장(승강장)",//6
                "화장실(1F)",//7
                "승강장 1,2",//8
                "승강장 3,4",//9
                "승강장 5,6",//10
                "승강장 7,8",//11
                "승강장 9,10",//12
                "승강장 11,12" //13
        };

        // ===== 可走點連接表 =====
        links = new int[][]{
                {1},//0
                {0,2,7},//1
                {1,3,9},//2
                {2,4,12},//3
                {3},//4
                {6},//5
                {5,7,14},//6
                {1,6,8,15},//7
                {7,9,16},//8
                {2,8,10,18},//9
                {9,11,20},//10
                {10,12},//11
                {3,11,13},//12
                {12},//13
                {6,15,26},//14
                {7,14,16,21,22},//15
                {8,15,17,30},//16
                {16,18,23},//17
                {9,17,19},//18
                {18,20,33},//19
                {10,19,24},//20
                {15},//21
                {15},//22
                {17},//23
                {20},//24
                {28},//25
                {14,27},//26
                {26},//27
                {25,29,35,36},//28
                {28,30,37},//29
                {16,29,31},//30
                {30,32,38},//31
                {31,33,39},//32
                {19,32,34},//33
                {33,40},//34
                {28},//35
                {28},//36
                {29},//37
                {31},//38
                {32},//39
                {34},//40
        };

        // ===== codeMap: code -> group index =====
        codeMap.put(3001, 6);
        // Values are row indexes of groupIds and adjacency, so they must stay within 0 to 24. A
        // code listed in a groupIds row maps to that same row here: 3002 sits in row 7 and maps to
        // 7, and 4009 sits in row 24 and maps to 24.
        codeMap.put(3002, 7);
        // 3003 and 3004 map to 10, the groupIds row that lists them first. adjacency[10] lists
        // rows 8, 11 and 12 as its neighbours.
        codeMap.put(3003, 10);
        codeMap.put(3004, 10);
        codeMap.put(3005, 8);
        codeMap.put(3006, 12);
        // 3007 and 3008 map to row 16, which groupIds lists as just these two codes. adjacency[16]
        // holds 14 and 17, and row 17 in turn links back only to 16.
        codeMap.put(3007, 16);
        codeMap.put(3008, 16);
        codeMap.put(3009, 17);
        codeMap.put(3010, 17);
        // 3011 and 3012 map to 5. Its adjacency row {0, 4, 6, 7} makes it the only row holding
        // 3000-series codes that touches row 0.
        codeMap.put(3011, 5);
        codeMap.put(3012, 5);
        codeMap.put(3013, 7);
        codeMap.put(3014, 7);
        codeMap.put(3015, 6);
        codeMap.put(3016, 6);
        codeMap.put(3017, 7);
        codeMap.put(3018, 9);
        codeMap.put(3019, 8);
        codeMap.put(3020, 8);
        codeMap.put(3021, 9);
        codeMap.put(3022, 8);
        codeMap.put(3023, 11);
        codeMap.put(3024, 11);
        codeMap.put(3025, 10);
        codeMap.put(3026, 10);
        codeMap.put(3027, 13);
        codeMap.put(3028, 12);
        codeMap.put(3029, 13);
        codeMap.put(3030, 13);
        codeMap.put(3031, 13);
        codeMap.put(3032, 12);
        codeMap.put(3033, 12);
        // 3034 maps to 18, a row it shares with 3058 and 3072; adjacency[18] is {13, 15, 20}.
        codeMap.put(3034, 18);
        codeMap.put(3035, 15);
        codeMap.put(3036, 15);
        codeMap.put(3037, 15);
        codeMap.put(3038, 14);
        codeMap.put(3039, 14);
        codeMap.put(3040, 15);
        codeMap.put(3041, 15);
        codeMap.put(3042, 14);
        codeMap.put(3043, 14);
        codeMap.put(3044, 14);
        // 3045 to 3048 map to 23. Its adjacency row {3, 22} is the only link from the 3000-series
        // rows to row 3, which holds 2003 to 2007.
        codeMap.put(3045, 23);
        codeMap.put(3046, 23);
        codeMap.put(3047, 23);
        codeMap.put(3048, 23);
        codeMap.put(3049, 22);
        codeMap.put(3050, 22);
        codeMap.put(3051, 22);
        codeMap.put(3052, 22);
        codeMap.put(3053, 11);
        // 3054 to 3056 map to 21, which adjacency places between rows 20 and 22.
        codeMap.put(3054, 21);
        codeMap.put(3055, 21);
        codeMap.put(3056, 21);
        codeMap.put(3057, 20);
        codeMap.put(3058, 18);
        codeMap.put(3059, 20);
        codeMap.put(3060, 20);
        // 3061 and 3062 map to 19, and adjacency[19] is {15} alone, so row 19 is reached only
        // through row 15.
        codeMap.put(3061, 19);
        codeMap.put(3062, 19);
        // From 3063 on, the rows no longer follow code order: 3063 goes back to row 5, 3064 to 12
        // and 3065 to 10. Each of these still matches the groupIds row that lists it.
        codeMap.put(3063, 5);
        codeMap.put(3064, 12);
        codeMap.put(3065, 10);
        codeMap.put(3066, 9);
        codeMap.put(3067, 8);
        codeMap.put(3068, 8);
        codeMap.put(3069, 13);
        codeMap.put(3070, 11);
        codeMap.put(3071, 11);
        codeMap.put(3072, 18);
        codeMap.put(3073, 15);
        codeMap.put(3074, 15);
        codeMap.put(3075, 13);
        codeMap.put(3076, 14);
        codeMap.put(3077, 8);
        codeMap.put(3078, 12);
        codeMap.put(3079, 13);
        codeMap.put(3080, 10);
        codeMap.put(3081, 12);
        codeMap.put(3082, 10);
        codeMap.put(3083, 7);
        codeMap.put(3084, 14);
        codeMap.put(3085, 12);
        codeMap.put(3086, 5);
        codeMap.put(3087, 12);
        codeMap.put(3088, 9);
        codeMap.put(3089, 7);
        codeMap.put(3090, 5);
        codeMap.put(3091, 6);
        // 3092 is the last 3000-series entry here and maps to 12, the largest row in groupIds with
        // eleven codes.
        codeMap.put(3092, 12);

        // 1001 maps to 2, the same row as 2001 and 2002, so one row can hold codes from different
        // thousands. adjacency[2] is {1, 3}.
        codeMap.put(1001, 2);
        // 1002 and 1006 both resolve to row 1, whose only adjacency neighbours are rows 0 and 2.
        codeMap.put(1002, 1);
        codeMap.put(1003, 0);
        codeMap.put(1004, 0);
        codeMap.put(1005, 0);
        codeMap.put(1006, 1);
        codeMap.put(1007, 0);

        // 2001 to 2009 fill rows 2, 3 and 4 in ascending code order: 2001 and 2002 go to 2, 2003
        // to 2007 go to 3, and 2008 and 2009 go to 4.
        codeMap.put(2001, 2);
        codeMap.put(2002, 2);
        codeMap.put(2003, 3);
        codeMap.put(2004, 3);
        codeMap.put(2005, 3);
        codeMap.put(2006, 3);
        codeMap.put(2007, 3);
        codeMap.put(2008, 4);
        codeMap.put(2009, 4);

        // 4001 to 4008 each join a row that already holds 3000-series codes; for example, 4001
        // lands in 12 beside 3006, and 4008 in 7 beside 3002.
        codeMap.put(4001, 12);
        codeMap.put(4002, 14);
        codeMap.put(4003, 13);
        codeMap.put(4004, 11);
        codeMap.put(4005, 13);
        codeMap.put(4006, 6);
        codeMap.put(4007, 10);
        codeMap.put(4008, 7);
        codeMap.put(4009, 24);
        // 4010 to 4018 follow 4009 into row 24, so ten codes share one row. adjacency[24] is {13},
        // so row 24 connects to the rest only through row 13.
        codeMap.put(4010, 24);
        codeMap.put(4011, 24);
        codeMap.put(4012, 24);
        codeMap.put(4013, 24);
        codeMap.put(4014, 24);
        codeMap.put(4015, 24);
        codeMap.put(4016, 24);
        codeMap.put(4017, 24);
        codeMap.put(4018, 24);

        // pairMap: linked point pairs, both directions
        pairMap.put(16, 30);
        // Keys and values are indexes into points. Each pair is entered in both directions and
        // also appears as a links edge: 16 and 30 list each other there, as do 19 and 33. Both
        // pairs join points of equal y: (990, 1320) with (530, 1320), and (990, 760) with (530,
        // 760). Adding a pair takes both puts.
        pairMap.put(19, 33);
        // The reverse puts let a lookup start from either member: key 30 yields 16 just as key 16
        // yields 30.
        pairMap.put(30, 16);
        // This is the reverse of the 19 to 33 pair: 33 at (530, 760) maps back to 19 at (990,
        // 760).
        pairMap.put(33, 19);
    }

}
