/*
 * Supplies the FloorMapBase tables for a second station map, plus two static tests on path-point
 * indexes. The 133 MapPoints constants split by number: mapPoint1 to mapPoint89 form
 * STATION_POINTS, the single point group, and mapPoint90 to mapPoint133 form points, the 44 path
 * points. The constructor fills groupIds with 39 id groups, adjacency between those groups,
 * routeCodes and labels in step, links between path points, and the id-to-group and transfer maps.
 * isExpressCode and isTransferCode need no instance; they answer from a fixed range and from
 * TRANSFER_CODES.
 */
package app.floor.map;

import android.graphics.Point;

import java.util.Map;

/**
 * Fills the FloorMapBase tables for one floor map. The tables refer to each other by array
 * position, so reordering any array means renumbering every table that indexes into it.
 */
public class SeoulMap extends FloorMapBase {

    /**
     * mapPointN sits at index N-1, e.g. mapPoint1 at 0 and mapPoint89 at 88.
     */
    public static final Point[] STATION_POINTS = new Point[]{
            MapPoints.mapPoint1,  MapPoints.mapPoint2,  MapPoints.mapPoint3,  MapPoints.mapPoint4,
            MapPoints.mapPoint5,  MapPoints.mapPoint6,  MapPoints.mapPoint7,  MapPoints.mapPoint8,
            MapPoints.mapPoint9,  MapPoints.mapPoint10, MapPoints.mapPoint11, MapPoints.mapPoint12,
            MapPoints.mapPoint13, MapPoints.mapPoint14, MapPoints.mapPoint15, MapPoints.mapPoint16,
            MapPoints.mapPoint17, MapPoints.mapPoint18, MapPoints.mapPoint19, MapPoints.mapPoint20,
            MapPoints.mapPoint21, MapPoints.mapPoint22, MapPoints.mapPoint23, MapPoints.mapPoint24,
            MapPoints.mapPoint25, MapPoints.mapPoint26, MapPoints.mapPoint27, MapPoints.mapPoint28,
            MapPoints.mapPoint29, MapPoints.mapPoint30, MapPoints.mapPoint31, MapPoints.mapPoint32,
            MapPoints.mapPoint33, MapPoints.mapPoint34, MapPoints.mapPoint35, MapPoints.mapPoint36,
            MapPoints.mapPoint37, MapPoints.mapPoint38, MapPoints.mapPoint39, MapPoints.mapPoint40,
            MapPoints.mapPoint41, MapPoints.mapPoint42, MapPoints.mapPoint43, MapPoints.mapPoint44,
            MapPoints.mapPoint45, MapPoints.mapPoint46, MapPoints.mapPoint47, MapPoints.mapPoint48,
            MapPoints.mapPoint49, MapPoints.mapPoint50, MapPoints.mapPoint51, MapPoints.mapPoint52,
            MapPoints.mapPoint53, MapPoints.mapPoint54, MapPoints.mapPoint55, MapPoints.mapPoint56,
            MapPoints.mapPoint57, MapPoints.mapPoint58, MapPoints.mapPoint59, MapPoints.mapPoint60,
            MapPoints.mapPoint61, MapPoints.mapPoint62, MapPoints.mapPoint63, MapPoints.mapPoint64,
            MapPoints.mapPoint65, MapPoints.mapPoint66, MapPoints.mapPoint67, MapPoints.mapPoint68,
            MapPoints.mapPoint69, MapPoints.mapPoint70, MapPoints.mapPoint71, MapPoints.mapPoint72,
            MapPoints.mapPoint73, MapPoints.mapPoint74, MapPoints.mapPoint75, MapPoints.mapPoint76,
            MapPoints.mapPoint77, MapPoints.mapPoint78, MapPoints.mapPoint79, MapPoints.mapPoint80,
            MapPoints.mapPoint81, MapPoints.mapPoint82, MapPoints.mapPoint83, MapPoints.mapPoint84,
            MapPoints.mapPoint85, MapPoints.mapPoint86, MapPoints.mapPoint87, MapPoints.mapPoint88,
            MapPoints.mapPoint89
    };

    /**
     * These are pathPoints indexes and must match the keys put into transferPairs. The array is
     * final, but its elements can still be changed.
     */
    public static final int[] TRANSFER_CODES = new int[]{
            10, 17, 31, 41
    };

    /**
     * Every table is assigned to an inherited field. Each call builds new outer arrays and new map
     * entries, but STATION_POINTS, TRANSFER_CODES and every MapPoints object are static and shared
     * by all instances. codeMap and pairMap are only filled, never created, so they must already
     * exist when this body starts.
     */
    public SeoulMap() {
        // Both locals are aliases, not copies. Every put below lands directly in codeMap or
        // pairMap, and nothing has to be assigned back afterwards.
        Map<Integer, Integer> idToGroupIndex = codeMap, transferPairs = pairMap;
        level = 2;
        // A single point group that holds STATION_POINTS itself. The array is shared, not copied,
        // so writing to pointGroups[0] changes STATION_POINTS.
        pointGroups = new Point[][]{STATION_POINTS};
        // Node ids belonging to each node group
        int[][] groups = new int[39][];
        // The position in this array is the group index used by the groupLinks rows and by the
        // idToGroupIndex values, so valid indexes are 0 to 38. Ids 2001 to 2089 come first, then
        // the 3001 to 3025 ids in groups 29 to 38.
        groups[0] = new int[]{2001, 2002};
        // 2089 sits here with 2003 and 2004 although it is the largest id. Its matching put, 2089
        // to 1, is the last one below.
        groups[1] = new int[]{2003, 2004, 2089};
        // Ids in a row need not be sorted; here 2009 comes before 2008. The puts below only record
        // which row each id belongs to.
        groups[2] = new int[]{2009, 2008, 2011, 2010};
        groups[3] = new int[]{2012, 2013, 2014, 2015};
        groups[4] = new int[]{2005, 2006, 2007};
        groups[5] = new int[]{2054, 2055, 2056, 2057};
        groups[6] = new int[]{2016, 2018};
        groups[7] = new int[]{2062, 2063, 2064};
        // 2038 joins 2052 and 2053, not 2035 to 2037, which form group 19.
        groups[8] = new int[]{2038, 2052, 2053};
        groups[9] = new int[]{2051, 2058, 2059};
        groups[10] = new int[]{2017, 2019};
        groups[11] = new int[]{2065, 2066, 2067, 2068};
        groups[12] = new int[]{2049, 2050, 2060};
        groups[13] = new int[]{2020, 2021, 2061};
        groups[14] = new int[]{2046, 2047, 2048};
        groups[15] = new int[]{2042, 2043, 2044, 2045};
        groups[16] = new int[]{2087, 2088};
        groups[17] = new int[]{2069, 2070, 2071, 2072, 2073};
        groups[18] = new int[]{2074, 2076, 2077, 2081};
        groups[19] = new int[]{2035, 2036, 2037};
        groups[20] = new int[]{2039, 2040, 2041};
        groups[21] = new int[]{2024, 2025};
        groups[22] = new int[]{2022, 2023, 2086};
        groups[23] = new int[]{2078, 2079, 2080, 2082};
        groups[24] = new int[]{2083, 2084, 2085};
        groups[25] = new int[]{2033, 2034};
        groups[26] = new int[]{2030, 2031, 2032};
        groups[27] = new int[]{2026, 2027, 2029};
        // 2028 and 2075 share group 28. Its adjacency row holds only 27, so it is a dead-end
        // group, as groups 0 and 7 are.
        groups[28] = new int[]{2028, 2075};
        // Groups 29 to 38 join the 2000-range groups through only four adjacency links: 8-29,
        // 5-31, 25-37 and 16-38. Changing one of them changes how the two id ranges connect.
        groups[29] = new int[]{3001, 3003};
        groups[30] = new int[]{3002, 3004};
        groups[31] = new int[]{3005, 3006};
        groups[32] = new int[]{3007, 3008};
        groups[33] = new int[]{3021, 3022, 3023};
        groups[34] = new int[]{3009, 3010, 3011};
        groups[35] = new int[]{3018, 3019, 3020};
        groups[36] = new int[]{3012, 3016, 3017};
        groups[37] = new int[]{3013, 3014, 3015};
        // This is the last slot. groups was sized to 39, so writing groups[39] would throw
        // ArrayIndexOutOfBoundsException; a new group needs the size raised as well.
        groups[38] = new int[]{3024, 3025};
        // groupLinks must keep one row per group, 39 in all, and every entry must stay in 0 to 38.
        // A row's position is the group it belongs to.
        groupIds = groups;
        // Neighbouring groups of each node group
        adjacency = new int[][]{{1}, {0, 4}, {3, 4, 5}, {2, 6}, {1, 2, 5, 8}, {2, 4, 6, 8, 9, 31}, {3, 5, 9, 10}, {11},
                {4, 5, 8, 9, 29}, {5, 6, 8, 12}, {6, 13}, {7, 13, 17}, {9, 14, 15}, {10, 11, 15, 17}, {12, 15, 19},
                {12, 13, 14, 20, 22}, {17, 18, 38}, {11, 13, 16, 18}, {16, 17, 23}, {14, 20, 25}, {15, 19, 21, 26},
                {20, 22, 26, 27}, {15, 21, 23}, {18, 22, 24}, {22, 24}, {19, 20, 26, 37}, {20, 21, 25, 27},
                {21, 26, 28}, {27}, {8, 30}, {29, 31}, {5, 30, 32}, {31, 33, 34}, {32, 35, 38}, {32, 35, 36},
                {33, 34, 38}, {34, 35, 37}, {25, 36}, {16, 33, 35}};
        // The 44 path points, indexes 0 to 43, are mapPoint90 to mapPoint133, so mapPointN sits at
        // index N-90. For example, mapPoint100 is index 10 and mapPoint121 is index 31. pathLinks
        // needs one row per point, and every value in pathLinks, facilityPointIndexes and
        // transferPairs must stay within 0 to 43.
        points = new Point[]{
                MapPoints.mapPoint90, MapPoints.mapPoint91, MapPoints.mapPoint92, MapPoints.mapPoint93,
                MapPoints.mapPoint94, MapPoints.mapPoint95, MapPoints.mapPoint96, MapPoints.mapPoint97,
                MapPoints.mapPoint98, MapPoints.mapPoint99, MapPoints.mapPoint100, MapPoints.mapPoint101,
                MapPoints.mapPoint102, MapPoints.mapPoint103, MapPoints.mapPoint104, MapPoints.mapPoint105,
                MapPoints.mapPoint106, MapPoints.mapPoint107, MapPoints.mapPoint108, MapPoints.mapPoint109,
                MapPoints.mapPoint110, MapPoints.mapPoint111, MapPoints.mapPoint112, MapPoints.mapPoint113,
                MapPoints.mapPoint114, MapPoints.mapPoint115, MapPoints.mapPoint116, MapPoints.mapPoint117,
                MapPoints.mapPoint118, MapPoints.mapPoint119, MapPoints.mapPoint120, MapPoints.mapPoint121,
                MapPoints.mapPoint122, MapPoints.mapPoint123, MapPoints.mapPoint124, MapPoints.mapPoint125,
                MapPoints.mapPoint126, MapPoints.mapPoint127, MapPoints.mapPoint128, MapPoints.mapPoint129,
                MapPoints.mapPoint130, MapPoints.mapPoint131, MapPoints.mapPoint132, MapPoints.mapPoint133
        };
        // Index into pathPoints for each facility name
        routeCodes = new int[]{1, 0, 21, 26, 28, 30, 34, 38, 40, 43, 11, 13, 16, 2, 18, 8, 23, 25};
        // Pairs with facilityPointIndexes by position, and both arrays hold 18 entries. Name i is
        // placed at pathPoints[facilityPointIndexes[i]], e.g. the first name at index 1, which is
        // mapPoint91. Adding or removing a name without the matching index shifts every later
        // pairing.
        labels = new String[]{"\ubc84\uc2a4\ud658\uc2b9\uc13c\ud130(1\ubc88\ucd9c\uc785\uad6c)",
                "\uc9c0\ud558\ucca01,4\ud638\uc120(2\ubc88\ucd9c\uc785\uad6c)",
                "\uc11c\ubd80\ucd9c\uad6c(3\ubc88\ucd9c\uc785\uad6c)",
                "\uc11c\ubd80\ucd9c\uad6c(15\ubc88\ucd9c\uc785\uad6c)", "\uc2b9\uac15\uc7a5 3,4",
                "\uc2b9\uac15\uc7a5 5,6", "\uc2b9\uac15\uc7a5 7,8", "\uc2b9\uac15\uc7a5 9,10",
                "\uc2b9\uac15\uc7a5 11,12", "\uc2b9\uac15\uc7a5 13,14", "\ub86f\ub370\uc544\uc6b8\ub81b(2F)",
                "\uc885\ud569\uc548\ub0b4\uc18c", "\uc218\uc720\uc2e4", "\ud654\uc7a5\uc2e4(\ub3d9)",
                "\ud654\uc7a5\uc2e4(\uc11c)", "\ud654\uc7a5\uc2e4(\uc911\uc559)", "\uacf5\ud56d\ucca0\ub3c4 E/V",
                "\uacf5\ud56d\ucca0\ub3c4 \uc5d0\uc2a4\uceec\ub808\uc774\ud130"};
        // Neighbouring path points of each path point
        links = new int[][]{{3}, {4}, {4}, {0, 4, 11}, {1, 2, 3, 5, 6, 7, 9}, {4}, {4}, {4}, {9}, {4, 8, 10, 12}, {9, 31},
                {3, 12}, {9, 11, 13, 14, 15}, {12}, {12}, {12, 16, 17, 20}, {15}, {15, 41}, {20}, {20},
                {15, 18, 19, 21, 22}, {20}, {20, 23, 24}, {22}, {22, 25, 26}, {24}, {24}, {28, 29}, {27}, {27, 30, 31},
                {29}, {10, 29, 32, 33}, {31}, {31, 34, 35}, {33}, {33, 36, 37}, {35}, {35, 38, 39}, {37}, {37, 40, 41},
                {39}, {17, 39, 42}, {41, 43}, {42}};
        // Node id to node group index
        idToGroupIndex.put(2001, 0);
        // Only ids 2001 to 2089 get an entry, one per STATION_POINTS element. The 3001 to 3025 ids
        // in groups 29 to 38 have no entry here.
        idToGroupIndex.put(2002, 0);
        idToGroupIndex.put(2003, 1);
        idToGroupIndex.put(2004, 1);
        idToGroupIndex.put(2005, 4);
        idToGroupIndex.put(2006, 4);
        idToGroupIndex.put(2007, 4);
        idToGroupIndex.put(2008, 2);
        idToGroupIndex.put(2009, 2);
        idToGroupIndex.put(2010, 2);
        idToGroupIndex.put(2011, 2);
        idToGroupIndex.put(2012, 3);
        idToGroupIndex.put(2013, 3);
        idToGroupIndex.put(2014, 3);
        idToGroupIndex.put(2015, 3);
        idToGroupIndex.put(2016, 6);
        // 2017 goes to group 10 while 2016 and 2018 go to group 6. This matches groups[6] = {2016,
        // 2018} and groups[10] = {2017, 2019}.
        idToGroupIndex.put(2017, 10);
        idToGroupIndex.put(2018, 6);
        idToGroupIndex.put(2019, 10);
        idToGroupIndex.put(2020, 13);
        idToGroupIndex.put(2021, 13);
        idToGroupIndex.put(2022, 22);
        idToGroupIndex.put(2023, 22);
        idToGroupIndex.put(2024, 21);
        idToGroupIndex.put(2025, 21);
        idToGroupIndex.put(2026, 27);
        idToGroupIndex.put(2027, 27);
        // 2028 breaks the run of 2026, 2027 and 2029, which go to group 27. It shares group 28
        // with 2075.
        idToGroupIndex.put(2028, 28);
        idToGroupIndex.put(2029, 27);
        idToGroupIndex.put(2030, 26);
        idToGroupIndex.put(2031, 26);
        idToGroupIndex.put(2032, 26);
        idToGroupIndex.put(2033, 25);
        idToGroupIndex.put(2034, 25);
        idToGroupIndex.put(2035, 19);
        idToGroupIndex.put(2036, 19);
        idToGroupIndex.put(2037, 19);
        // 2038 goes to group 8 with 2052 and 2053, while the ids around it go to groups 19 and 20.
        idToGroupIndex.put(2038, 8);
        idToGroupIndex.put(2039, 20);
        idToGroupIndex.put(2040, 20);
        idToGroupIndex.put(2041, 20);
        idToGroupIndex.put(2042, 15);
        idToGroupIndex.put(2043, 15);
        idToGroupIndex.put(2044, 15);
        idToGroupIndex.put(2045, 15);
        idToGroupIndex.put(2046, 14);
        idToGroupIndex.put(2047, 14);
        idToGroupIndex.put(2048, 14);
        idToGroupIndex.put(2049, 12);
        idToGroupIndex.put(2050, 12);
        idToGroupIndex.put(2051, 9);
        idToGroupIndex.put(2052, 8);
        idToGroupIndex.put(2053, 8);
        idToGroupIndex.put(2054, 5);
        idToGroupIndex.put(2055, 5);
        idToGroupIndex.put(2056, 5);
        idToGroupIndex.put(2057, 5);
        // 2058 and 2059 join 2051 in group 9. The next ids, 2060 and 2061, go to groups 12 and 13,
        // so consecutive ids change group here.
        idToGroupIndex.put(2058, 9);
        idToGroupIndex.put(2059, 9);
        idToGroupIndex.put(2060, 12);
        idToGroupIndex.put(2061, 13);
        idToGroupIndex.put(2062, 7);
        idToGroupIndex.put(2063, 7);
        idToGroupIndex.put(2064, 7);
        idToGroupIndex.put(2065, 11);
        idToGroupIndex.put(2066, 11);
        idToGroupIndex.put(2067, 11);
        idToGroupIndex.put(2068, 11);
        idToGroupIndex.put(2069, 17);
        idToGroupIndex.put(2070, 17);
        idToGroupIndex.put(2071, 17);
        idToGroupIndex.put(2072, 17);
        idToGroupIndex.put(2073, 17);
        idToGroupIndex.put(2074, 18);
        // 2075 is the second member of group 28, placed between the group 18 entries 2074 and
        // 2076.
        idToGroupIndex.put(2075, 28);
        idToGroupIndex.put(2076, 18);
        idToGroupIndex.put(2077, 18);
        idToGroupIndex.put(2078, 23);
        idToGroupIndex.put(2079, 23);
        idToGroupIndex.put(2080, 23);
        idToGroupIndex.put(2081, 18);
        idToGroupIndex.put(2082, 23);
        idToGroupIndex.put(2083, 24);
        idToGroupIndex.put(2084, 24);
        idToGroupIndex.put(2085, 24);
        idToGroupIndex.put(2086, 22);
        idToGroupIndex.put(2087, 16);
        idToGroupIndex.put(2088, 16);
        // Last of 89 puts, one for each id from 2001 to 2089. The 3001 to 3025 ids in groups 29 to
        // 38 therefore have no key here.
        idToGroupIndex.put(2089, 1);
        // Transfer path points paired in both directions
        transferPairs.put(10, 31);
        // Each pair links a point below 27 to one from 27 upward (10 with 31, 17 with 41). In
        // pathLinks these are the only links between those two index ranges.
        transferPairs.put(31, 10);
        // links row 17 is {15, 41} and row 41 is {17, 39, 42}. So these two path points are also
        // direct neighbours, just as 10 and 31 are.
        transferPairs.put(17, 41);
        // The four keys these puts add to pairMap, 10, 31, 17 and 41, are the same set as
        // TRANSFER_CODES.
        transferPairs.put(41, 17);
    }

    /**
     * True for 27 to 43 inclusive, the last 17 of the 44 path points. 26 and 44 return false, as
     * do negative values. Transfer codes 31 and 41 fall inside this range, while their partners 10
     * and 17 fall outside.
     */
    public static boolean isExpressCode(int i) {
        // Both bounds are exclusive. Of the 18 routeCodes values, 28, 30, 34, 38, 40 and 43 return
        // true and the other twelve return false.
        return i > 26 && i < 44;
    }

    /**
     * Linear scan over the four TRANSFER_CODES values. Adding a transfer point means updating both
     * this array and the transferPairs entries in the constructor, in both directions, or the two
     * checks disagree. Values outside the array, including 0 and negatives, return false.
     */
    public static boolean isTransferCode(int code) {
        // The loop makes at most four comparisons, and the order of TRANSFER_CODES does not change
        // the result.
        for (int i = 0; i < TRANSFER_CODES.length; i++) {
            if (code == TRANSFER_CODES[i]) {
                // Stops at the first match, so a code of 31 returns at i = 2 after two misses.
                return true;
            }
        }
        // Reached for any value not in the array, such as 11 or 43, even though 43 passes
        // isExpressCode.
        return false;
    }

    /**
     * Interface fields are implicitly public static final, and every SeoulMap shares these Point
     * instances. Point exposes mutable x and y fields, so changing one moves it for every array
     * that holds it.
     */
    public interface MapPoints {
        /**
         * Station points 1 to 89 appear only in STATION_POINTS, and path points 90 to 133 appear
         * only in points. Each constant therefore belongs to exactly one array.
         */
        Point mapPoint1 = new Point(66, 724);
        Point mapPoint2 = new Point(169, 680);
        Point mapPoint3 = new Point(244, 755);
        Point mapPoint4 = new Point(197, 626);
        Point mapPoint5 = new Point(233, 612);
        Point mapPoint6 = new Point(293, 620);
        Point mapPoint7 = new Point(262, 537);
        Point mapPoint8 = new Point(369, 456);
        Point mapPoint9 = new Point(344, 428);
        Point mapPoint10 = new Point(230, 509);
        Point mapPoint11 = new Point(420, 394);
        Point mapPoint12 = new Point(494, 346);
        Point mapPoint13 = new Point(654, 354);
        Point mapPoint14 = new Point(597, 285);
        Point mapPoint15 = new Point(561, 435);
        Point mapPoint16 = new Point(674, 667);
        Point mapPoint17 = new Point(755, 842);
        Point mapPoint18 = new Point(627, 541);
        Point mapPoint19 = new Point(803, 1008);
        Point mapPoint20 = new Point(868, 1052);
        Point mapPoint21 = new Point(864, 1157);
        Point mapPoint22 = new Point(845, 1589);
        Point mapPoint23 = new Point(828, 1620);
        Point mapPoint24 = new Point(781, 1690);
        Point mapPoint25 = new Point(741, 1811);
        Point mapPoint26 = new Point(726, 1920);
        Point mapPoint27 = new Point(656, 2052);
        Point mapPoint28 = new Point(946, 2152);
        Point mapPoint29 = new Point(722, 2082);
        Point mapPoint30 = new Point(578, 2022);
        Point mapPoint31 = new Point(469, 1971);
        Point mapPoint32 = new Point(506, 2048);
        Point mapPoint33 = new Point(401, 1952);
        Point mapPoint34 = new Point(356, 1905);
        Point mapPoint35 = new Point(414, 1825);
        Point mapPoint36 = new Point(419, 1700);
        Point mapPoint37 = new Point(490, 1620);
        Point mapPoint38 = new Point(313, 709);
        Point mapPoint39 = new Point(574, 1773);
        Point mapPoint40 = new Point(680, 1560);
        Point mapPoint41 = new Point(652, 1726);
        Point mapPoint42 = new Point(777, 1413);
        Point mapPoint43 = new Point(786, 1183);
        Point mapPoint44 = new Point(731, 1337);
        Point mapPoint45 = new Point(722, 1253);
        Point mapPoint46 = new Point(498, 1366);
        Point mapPoint47 = new Point(583, 1284);
        Point mapPoint48 = new Point(485, 1216);
        Point mapPoint49 = new Point(515, 1028);
        Point mapPoint50 = new Point(418, 963);
        Point mapPoint51 = new Point(411, 809);
        Point mapPoint52 = new Point(343, 853);
        Point mapPoint53 = new Point(297, 782);
        Point mapPoint54 = new Point(375, 626);
        Point mapPoint55 = new Point(406, 607);
        Point mapPoint56 = new Point(387, 652);
        Point mapPoint57 = new Point(420, 632);
        Point mapPoint58 = new Point(462, 732);
        Point mapPoint59 = new Point(514, 760);
        Point mapPoint60 = new Point(616, 958);
        Point mapPoint61 = new Point(901, 1105);
        Point mapPoint62 = new Point(997, 648);
        Point mapPoint63 = new Point(1063, 730);
        Point mapPoint64 = new Point(973, 728);
        Point mapPoint65 = new Point(1037, 960);
        Point mapPoint66 = new Point(1060, 978);
        Point mapPoint67 = new Point(1037, 997);
        Point mapPoint68 = new Point(1141, 1012);
        Point mapPoint69 = new Point(1082, 1168);
        Point mapPoint70 = new Point(1072, 1095);
        Point mapPoint71 = new Point(1095, 1188);
        Point mapPoint72 = new Point(1083, 1207);
        Point mapPoint73 = new Point(1166, 1233);
        Point mapPoint74 = new Point(1074, 1406);
        Point mapPoint75 = new Point(987, 2213);
        Point mapPoint76 = new Point(1092, 1425);
        Point mapPoint77 = new Point(1065, 1434);
        Point mapPoint78 = new Point(1065, 1567);
        Point mapPoint79 = new Point(1078, 1585);
        Point mapPoint80 = new Point(1059, 1592);
        Point mapPoint81 = new Point(1162, 1381);
        Point mapPoint82 = new Point(1149, 1577);
        Point mapPoint83 = new Point(1135, 1700);
        Point mapPoint84 = new Point(1076, 1739);
        Point mapPoint85 = new Point(1055, 1703);
        Point mapPoint86 = new Point(949, 1617);
        Point mapPoint87 = new Point(873, 1316);
        Point mapPoint88 = new Point(872, 1270);
        /**
         * Last station point, STATION_POINTS[88]. The 89 station points match, in count, the 89
         * ids 2001 to 2089 put into codeMap.
         */
        Point mapPoint89 = new Point(267, 824);

        /**
         * From here on the points are path points rather than station points. mapPoint90 is
         * pathPoints index 0.
         */
        Point mapPoint90 = new Point(9, 620);
        /**
         * Path index 1 and routeCodes[0], so labels[0] pairs with this point. links row 1 is {4},
         * which is mapPoint94.
         */
        Point mapPoint91 = new Point(223, 400);
        /**
         * Path index 2 and routeCodes[13]. Like every routeCodes value except 11, its links row
         * has a single neighbour, here 4, which is mapPoint94.
         */
        Point mapPoint92 = new Point(550, 360);
        Point mapPoint93 = new Point(55, 690);
        /**
         * Path index 4. Its links row {1, 2, 3, 5, 6, 7, 9} has seven neighbours, the most of any
         * row; the next largest rows, 12 and 20, have five.
         */
        Point mapPoint94 = new Point(515, 690);
        Point mapPoint95 = new Point(270, 790);
        Point mapPoint96 = new Point(425, 800);
        Point mapPoint97 = new Point(740, 800);
        Point mapPoint98 = new Point(360, 935);
        Point mapPoint99 = new Point(515, 1085);
        Point mapPoint100 = new Point(880, 1085);
        Point mapPoint101 = new Point(55, 1285);
        Point mapPoint102 = new Point(515, 1285);
        Point mapPoint103 = new Point(590, 1245);
        Point mapPoint104 = new Point(823, 1311);
        Point mapPoint105 = new Point(515, 1610);
        Point mapPoint106 = new Point(800, 1490);
        /**
         * Path index 17, one of the transfer codes. links row 17 is {15, 41}, which connects it to
         * mapPoint105 and mapPoint131.
         */
        Point mapPoint107 = new Point(860, 1610);
        Point mapPoint108 = new Point(370, 1755);
        Point mapPoint109 = new Point(465, 1750);
        Point mapPoint110 = new Point(515, 1880);
        Point mapPoint111 = new Point(530, 2105);
        Point mapPoint112 = new Point(710, 2050);
        Point mapPoint113 = new Point(1170, 2135);
        Point mapPoint114 = new Point(960, 2255);
        Point mapPoint115 = new Point(1170, 2255);
        /**
         * Path index 26, the highest index that isExpressCode rejects.
         */
        Point mapPoint116 = new Point(960, 2410);
        /**
         * Path index 27, the lowest index that isExpressCode accepts. Its links row {28, 29} stays
         * inside the 27 to 43 range.
         */
        Point mapPoint117 = new Point(1085, 700);
        Point mapPoint118 = new Point(1150, 700);
        Point mapPoint119 = new Point(1085, 970);
        Point mapPoint120 = new Point(1190, 970);
        /**
         * Path index 31, a transfer code. links row 31 is {10, 29, 32, 33}, so its neighbours are
         * mapPoint100, mapPoint119, mapPoint122 and mapPoint123.
         */
        Point mapPoint121 = new Point(1085, 1085);
        Point mapPoint122 = new Point(1160, 1163);
        Point mapPoint123 = new Point(1085, 1205);
        Point mapPoint124 = new Point(1205, 1205);
        Point mapPoint125 = new Point(1085, 1295);
        Point mapPoint126 = new Point(890, 1295);
        Point mapPoint127 = new Point(1085, 1385);
        Point mapPoint128 = new Point(1205, 1385);
        Point mapPoint129 = new Point(1085, 1555);
        Point mapPoint130 = new Point(1220, 1555);
        Point mapPoint131 = new Point(1085, 1610);
        Point mapPoint132 = new Point(1085, 1720);
        /**
         * Path index 43, the last path point and routeCodes[9]. links row 43 holds only 42, which
         * is mapPoint132.
         */
        Point mapPoint133 = new Point(1220, 1720);
    }
}
