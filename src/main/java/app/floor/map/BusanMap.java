/*
 * Builds the lookup tables that FloorMapBase declares for one floor. The first part is 106 group
 * points split into 30 groups: groupIds holds the groups, codeMap is its inverse and adjacency
 * joins the groups. The second part is a 45-node graph, points plus links, whose single-neighbour
 * nodes are the 16 labelled destinations in routeCodes. pairMap and oppositeStations join node
 * pairs that lie in different bands, and the static helpers sort node numbers into the bands
 * 0..11, 12..33 and 34..44. oppositeStations is filled just before the constructor body and
 * everything else inside it, so no table is complete until construction returns.
 */
package app.floor.map;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Three index spaces are used below. links and points use node numbers 0..44. adjacency, groupIds
 * rows and codeMap values use group numbers 0..29. groupIds and codeMap keys hold the ids
 * 3001..3106.
 */
public class BusanMap extends FloorMapBase {

    /**
     * Node numbers in links. This must hold the same ten numbers as isTransferStation and the keys
     * of pairMap, so a change here has to be made in all three places.
     */
    public static final int[] transferIds = new int[]{4, 9, 10, 12, 24, 26, 30, 31, 34, 40};

    /**
     * Node numbers in links. 10 and 12 are also listed in transferIds.
     */
    public static final int[] terminalIds = new int[]{0, 2, 5, 7, 10, 12, 16, 27, 32, 36, 38, 41, 43};

    /**
     * stationPointN sits at index N-1, so stationPoint1 is at 0 and stationPoint106 at 105. There
     * are 106 entries, the same count as the ids 3001..3106 in groupIds. The array is static and
     * the constructor stores it as is in pointGroups, so writing into it affects every BusanMap.
     */
    public static final Point[] stationCoords = {
            StationPoints.stationPoint1, StationPoints.stationPoint2, StationPoints.stationPoint3, StationPoints.stationPoint4, StationPoints.stationPoint5,
            StationPoints.stationPoint6, StationPoints.stationPoint7, StationPoints.stationPoint8, StationPoints.stationPoint9, StationPoints.stationPoint10,
            StationPoints.stationPoint11, StationPoints.stationPoint12, StationPoints.stationPoint13, StationPoints.stationPoint14, StationPoints.stationPoint15,
            StationPoints.stationPoint16, StationPoints.stationPoint17, StationPoints.stationPoint18, StationPoints.stationPoint19, StationPoints.stationPoint20,
            StationPoints.stationPoint21, StationPoints.stationPoint22, StationPoints.stationPoint23, StationPoints.stationPoint24, StationPoints.stationPoint25,
            StationPoints.stationPoint26, StationPoints.stationPoint27, StationPoints.stationPoint28, StationPoints.stationPoint29, StationPoints.stationPoint30,
            StationPoints.stationPoint31, StationPoints.stationPoint32, StationPoints.stationPoint33, StationPoints.stationPoint34, StationPoints.stationPoint35,
            StationPoints.stationPoint36, StationPoints.stationPoint37, StationPoints.stationPoint38, StationPoints.stationPoint39, StationPoints.stationPoint40,
            StationPoints.stationPoint41, StationPoints.stationPoint42, StationPoints.stationPoint43, StationPoints.stationPoint44, StationPoints.stationPoint45,
            StationPoints.stationPoint46, StationPoints.stationPoint47, StationPoints.stationPoint48, StationPoints.stationPoint49, StationPoints.stationPoint50,
            StationPoints.stationPoint51, StationPoints.stationPoint52, StationPoints.stationPoint53, StationPoints.stationPoint54, StationPoints.stationPoint55,
            StationPoints.stationPoint56, StationPoints.stationPoint57, StationPoints.stationPoint58, StationPoints.stationPoint59, StationPoints.stationPoint60,
            StationPoints.stationPoint61, StationPoints.stationPoint62, StationPoints.stationPoint63, StationPoints.stationPoint64, StationPoints.stationPoint65,
            StationPoints.stationPoint66, StationPoints.stationPoint67, StationPoints.stationPoint68, StationPoints.stationPoint69, StationPoints.stationPoint70,
            StationPoints.stationPoint71, StationPoints.stationPoint72, StationPoints.stationPoint73, StationPoints.stationPoint74, StationPoints.stationPoint75,
            StationPoints.stationPoint76, StationPoints.stationPoint77, StationPoints.stationPoint78, StationPoints.stationPoint79, StationPoints.stationPoint80,
            StationPoints.stationPoint81, StationPoints.stationPoint82, StationPoints.stationPoint83, StationPoints.stationPoint84, StationPoints.stationPoint85,
            StationPoints.stationPoint86, StationPoints.stationPoint87, StationPoints.stationPoint88, StationPoints.stationPoint89, StationPoints.stationPoint90,
            StationPoints.stationPoint91, StationPoints.stationPoint92, StationPoints.stationPoint93, StationPoints.stationPoint94, StationPoints.stationPoint95,
            StationPoints.stationPoint96, StationPoints.stationPoint97, StationPoints.stationPoint98, StationPoints.stationPoint99, StationPoints.stationPoint100,
            StationPoints.stationPoint101, StationPoints.stationPoint102, StationPoints.stationPoint103, StationPoints.stationPoint104, StationPoints.stationPoint105,
            StationPoints.stationPoint106
    };


    /**
     * Each table below is positional. Inserting or removing one entry shifts the meaning of every
     * later index in its partner tables.
     */
    public BusanMap() {
        // Only one group array is stored, so every group point of this map is reached through
        // pointGroups[0]. Because stationCoords is the static array itself, pointGroups[0] ==
        // stationCoords holds for every instance.
        pointGroups = new Point[][]{BusanMap.stationCoords};
        // One point per node of links, 45 in all: node 0 is stationPoint107 and node 44 is
        // stationPoint151. The range starts where stationCoords ends, so no point is in both.
        points = new Point[]{
                StationPoints.stationPoint107, StationPoints.stationPoint108, StationPoints.stationPoint109, StationPoints.stationPoint110,
                StationPoints.stationPoint111, StationPoints.stationPoint112, StationPoints.stationPoint113, StationPoints.stationPoint114,
                StationPoints.stationPoint115, StationPoints.stationPoint116, StationPoints.stationPoint117, StationPoints.stationPoint118,
                StationPoints.stationPoint119, StationPoints.stationPoint120, StationPoints.stationPoint121, StationPoints.stationPoint122,
                StationPoints.stationPoint123, StationPoints.stationPoint124, StationPoints.stationPoint125, StationPoints.stationPoint126,
                StationPoints.stationPoint127, StationPoints.stationPoint128, StationPoints.stationPoint129, StationPoints.stationPoint130,
                StationPoints.stationPoint131, StationPoints.stationPoint132, StationPoints.stationPoint133, StationPoints.stationPoint134,
                StationPoints.stationPoint135, StationPoints.stationPoint136, StationPoints.stationPoint137, StationPoints.stationPoint138,
                StationPoints.stationPoint139, StationPoints.stationPoint140, StationPoints.stationPoint141, StationPoints.stationPoint142,
                StationPoints.stationPoint143, StationPoints.stationPoint144, StationPoints.stationPoint145, StationPoints.stationPoint146,
                StationPoints.stationPoint147, StationPoints.stationPoint148, StationPoints.stationPoint149, StationPoints.stationPoint150,
                StationPoints.stationPoint151
        };
        // Row i lists the nodes next to node i, and there are 45 rows, matching points. Every edge
        // is listed from both ends, for example 4 lists 26 and 26 lists 4. The nodes with a single
        // neighbour (1, 3, 6, 8, 11, 13, 15, 17, 28, 29, 33, 35, 37, 39, 42, 44) are exactly the
        // values of routeCodes.
        links = new int[][]{
                {1, 2},
                {0},
                {0, 3, 4},
                {2},
                {2, 5, 26},
                {4, 6, 7},
                {5},
                {5, 8, 9},
                {7},
                {7, 10, 24},
                {9, 11, 12},
                {10},
                {10, 13, 14},
                {12},
                {12, 15, 16, 20, 24},
                {14},
                {14, 18},
                {18},
                {16, 17, 19, 31},
                {18, 20, 23},
                {14, 19, 21},
                {20, 22, 24},
                {21, 23, 25},
                {19, 22, 30},
                {9, 14, 21, 26},
                {22, 26, 27, 30},
                {4, 24, 25},
                {25, 28, 29},
                {27},
                {27},
                {23, 25, 40},
                {18, 32, 34},
                {31, 33},
                {32},
                {31, 35, 36},
                {34},
                {34, 37, 38},
                {36},
                {36, 39, 40},
                {38},
                {30, 38, 41},
                {40, 42, 43},
                {41},
                {41, 44},
                {43}
        };
        // Row g lists the groups next to group g, in the 0..29 numbering of groupIds, and it has
        // the same 30 rows. For example, id 3001 is in group 26, and adjacency[26] is {25}.
        adjacency = new int[][]{
                {1, 7},
                {0, 8},
                {3, 8},
                {2, 4, 5, 12},
                {3, 5},
                {3, 4},
                {14, 15},
                {0, 8, 9, 16},
                {1, 2, 7, 9, 10},
                {7, 8, 16},
                {8, 11, 12},
                {10, 13, 16, 18},
                {3, 10, 13, 14},
                {11, 12, 14, 19},
                {6, 12, 13, 15},
                {6, 14, 20},
                {7, 9, 11, 18},
                {18},
                {11, 16, 17, 19, 21},
                {13, 18, 22},
                {15, 25},
                {18, 22, 27},
                {19, 21, 23, 28},
                {22, 24, 28},
                {23, 25},
                {20, 24, 26},
                {25},
                {21, 28},
                {22, 23, 27, 29},
                {28}
        };
        // level is assigned after super() has returned, so any base-class code that reads level
        // while the base constructor runs still sees the base's own value, not 3.
        level = 3;
        // Parallel to routeCodes: labels[i] goes with routeCodes[i], so both need 16 entries in
        // the same order.
        labels = new String[]{
                "북부승강장 10,11",
                "북부승강장 8,9",
                "북부승강장 5,6",
                "북부승강장 3,4",
                "북부승강장 1",
                "선상주차장",
                "화장실1",
                "화장실2",
                "화장실3",
                "도시철도,택시,시티투어 출구",
                "부산항방면 출구",
                "남부승강장 1",
                "남부승강장 3,4",
                "남부승강장 5,6",
                "남부승강장 8,9",
                "남부승강장 10,11"
        };
        // The values are not sorted because they follow the order of labels. 29 and 33 go with
        // 화장실2 and 화장실3, and 17 and 28 with the two 출구 entries. Every value is a single-neighbour
        // node of links.
        routeCodes = new int[]{1, 3, 6, 8, 11, 13, 15, 29, 33, 17, 28, 35, 37, 39, 42, 44};
        // The row index is the group number, and each id from 3001 to 3106 appears in exactly one
        // row. codeMap below is the inverse of this table; for example, 3104 is in row 24, so
        // codeMap maps 3104 to 24.
        groupIds = new int[][]{
                {3056, 3059, 3060},
                {3055, 3057, 3058},
                {3063, 3064, 3065, 3066},
                {3067, 3068},
                {3071, 3072},
                {3069, 3070},
                {3095, 3096, 3097, 3106},
                {3049, 3051, 3052},
                {3053, 3054, 3062},
                {3048, 3050, 3061},
                {3091, 3092, 3093, 3094},
                {3087, 3088, 3089, 3090},
                {3083, 3084, 3085, 3086},
                {3079, 3080, 3081, 3082},
                {3073, 3074, 3075, 3076},
                {3098, 3099, 3100},
                {3045, 3046, 3047},
                {3041, 3042, 3043},
                {3020, 3036, 3037, 3038, 3039, 3040, 3044},
                {3077, 3078},
                {3101, 3102, 3103, 3105},
                {3033, 3034, 3035},
                {3019, 3021},
                {3016, 3017, 3018},
                {3014, 3015, 3104},
                {3003, 3004, 3005, 3006, 3007, 3008, 3011, 3012, 3013},
                {3001, 3002, 3009, 3010},
                {3030, 3031, 3032},
                {3022, 3023, 3024, 3025},
                {3026, 3027, 3028, 3029}
        };

        // This must stay the inverse of groupIds, mapping each id to the index of the row that
        // holds it, so a new id has to be added in both places. The order of the put calls has no
        // effect because each key is put only once.
        codeMap.put(3001, 26);
        // 3001, 3002, 3009 and 3010 are the four ids of group 26. That group is one of three (17,
        // 26 and 29) whose adjacency row has a single entry.
        codeMap.put(3002, 26);
        // Group 25 is the largest, with nine ids: 3003..3008 and 3011..3013. 3009 and 3010 break
        // that run and go back to group 26.
        codeMap.put(3003, 25);
        codeMap.put(3004, 25);
        codeMap.put(3005, 25);
        codeMap.put(3006, 25);
        codeMap.put(3007, 25);
        codeMap.put(3008, 25);
        codeMap.put(3009, 26);
        codeMap.put(3010, 26);
        codeMap.put(3011, 25);
        codeMap.put(3012, 25);
        codeMap.put(3013, 25);
        // 3014 and 3015 share group 24 with 3104, which is put much later. Scanning this run alone
        // will not find every member of a group.
        codeMap.put(3014, 24);
        codeMap.put(3015, 24);
        codeMap.put(3016, 23);
        codeMap.put(3017, 23);
        codeMap.put(3018, 23);
        // 3019 and 3021 form group 22, while 3020 between them goes to 18. Neighbouring ids do not
        // imply the same group.
        codeMap.put(3019, 22);
        codeMap.put(3020, 18);
        codeMap.put(3021, 22);
        // 3022..3025 fill group 28 and 3026..3029 fill group 29. Those two groups list each other
        // in adjacency, and 29 lists nothing else.
        codeMap.put(3022, 28);
        codeMap.put(3023, 28);
        codeMap.put(3024, 28);
        codeMap.put(3025, 28);
        codeMap.put(3026, 29);
        codeMap.put(3027, 29);
        codeMap.put(3028, 29);
        codeMap.put(3029, 29);
        codeMap.put(3030, 27);
        codeMap.put(3031, 27);
        codeMap.put(3032, 27);
        // 3033..3035 go to group 21, which adjacency joins to groups 18, 22 and 27.
        codeMap.put(3033, 21);
        codeMap.put(3034, 21);
        codeMap.put(3035, 21);
        // Together with 3020 and 3044, the ids 3036..3040 fill group 18. That group is the
        // seven-id row of groupIds and one of the two groups (8 and 18) with five neighbours in
        // adjacency.
        codeMap.put(3036, 18);
        codeMap.put(3037, 18);
        codeMap.put(3038, 18);
        codeMap.put(3039, 18);
        codeMap.put(3040, 18);
        // Group 17's only neighbour in adjacency is 18, so 3041..3043 reach every other group
        // through group 18.
        codeMap.put(3041, 17);
        codeMap.put(3042, 17);
        codeMap.put(3043, 17);
        codeMap.put(3044, 18);
        codeMap.put(3045, 16);
        codeMap.put(3046, 16);
        codeMap.put(3047, 16);
        // From 3048 to 3062 the groups interleave as 9, 7, 9, 7, 7, 8, 8, 1, 0, 1, 1, 0, 0, 9, 8.
        // A row of groupIds is therefore not a contiguous id range.
        codeMap.put(3048, 9);
        codeMap.put(3049, 7);
        codeMap.put(3050, 9);
        codeMap.put(3051, 7);
        codeMap.put(3052, 7);
        codeMap.put(3053, 8);
        codeMap.put(3054, 8);
        codeMap.put(3055, 1);
        codeMap.put(3056, 0);
        codeMap.put(3057, 1);
        codeMap.put(3058, 1);
        codeMap.put(3059, 0);
        codeMap.put(3060, 0);
        codeMap.put(3061, 9);
        codeMap.put(3062, 8);
        // 3063..3072 fill groups 2, 3, 5 and 4 in that order, so 3069 and 3070 (group 5) come
        // before 3071 and 3072 (group 4).
        codeMap.put(3063, 2);
        codeMap.put(3064, 2);
        codeMap.put(3065, 2);
        codeMap.put(3066, 2);
        codeMap.put(3067, 3);
        codeMap.put(3068, 3);
        codeMap.put(3069, 5);
        codeMap.put(3070, 5);
        codeMap.put(3071, 4);
        codeMap.put(3072, 4);
        // 3073..3094 run through groups 14, 19, 13, 12, 11 and 10. Each group takes a block of
        // four ids, except group 19, which takes only 3077 and 3078.
        codeMap.put(3073, 14);
        codeMap.put(3074, 14);
        codeMap.put(3075, 14);
        codeMap.put(3076, 14);
        codeMap.put(3077, 19);
        codeMap.put(3078, 19);
        codeMap.put(3079, 13);
        codeMap.put(3080, 13);
        codeMap.put(3081, 13);
        codeMap.put(3082, 13);
        codeMap.put(3083, 12);
        codeMap.put(3084, 12);
        codeMap.put(3085, 12);
        codeMap.put(3086, 12);
        codeMap.put(3087, 11);
        codeMap.put(3088, 11);
        codeMap.put(3089, 11);
        codeMap.put(3090, 11);
        codeMap.put(3091, 10);
        codeMap.put(3092, 10);
        codeMap.put(3093, 10);
        codeMap.put(3094, 10);
        // 3095..3097 form group 6 together with 3106, which is put last.
        codeMap.put(3095, 6);
        codeMap.put(3096, 6);
        codeMap.put(3097, 6);
        // 3098..3100 fill group 15. The ids 3101..3105 then go to group 20, except 3104.
        codeMap.put(3098, 15);
        codeMap.put(3099, 15);
        codeMap.put(3100, 15);
        codeMap.put(3101, 20);
        codeMap.put(3102, 20);
        codeMap.put(3103, 20);
        // Among 3101..3106, 3104 is the only id outside groups 20 and 6. It joins 3014 and 3015 in
        // group 24.
        codeMap.put(3104, 24);
        codeMap.put(3105, 20);
        codeMap.put(3106, 6);

        // Each transfer node maps to its partner, with both directions stored. Every pair is also
        // a direct edge in links and crosses a band boundary: 4, 9 and 10 lie in 0..11 while 26,
        // 24 and 12 lie in 12..33, and 30 and 31 lie in 12..33 while 40 and 34 lie in 34..44. So
        // differsInZone is true for every pair.
        pairMap.put(4, 26);
        pairMap.put(26, 4);
        pairMap.put(9, 24);
        pairMap.put(24, 9);
        // Of the five transfer pairs, only 10 and 12 have both nodes listed in terminalIds as
        // well.
        pairMap.put(10, 12);
        pairMap.put(12, 10);
        // The pairs 30-40 and 31-34 are the two that reach into 34..44. The other three pairs join
        // 0..11 to 12..33.
        pairMap.put(30, 40);
        pairMap.put(40, 30);
        pairMap.put(31, 34);
        pairMap.put(34, 31);
    }
    /**
     * The instance initializer below fills this map. It runs before the constructor body even
     * though it is written later, so the constructor already sees the map populated. Unlike the
     * static arrays, each instance gets its own map.
     */
    public Map<Integer, Integer> oppositeStations = new HashMap<>();

    {
        // Read through labels and routeCodes, each pair joins a north and a south platform entry
        // with the same numbers. For example, 1 (북부승강장 10,11) pairs with 44 (남부승강장 10,11), and 11
        // (북부승강장 1) pairs with 35 (남부승강장 1). One side of every pair lies in 0..11 and the other in
        // 34..44.
        oppositeStations.put(1, 44);
        // For every pair here, differsInZone returns true at its isEastZone test, because both
        // nodes are outer and only one is east. For example, (1, 44) gives 1 not east and 44 east.
        oppositeStations.put(44, 1);
        oppositeStations.put(3, 42);
        oppositeStations.put(42, 3);
        oppositeStations.put(6, 39);
        oppositeStations.put(39, 6);
        oppositeStations.put(8, 37);
        oppositeStations.put(37, 8);
        oppositeStations.put(11, 35);
        // Only the five platform pairs are stored. The route codes 13, 15, 17, 28, 29 and 33 have
        // no key, so a HashMap get on them returns null.
        oppositeStations.put(35, 11);
    }

    /**
     * True for 0..11 and 34..44, the union of isWestZone and isEastZone, which leaves 12..33 as
     * the middle band. && binds tighter than ||, so the two ranges need no extra parentheses.
     */
    public static boolean isOuterZone(int code) {
        // For example, 11 and 34 give true, 12 and 33 give false, and -1 and 45 give false because
        // both halves fail.
        return code >= 0 && code < 12 || code > 33 && code < 45;
    }

    /**
     * Holds the same ten node numbers as transferIds and the keys of pairMap; keep all three in
     * step.
     */
    public static boolean isTransferStation(int code) {
        // A switch expression over int. Any value not named falls to default, so negatives and
        // values above 44 give false.
        return switch (code) {
            // The labels are in a different order from transferIds. Only set membership matters,
            // so their order has no effect.
            case 4, 12, 24, 26, 34, 40, 9, 10, 30, 31 -> true;
            default -> false;
        };
    }

    /**
     * 11 is the last west node and 12 already belongs to the middle band, as in isOuterZone.
     */
    public static boolean isWestZone(int code) {
        return code >= 0 && code < 12;
    }

    /**
     * The band ends at 44, the last node of links, so 44 is inside and 45 is not.
     */
    public static boolean isEastZone(int code) {
        return code > 33 && code < 45;
    }

    /**
     * Places each code in one of three bands, 0..11, 12..33 and 34..44, and returns true when the
     * bands differ. For example, (1, 44) gives true and (13, 29) gives false. Codes outside 0..44
     * fail every test and therefore count as the middle band, so differsInZone(-1, 20) is false.
     */
    public static boolean differsInZone(int codeA, int codeB) {
        // This returns true whenever exactly one code is in the middle band. For example, in (4,
        // 26), 4 is outer and 26 is not.
        if (BusanMap.isOuterZone(codeA) != BusanMap.isOuterZone(codeB)) {
            return true;
        }
        // Reached only when both codes are outer or both are middle. Two outer codes are told
        // apart here: for (11, 35), 11 is not east and 35 is, so the result is true.
        if (BusanMap.isEastZone(codeA) != BusanMap.isEastZone(codeB)) {
            return true;
        }
        return BusanMap.isWestZone(codeA) != BusanMap.isWestZone(codeB);
    }

    /**
     * Interface fields are implicitly public static final, but each Point has public mutable x and
     * y. The same instances are reached through stationCoords and points of every BusanMap, so
     * changing one moves it everywhere.
     */
    public interface StationPoints {
        /**
         * stationPoint1..stationPoint106 are the group points gathered in stationCoords, and
         * stationPoint107..stationPoint151 are the node points listed in the constructor. Each
         * field builds its own Point from two int literals written in hex.
         */
        Point stationPoint1 = new Point(0x232, 0x71d);
        Point stationPoint2 = new Point(0x230, 0x6ca);
        Point stationPoint3 = new Point(0x233, 0x63b);
        Point stationPoint4 = new Point(0x20a, 0x61c);
        Point stationPoint5 = new Point(0x25c, 0x629);
        Point stationPoint6 = new Point(0x27b, 0x629);
        Point stationPoint7 = new Point(0x243, 0x5e9);
        Point stationPoint8 = new Point(0x1d4, 0x61c);
        Point stationPoint9 = new Point(0x1be, 0x71c);
        Point stationPoint10 = new Point(0x19c, 0x6c7);
        Point stationPoint11 = new Point(0x184, 0x65e);
        Point stationPoint12 = new Point(0x184, 0x60e);
        Point stationPoint13 = new Point(0x1be, 0x5e7);
        Point stationPoint14 = new Point(0x1b4, 0x55c);
        Point stationPoint15 = new Point(0x1f1, 0x561);
        Point stationPoint16 = new Point(0x1a9, 0x4ec);
        Point stationPoint17 = new Point(0x1fc, 0x4c1);
        Point stationPoint18 = new Point(0x1f7, 0x4ef);
        Point stationPoint19 = new Point(0x249, 0x46e);
        Point stationPoint20 = new Point(0x2e8, 0x423);
        Point stationPoint21 = new Point(0x200, 0x461);
        Point stationPoint22 = new Point(0x1b4, 0x462);
        Point stationPoint23 = new Point(0x18a, 0x48e);
        Point stationPoint24 = new Point(0x162, 0x492);
        Point stationPoint25 = new Point(0x107, 0x48b);
        Point stationPoint26 = new Point(0xa1, 0x45b);
        Point stationPoint27 = new Point(0xa0, 0x4a7);
        Point stationPoint28 = new Point(0xa0, 0x42a);
        Point stationPoint29 = new Point(0xa1, 0x4dc);
        Point stationPoint30 = new Point(0x18a, 0x3f2);
        Point stationPoint31 = new Point(0x1d7, 0x3b5);
        Point stationPoint32 = new Point(0x194, 0x363);
        Point stationPoint33 = new Point(0x1fc, 0x325);
        Point stationPoint34 = new Point(0x231, 0x37a);
        Point stationPoint35 = new Point(0x24f, 0x406);
        Point stationPoint36 = new Point(0x27a, 0x3c9);
        Point stationPoint37 = new Point(0x2ea, 0x3c2);
        Point stationPoint38 = new Point(0x2d2, 0x378);
        Point stationPoint39 = new Point(0x2b1, 0x339);
        Point stationPoint40 = new Point(0x26b, 0x320);
        Point stationPoint41 = new Point(0x24e, 0x277);
        Point stationPoint42 = new Point(0x24b, 0x236);
        Point stationPoint43 = new Point(0x251, 0x1b1);
        Point stationPoint44 = new Point(0x2cb, 0x30b);
        Point stationPoint45 = new Point(0x2d2, 0x278);
        Point stationPoint46 = new Point(0x327, 0x2d1);
        Point stationPoint47 = new Point(0x2fa, 0x259);
        Point stationPoint48 = new Point(0x378, 0x2a0);
        Point stationPoint49 = new Point(0x36b, 0x211);
        Point stationPoint50 = new Point(0x3dd, 0x261);
        Point stationPoint51 = new Point(0x3af, 0x1df);
        Point stationPoint52 = new Point(0x412, 0x1af);
        Point stationPoint53 = new Point(0x413, 0x261);
        Point stationPoint54 = new Point(0x454, 0x231);
        Point stationPoint55 = new Point(0x49f, 0x215);
        Point stationPoint56 = new Point(0x464, 0x178);
        Point stationPoint57 = new Point(0x4bd, 0x245);
        Point stationPoint58 = new Point(0x519, 0x20d);
        Point stationPoint59 = new Point(0x521, 0x1a6);
        Point stationPoint60 = new Point(0x4e5, 0x12c);
        Point stationPoint61 = new Point(0x396, 0x2ca);
        Point stationPoint62 = new Point(0x419, 0x2d0);
        Point stationPoint63 = new Point(0x498, 0x2cd);
        Point stationPoint64 = new Point(0x515, 0x2ce);
        Point stationPoint65 = new Point(0x4e5, 0x331);
        Point stationPoint66 = new Point(0x4c1, 0x373);
        Point stationPoint67 = new Point(0x4e3, 0x3ba);
        Point stationPoint68 = new Point(0x4b9, 0x410);
        Point stationPoint69 = new Point(0x49e, 0x478);
        Point stationPoint70 = new Point(0x4ca, 0x4be);
        Point stationPoint71 = new Point(0x50e, 0x44f);
        Point stationPoint72 = new Point(0x581, 0x44b);
        Point stationPoint73 = new Point(0x433, 0x4f3);
        Point stationPoint74 = new Point(0x44c, 0x51c);
        Point stationPoint75 = new Point(0x40e, 0x51f);
        Point stationPoint76 = new Point(0x3db, 0x496);
        Point stationPoint77 = new Point(0x2df, 0x497);
        Point stationPoint78 = new Point(0x295, 0x45c);
        Point stationPoint79 = new Point(0x35b, 0x44d);
        Point stationPoint80 = new Point(0x375, 0x43e);
        Point stationPoint81 = new Point(0x39b, 0x44e);
        Point stationPoint82 = new Point(0x375, 0x465);
        Point stationPoint83 = new Point(0x3e0, 0x44a);
        Point stationPoint84 = new Point(0x3f1, 0x438);
        Point stationPoint85 = new Point(0x408, 0x44d);
        Point stationPoint86 = new Point(0x3f3, 0x460);
        Point stationPoint87 = new Point(0x35b, 0x374);
        Point stationPoint88 = new Point(0x37a, 0x359);
        Point stationPoint89 = new Point(0x39c, 0x374);
        Point stationPoint90 = new Point(0x378, 0x38d);
        Point stationPoint91 = new Point(0x3e4, 0x371);
        Point stationPoint92 = new Point(0x3f4, 0x358);
        Point stationPoint93 = new Point(0x410, 0x36e);
        Point stationPoint94 = new Point(0x3f8, 0x390);
        Point stationPoint95 = new Point(0x4fc, 0x5db);
        Point stationPoint96 = new Point(0x49d, 0x5f6);
        Point stationPoint97 = new Point(0x46e, 0x5ab);
        Point stationPoint98 = new Point(0x434, 0x60d);
        Point stationPoint99 = new Point(0x3bf, 0x60d);
        Point stationPoint100 = new Point(0x371, 0x531);
        Point stationPoint101 = new Point(0x355, 0x60d);
        Point stationPoint102 = new Point(0x2bd, 0x531);
        Point stationPoint103 = new Point(0x2f0, 0x60d);
        Point stationPoint104 = new Point(0x22d, 0x565);
        Point stationPoint105 = new Point(0x298, 0x5fa);
        /**
         * Last entry of stationCoords. The next field begins the node points.
         */
        Point stationPoint106 = new Point(0x4a4, 0x5da);
        /**
         * stationPoint107 is node 0. Its neighbours are node 1 at stationPoint108, with the same
         * x, and node 2 at stationPoint109, with the same y.
         */
        Point stationPoint107 = new Point(0x503, 0x1db);
        Point stationPoint108 = new Point(0x503, 0x230);
        Point stationPoint109 = new Point(0x483, 0x1db);
        Point stationPoint110 = new Point(0x483, 0x230);
        Point stationPoint111 = new Point(0x429, 0x1db);
        Point stationPoint112 = new Point(0x3d4, 0x1db);
        Point stationPoint113 = new Point(0x3d4, 0x19f);
        Point stationPoint114 = new Point(0x352, 0x230);
        Point stationPoint115 = new Point(0x352, 0x1e0);
        Point stationPoint116 = new Point(0x33e, 0x230);
        Point stationPoint117 = new Point(0x2b7, 0x2fd);
        Point stationPoint118 = new Point(0x2b7, 0x23f);
        Point stationPoint119 = new Point(0x276, 0x2fd);
        Point stationPoint120 = new Point(0x276, 0x230);
        Point stationPoint121 = new Point(0x244, 0x334);
        Point stationPoint122 = new Point(0x1f4, 0x2f8);
        Point stationPoint123 = new Point(0x19a, 0x3b1);
        /**
         * stationPoint124 is node 17, a single-neighbour node. It shares its y with
         * stationPoint125, which is node 18 and its only neighbour.
         */
        Point stationPoint124 = new Point(0xaa, 0x47e);
        Point stationPoint125 = new Point(0x19a, 0x47e);
        Point stationPoint126 = new Point(0x244, 0x47e);
        Point stationPoint127 = new Point(0x244, 0x44c);
        Point stationPoint128 = new Point(0x33e, 0x44c);
        Point stationPoint129 = new Point(0x366, 0x44c);
        Point stationPoint130 = new Point(0x366, 0x47e);
        Point stationPoint131 = new Point(0x33e, 0x334);
        Point stationPoint132 = new Point(0x429, 0x44c);
        Point stationPoint133 = new Point(0x429, 0x334);
        Point stationPoint134 = new Point(0x4bf, 0x44c);
        Point stationPoint135 = new Point(0x578, 0x44c);
        Point stationPoint136 = new Point(0x4bf, 0x4fb);
        Point stationPoint137 = new Point(0x429, 0x47e);
        Point stationPoint138 = new Point(0x19a, 0x5f0);
        Point stationPoint139 = new Point(0x19a, 0x6b3);
        Point stationPoint140 = new Point(0x1d6, 0x735);
        Point stationPoint141 = new Point(0x2a3, 0x5eb);
        Point stationPoint142 = new Point(0x2a3, 0x550);
        Point stationPoint143 = new Point(0x352, 0x5eb);
        Point stationPoint144 = new Point(0x352, 0x550);
        Point stationPoint145 = new Point(0x3d4, 0x5eb);
        Point stationPoint146 = new Point(0x3d4, 0x550);
        Point stationPoint147 = new Point(0x429, 0x5eb);
        Point stationPoint148 = new Point(0x47e, 0x5eb);
        Point stationPoint149 = new Point(0x47e, 0x55f);
        Point stationPoint150 = new Point(0x50a, 0x5eb);
        /**
         * stationPoint151 is node 44, the last entry of points. Its only neighbour, node 43 at
         * stationPoint150, has the same x.
         */
        Point stationPoint151 = new Point(0x50a, 0x555);
    }
}
