/*
 * Builds one floor plan out of static data. It holds four arrays of zone coordinates, the code
 * groups and adjacency between zones, and a graph of 41 route nodes with their labels, neighbours
 * and paired nodes. The constructor fills the inherited tables, then fills codeMap and pairMap
 * with put calls. Every table refers to another by position: a zone index, a groupIds row, a route
 * node index and a label slot are all plain ints. All coordinates come from MapPoints, whose Point
 * objects are shared by every DaejunMap.
 */
package app.floor.map;

import android.graphics.Point;

import java.util.Map;

/**
 * 도면의 구역별 좌표, 구역 코드 그룹, 구역 간 연결, 경로 노드 좌표와 연결, 표시 명칭을 정의합니다.
 */
public class DaejunMap extends FloorMapBase {

    // 도면 상의 구역별 좌표 배열
    public static final Point[] zoneOnePoints = {
            MapPoints.mapPoint1, MapPoints.mapPoint2, MapPoints.mapPoint3, MapPoints.mapPoint4, MapPoints.mapPoint5, MapPoints.mapPoint6, MapPoints.mapPoint7
    };

    /**
     * Nine points, mapPoint8 through mapPoint16, continuing the numbering after zone one's seven.
     */
    public static final Point[] zoneTwoPoints = {
            MapPoints.mapPoint8, MapPoints.mapPoint9, MapPoints.mapPoint10, MapPoints.mapPoint11, MapPoints.mapPoint12, MapPoints.mapPoint13, MapPoints.mapPoint14, MapPoints.mapPoint15, MapPoints.mapPoint16
    };

    /**
     * 92 points, mapPoint17 through mapPoint108, the largest zone.
     */
    public static final Point[] zoneThreePoints = {
            MapPoints.mapPoint17, MapPoints.mapPoint18, MapPoints.mapPoint19, MapPoints.mapPoint20, MapPoints.mapPoint21, MapPoints.mapPoint22, MapPoints.mapPoint23, MapPoints.mapPoint24, MapPoints.mapPoint25, MapPoints.mapPoint26, MapPoints.mapPoint27, MapPoints.mapPoint28,
            MapPoints.mapPoint29, MapPoints.mapPoint30, MapPoints.mapPoint31, MapPoints.mapPoint32, MapPoints.mapPoint33, MapPoints.mapPoint34, MapPoints.mapPoint35, MapPoints.mapPoint36, MapPoints.mapPoint37, MapPoints.mapPoint38, MapPoints.mapPoint39, MapPoints.mapPoint40, MapPoints.mapPoint41, MapPoints.mapPoint42, MapPoints.mapPoint43,
            MapPoints.mapPoint44, MapPoints.mapPoint45, MapPoints.mapPoint46, MapPoints.mapPoint47, MapPoints.mapPoint48, MapPoints.mapPoint49, MapPoints.mapPoint50, MapPoints.mapPoint51, MapPoints.mapPoint52, MapPoints.mapPoint53, MapPoints.mapPoint54, MapPoints.mapPoint55, MapPoints.mapPoint56, MapPoints.mapPoint57,
            MapPoints.mapPoint58, MapPoints.mapPoint59, MapPoints.mapPoint60, MapPoints.mapPoint61, MapPoints.mapPoint62, MapPoints.mapPoint63, MapPoints.mapPoint64, MapPoints.mapPoint65, MapPoints.mapPoint66, MapPoints.mapPoint67, MapPoints.mapPoint68, MapPoints.mapPoint69, MapPoints.mapPoint70,
            MapPoints.mapPoint71, MapPoints.mapPoint72, MapPoints.mapPoint73, MapPoints.mapPoint74, MapPoints.mapPoint75, MapPoints.mapPoint76, MapPoints.mapPoint77, MapPoints.mapPoint78, MapPoints.mapPoint79, MapPoints.mapPoint80, MapPoints.mapPoint81, MapPoints.mapPoint82, MapPoints.mapPoint83, MapPoints.mapPoint84,
            MapPoints.mapPoint85, MapPoints.mapPoint86, MapPoints.mapPoint87, MapPoints.mapPoint88, MapPoints.mapPoint89, MapPoints.mapPoint90, MapPoints.mapPoint91, MapPoints.mapPoint92, MapPoints.mapPoint93, MapPoints.mapPoint94, MapPoints.mapPoint95, MapPoints.mapPoint96,
            MapPoints.mapPoint97, MapPoints.mapPoint98, MapPoints.mapPoint99, MapPoints.mapPoint100, MapPoints.mapPoint101, MapPoints.mapPoint102, MapPoints.mapPoint103, MapPoints.mapPoint104, MapPoints.mapPoint105, MapPoints.mapPoint106, MapPoints.mapPoint107, MapPoints.mapPoint108
    };

    /**
     * Eight points, mapPoint109 through mapPoint116. The next number, 117, begins the route nodes.
     */
    public static final Point[] zoneFourPoints = {
            MapPoints.mapPoint109, MapPoints.mapPoint110, MapPoints.mapPoint111, MapPoints.mapPoint112, MapPoints.mapPoint113, MapPoints.mapPoint114, MapPoints.mapPoint115, MapPoints.mapPoint116
    };

    // 서로 짝지어진 경로 노드 인덱스 (transferPairs 참고)
    public final static int[] transferNodeIds = {16, 19, 30, 33};

    /**
     * Both stair nodes are keys of transferPairs. Their partners, 30 and 33, are not listed here.
     */
    public final static int[] stairNodeIds = {16, 19};
    /**
     * Each elevator node has a single neighbour in nodeLinks: 0 → 1, 5 → 6 and 25 → 28. Nodes 5
     * and 25 also carry labels ("서광장(1번출입구)" and "서광장(승강장)").
     */
    public final static int[] elevatorNodeIds = {0, 5, 25};
    /**
     * Each escalator node has a single neighbour in nodeLinks: 4 → 3 and 13 → 12. Node 13 also
     * carries the label "동광장(2번출입구)".
     */
    public final static int[] escalatorNodeIds = {4, 13};

    /**
     * Fills the inherited tables with this floor's data, and every instance gets equal values.
     * pointGroups holds references to the shared static zone arrays, not copies. Parallel tables
     * must keep their lengths in step. groupIds and groupLinks have 24 rows, indexed by group.
     * nodePoints and nodeLinks have 41 entries, indexed by node. labelNodes and labels have 14
     * entries paired by position, so labelNodes[0] = 5 carries labels[0]. Both link tables list
     * each connection from both ends: node 1 lists 7 and node 7 lists 1, and group 3 lists 23 and
     * group 23 lists 3.
     */
    public DaejunMap() {
        // Both names are local aliases of the inherited maps, not new maps, so every put below
        // writes straight into codeMap and pairMap.
        Map<Integer, Integer> groupIndexByCode = codeMap, transferPairs = pairMap;
        // DongdaegueMap's constructor never assigns level, so only this class sets it, here to 1.
        level = 1;
        // Position in this array is the zone index: 0 is zoneOnePoints, up to 3 for
        // zoneFourPoints.
        pointGroups = new Point[][]{zoneOnePoints, zoneTwoPoints, zoneThreePoints, zoneFourPoints};

        // 구역 인덱스별 구역 코드 그룹
        groupIds = new int[][]{
                {1003, 1004, 1005},
                {1002, 1006},
                {1001, 2001, 2002},
                {2003, 2004, 2005, 2006, 2007},
                {2008, 2009},
                {3011, 3012, 3063, 3086, 3090, 3105},
                {3001, 3015, 3016, 3091, 3102, 3106, 4006},
                {3002, 3013, 3014, 3017, 3083, 3089, 3104, 4008},
                {3005, 3019, 3020, 3022, 3067, 3068, 3077},
                {3018, 3021, 3066, 3088},
                {3003, 3004, 3025, 3026, 3065, 3080, 3082, 4007},
                {3023, 3024, 3053, 3070, 3071, 3103, 4004},
                {3006, 3028, 3032, 3033, 3064, 3078, 3081, 3085, 3087, 3092, 4001},
                {3027, 3029, 3030, 3031, 3069, 3075, 3079, 3101, 4003, 4005},
                {3038, 3039, 3042, 3043, 3044, 3076, 3084, 4002},
                {3035, 3036, 3037, 3040, 3041, 3073, 3074, 3100},
                {3007, 3008},
                {3009, 3010},
                {3034, 3058, 3072},
                {3061, 3062},
                {3057, 3059, 3060},
                {3054, 3055, 3056},
                {3049, 3050, 3051, 3052},
                {3045, 3046, 3047, 3048}
        };

        // 구역 인덱스 간 연결 관계
        adjacency = new int[][]{
                {1, 4, 5}, {0, 2}, {1, 3}, {2, 23}, {0, 5}, {0, 4, 6, 7}, {5, 7, 8}, {5, 6, 9}, {6, 9, 10},
                {7, 8, 11}, {8, 11, 12}, {9, 10, 13, 22}, {10, 13, 14}, {11, 12, 15, 18}, {12, 15, 16},
                {13, 14, 18, 19}, {14, 17}, {16}, {13, 15, 20}, {15}, {18, 21}, {20, 22}, {11, 21, 23}, {3, 22}
        };

        // 경로 노드 좌표
        points = new Point[]{
                MapPoints.mapPoint117, MapPoints.mapPoint118, MapPoints.mapPoint119, MapPoints.mapPoint120, MapPoints.mapPoint121, MapPoints.mapPoint122, MapPoints.mapPoint123, MapPoints.mapPoint124, MapPoints.mapPoint125, MapPoints.mapPoint126, MapPoints.mapPoint127, MapPoints.mapPoint128,
                MapPoints.mapPoint129, MapPoints.mapPoint130, MapPoints.mapPoint131, MapPoints.mapPoint132, MapPoints.mapPoint133, MapPoints.mapPoint134, MapPoints.mapPoint135, MapPoints.mapPoint136, MapPoints.mapPoint137, MapPoints.mapPoint138, MapPoints.mapPoint139, MapPoints.mapPoint140, MapPoints.mapPoint141,
                MapPoints.mapPoint142, MapPoints.mapPoint143, MapPoints.mapPoint144, MapPoints.mapPoint145, MapPoints.mapPoint146, MapPoints.mapPoint147, MapPoints.mapPoint148, MapPoints.mapPoint149, MapPoints.mapPoint150, MapPoints.mapPoint151, MapPoints.mapPoint152, MapPoints.mapPoint153, MapPoints.mapPoint154,
                MapPoints.mapPoint155, MapPoints.mapPoint156, MapPoints.mapPoint157
        };

        // 명칭(labels)이 붙는 경로 노드 인덱스
        routeCodes = new int[]{5, 13, 21, 22, 23, 24, 25, 27, 35, 36, 37, 38, 39, 40};

        // 도면에 표시되는 명칭
        labels = new String[]{
                "서광장(1번출입구)", "동광장(2번출입구)", "화장실(3F서)", "매표소", "휠체어/역무실",
                "화장실(3F동)", "서광장(승강장)", "화장실(1F)", "승강장 1,2", "승강장 3,4", "승강장 5,6",
                "승강장 7,8", "승강장 9,10", "승강장 11,12"
        };

        // 경로 노드 간 연결 관계
        links = new int[][]{
                {1}, {0, 2, 7}, {1, 3, 9}, {2, 4, 12}, {3}, {6}, {5, 7, 14},
                {1, 6, 8, 15}, {7, 9, 16}, {2, 8, 10, 18}, {9, 11, 20}, {10, 12}, {3, 11, 13}, {12}, {6, 15, 26}, {7, 14, 16, 21, 22},
                {8, 15, 17, 30}, {16, 18, 23}, {9, 17, 19}, {18, 20, 33}, {10, 19, 24}, {15}, {15}, {17}, {20}, {28}, {14, 27},
                {26}, {25, 29, 35, 36}, {28, 30, 37}, {16, 29, 31}, {30, 32, 38}, {31, 33, 39}, {19, 32, 34}, {33, 40}, {28}, {28},
                {29}, {31}, {32}, {34}
        };

        // 구역 코드 -> 구역 인덱스
        groupIndexByCode.put(3001, 6);
        // groupIndexByCode is filled with put rather than assigned, so FloorMapBase must already
        // have created it; Java finishes the superclass constructor before this body runs. Each
        // code maps to the groupIds row that lists it: 3002 → 7 matches row 7 {3002, 3013, ...}.
        // Changing a row in groupIds needs the matching put changed as well.
        groupIndexByCode.put(3002, 7);
        // The 3xxx puts run in code order, not row order, so one row's codes are spread out: row
        // 10 {3003, 3004, 3025, 3026, 3065, 3080, 3082, 4007} also gets 3025, 3026, 3065, 3080 and
        // 3082 further down, and 4007 in the 4xxx block.
        groupIndexByCode.put(3003, 10);
        groupIndexByCode.put(3004, 10);
        // Row 8 is {3005, 3019, 3020, 3022, 3067, 3068, 3077}, and each of those codes is put to 8
        // somewhere in this run.
        groupIndexByCode.put(3005, 8);
        groupIndexByCode.put(3006, 12);
        // Groups 16 and 17 form a dead end: adjacency row 16 is {14, 17} and row 17 is {16}, so
        // group 17 is reached only through 16.
        groupIndexByCode.put(3007, 16);
        groupIndexByCode.put(3008, 16);
        groupIndexByCode.put(3009, 17);
        groupIndexByCode.put(3010, 17);
        // Group 5 is the only 3xxx group next to the 1xxx group 0 and the 2xxx group 4, because
        // adjacency row 5 is {0, 4, 6, 7}.
        groupIndexByCode.put(3011, 5);
        groupIndexByCode.put(3012, 5);
        groupIndexByCode.put(3013, 7);
        groupIndexByCode.put(3014, 7);
        groupIndexByCode.put(3015, 6);
        groupIndexByCode.put(3016, 6);
        groupIndexByCode.put(3017, 7);
        // Row 9 is {3018, 3021, 3066, 3088}, and 3021, 3066 and 3088 are all put to 9 below.
        groupIndexByCode.put(3018, 9);
        groupIndexByCode.put(3019, 8);
        groupIndexByCode.put(3020, 8);
        groupIndexByCode.put(3021, 9);
        groupIndexByCode.put(3022, 8);
        groupIndexByCode.put(3023, 11);
        groupIndexByCode.put(3024, 11);
        groupIndexByCode.put(3025, 10);
        groupIndexByCode.put(3026, 10);
        // Row 13 is the largest mixed row, {3027, 3029, 3030, 3031, 3069, 3075, 3079, 3101, 4003,
        // 4005}. 3027, 3029, 3030, 3031, 3069, 3075 and 3079 are put to 13 in this run.
        groupIndexByCode.put(3027, 13);
        groupIndexByCode.put(3028, 12);
        groupIndexByCode.put(3029, 13);
        groupIndexByCode.put(3030, 13);
        groupIndexByCode.put(3031, 13);
        groupIndexByCode.put(3032, 12);
        groupIndexByCode.put(3033, 12);
        // Group 18 {3034, 3058, 3072} sits between groups 13, 15 and 20 in adjacency.
        groupIndexByCode.put(3034, 18);
        groupIndexByCode.put(3035, 15);
        groupIndexByCode.put(3036, 15);
        groupIndexByCode.put(3037, 15);
        groupIndexByCode.put(3038, 14);
        groupIndexByCode.put(3039, 14);
        groupIndexByCode.put(3040, 15);
        groupIndexByCode.put(3041, 15);
        groupIndexByCode.put(3042, 14);
        groupIndexByCode.put(3043, 14);
        groupIndexByCode.put(3044, 14);
        // Group 23 is the only 3xxx group adjacent to the 2xxx group 3: adjacency row 23 is {3,
        // 22} and row 3 is {2, 23}.
        groupIndexByCode.put(3045, 23);
        groupIndexByCode.put(3046, 23);
        groupIndexByCode.put(3047, 23);
        groupIndexByCode.put(3048, 23);
        groupIndexByCode.put(3049, 22);
        groupIndexByCode.put(3050, 22);
        groupIndexByCode.put(3051, 22);
        groupIndexByCode.put(3052, 22);
        groupIndexByCode.put(3053, 11);
        // Groups 18, 20, 21, 22 and 23 form a chain in adjacency, 18 → 20 → 21 → 22 → 23 → 3,
        // which links the central groups to the 2xxx side.
        groupIndexByCode.put(3054, 21);
        groupIndexByCode.put(3055, 21);
        groupIndexByCode.put(3056, 21);
        groupIndexByCode.put(3057, 20);
        groupIndexByCode.put(3058, 18);
        groupIndexByCode.put(3059, 20);
        groupIndexByCode.put(3060, 20);
        // Group 19 {3061, 3062} has one neighbour, group 15, in adjacency.
        groupIndexByCode.put(3061, 19);
        groupIndexByCode.put(3062, 19);
        groupIndexByCode.put(3063, 5);
        groupIndexByCode.put(3064, 12);
        groupIndexByCode.put(3065, 10);
        groupIndexByCode.put(3066, 9);
        groupIndexByCode.put(3067, 8);
        groupIndexByCode.put(3068, 8);
        groupIndexByCode.put(3069, 13);
        groupIndexByCode.put(3070, 11);
        groupIndexByCode.put(3071, 11);
        groupIndexByCode.put(3072, 18);
        groupIndexByCode.put(3073, 15);
        groupIndexByCode.put(3074, 15);
        groupIndexByCode.put(3075, 13);
        groupIndexByCode.put(3076, 14);
        groupIndexByCode.put(3077, 8);
        groupIndexByCode.put(3078, 12);
        groupIndexByCode.put(3079, 13);
        groupIndexByCode.put(3080, 10);
        groupIndexByCode.put(3081, 12);
        groupIndexByCode.put(3082, 10);
        groupIndexByCode.put(3083, 7);
        groupIndexByCode.put(3084, 14);
        groupIndexByCode.put(3085, 12);
        groupIndexByCode.put(3086, 5);
        groupIndexByCode.put(3087, 12);
        groupIndexByCode.put(3088, 9);
        groupIndexByCode.put(3089, 7);
        groupIndexByCode.put(3090, 5);
        groupIndexByCode.put(3091, 6);
        groupIndexByCode.put(3092, 12);
        // Codes with different leading digits can share a group: 1001, 2001 and 2002 all map to
        // index 2.
        groupIndexByCode.put(1001, 2);
        // Row 1 is {1002, 1006}. Its two codes are put apart, with 1006 following the 1003 to 1005
        // puts.
        groupIndexByCode.put(1002, 1);
        groupIndexByCode.put(1003, 0);
        groupIndexByCode.put(1004, 0);
        groupIndexByCode.put(1005, 0);
        groupIndexByCode.put(1006, 1);
        groupIndexByCode.put(1007, 0);
        groupIndexByCode.put(2001, 2);
        groupIndexByCode.put(2002, 2);
        // 2003 to 2007 fill row 3, the largest 2xxx group. Its adjacency row {2, 23} joins group 2
        // to group 23.
        groupIndexByCode.put(2003, 3);
        groupIndexByCode.put(2004, 3);
        groupIndexByCode.put(2005, 3);
        groupIndexByCode.put(2006, 3);
        groupIndexByCode.put(2007, 3);
        // Group 4 {2008, 2009} has adjacency {0, 5}, so it is the 2xxx group that touches both
        // group 0 and group 5.
        groupIndexByCode.put(2008, 4);
        groupIndexByCode.put(2009, 4);
        // 4xxx codes join groups that also hold 3xxx codes; for example, 4001 → 12 alongside 3006.
        groupIndexByCode.put(4001, 12);
        // Each 4xxx code is the last entry of its groupIds row. For example, 4002 ends row 14, and
        // both 4003 and 4005 close row 13.
        groupIndexByCode.put(4002, 14);
        groupIndexByCode.put(4003, 13);
        groupIndexByCode.put(4004, 11);
        groupIndexByCode.put(4005, 13);
        groupIndexByCode.put(4006, 6);
        groupIndexByCode.put(4007, 10);
        groupIndexByCode.put(4008, 7);

        // 서로 짝지어진 경로 노드
        transferPairs.put(16, 30);
        // Paired nodes are also linked directly in nodeLinks (19 lists 33), and they sit at the
        // same height. Node 19 is mapPoint136 (990, 760) and node 33 is mapPoint150 (530, 760).
        transferPairs.put(19, 33);
        // Reverse entries let a lookup from either end find the partner: 30 → 16 mirrors the 16 →
        // 30 put above. Dropping one side leaves that direction without a partner.
        transferPairs.put(30, 16);
        // With this put, pairMap holds exactly four entries, two pairs each entered from both
        // ends: 16 ↔ 30 and 19 ↔ 33.
        transferPairs.put(33, 19);
    }


    /**
     * 정적 좌표 리소스
     */
    public interface MapPoints {
        /**
         * Interface fields are implicitly public, static and final, so each Point here is a single
         * shared instance. Point has public mutable x and y, so writing them moves that point in
         * every zone array and in nodePoints of every DaejunMap. Numbers 1–116 feed the four
         * zone arrays in order, and 117–157 are the route nodes.
         */
        final static Point mapPoint1 = new Point(645, 2055);
        /**
         * Zone one's seven points lie between x 645 and 1198 and between y 1891 and 2092.
         */
        final static Point mapPoint2 = new Point(906, 2092);
        final static Point mapPoint3 = new Point(1021, 2072);
        final static Point mapPoint4 = new Point(1198, 2074);
        final static Point mapPoint5 = new Point(1062, 2021);
        final static Point mapPoint6 = new Point(930, 1891);
        final static Point mapPoint7 = new Point(1159, 1928);
        /**
         * Zone two starts here. Its nine points run from x 512 to 976 and from y 1862 to 2125, so
         * they overlap zone one in y.
         */
        final static Point mapPoint8 = new Point(565, 2125);
        final static Point mapPoint9 = new Point(627, 2119);
        final static Point mapPoint10 = new Point(512, 2024);
        final static Point mapPoint11 = new Point(597, 2025);
        final static Point mapPoint12 = new Point(525, 1911);
        final static Point mapPoint13 = new Point(527, 1862);
        final static Point mapPoint14 = new Point(574, 1887);
        final static Point mapPoint15 = new Point(976, 1891);
        final static Point mapPoint16 = new Point(935, 1949);
        /**
         * Zone three starts here. Its y values run from 265 at mapPoint26 to 1825 at mapPoint61.
         */
        final static Point mapPoint17 = new Point(1087, 1562);
        final static Point mapPoint18 = new Point(913, 1530);
        final static Point mapPoint19 = new Point(1069, 1237);
        final static Point mapPoint20 = new Point(1108, 1240);
        final static Point mapPoint21 = new Point(1055, 1359);
        final static Point mapPoint22 = new Point(1114, 890);
        final static Point mapPoint23 = new Point(1241, 385);
        final static Point mapPoint24 = new Point(1119, 384);
        final static Point mapPoint25 = new Point(1110, 266);
        final static Point mapPoint26 = new Point(1296, 265);
        final static Point mapPoint27 = new Point(925, 1773);
        final static Point mapPoint28 = new Point(1037, 1753);
        final static Point mapPoint29 = new Point(843, 1597);
        final static Point mapPoint30 = new Point(931, 1614);
        final static Point mapPoint31 = new Point(1040, 1610);
        final static Point mapPoint32 = new Point(1131, 1526);
        final static Point mapPoint33 = new Point(839, 1463);
        final static Point mapPoint34 = new Point(903, 1419);
        final static Point mapPoint35 = new Point(1059, 1396);
        final static Point mapPoint36 = new Point(1102, 1394);
        final static Point mapPoint37 = new Point(945, 1363);
        final static Point mapPoint38 = new Point(1077, 1340);
        final static Point mapPoint39 = new Point(820, 1287);
        final static Point mapPoint40 = new Point(940, 1183);
        final static Point mapPoint41 = new Point(1051, 1178);
        final static Point mapPoint42 = new Point(1079, 1176);
        final static Point mapPoint43 = new Point(828, 1128);
        final static Point mapPoint44 = new Point(1167, 898);
        final static Point mapPoint45 = new Point(837, 866);
        final static Point mapPoint46 = new Point(960, 892);
        final static Point mapPoint47 = new Point(958, 845);
        final static Point mapPoint48 = new Point(1075, 892);
        final static Point mapPoint49 = new Point(1114, 826);
        final static Point mapPoint50 = new Point(834, 792);
        final static Point mapPoint51 = new Point(805, 591);
        final static Point mapPoint52 = new Point(925, 630);
        final static Point mapPoint53 = new Point(926, 543);
        final static Point mapPoint54 = new Point(1067, 626);
        final static Point mapPoint55 = new Point(1103, 628);
        final static Point mapPoint56 = new Point(839, 446);
        final static Point mapPoint57 = new Point(937, 473);
        final static Point mapPoint58 = new Point(1030, 498);
        final static Point mapPoint59 = new Point(1177, 505);
        final static Point mapPoint60 = new Point(1102, 558);
        /**
         * mapPoint61 to mapPoint78 have x from 279 to 780. That lies left of every point from
         * mapPoint17 to mapPoint60, whose x never drops below 805.
         */
        final static Point mapPoint61 = new Point(316, 1825);
        final static Point mapPoint62 = new Point(554, 1718);
        final static Point mapPoint63 = new Point(279, 1585);
        final static Point mapPoint64 = new Point(592, 1606);
        final static Point mapPoint65 = new Point(315, 1395);
        final static Point mapPoint66 = new Point(550, 1354);
        final static Point mapPoint67 = new Point(350, 1222);
        final static Point mapPoint68 = new Point(661, 1309);
        final static Point mapPoint69 = new Point(780, 1348);
        final static Point mapPoint70 = new Point(513, 1070);
        final static Point mapPoint71 = new Point(361, 891);
        final static Point mapPoint72 = new Point(584, 850);
        final static Point mapPoint73 = new Point(554, 736);
        final static Point mapPoint74 = new Point(682, 743);
        final static Point mapPoint75 = new Point(337, 608);
        final static Point mapPoint76 = new Point(575, 579);
        final static Point mapPoint77 = new Point(731, 427);
        final static Point mapPoint78 = new Point(713, 354);
        final static Point mapPoint79 = new Point(1038, 1684);
        final static Point mapPoint80 = new Point(1195, 1018);
        final static Point mapPoint81 = new Point(1061, 1151);
        final static Point mapPoint82 = new Point(921, 1369);
        final static Point mapPoint83 = new Point(1098, 1358);
        final static Point mapPoint84 = new Point(1081, 1428);
        final static Point mapPoint85 = new Point(942, 924);
        final static Point mapPoint86 = new Point(852, 1207);
        final static Point mapPoint87 = new Point(919, 1178);
        final static Point mapPoint88 = new Point(798, 719);
        final static Point mapPoint89 = new Point(944, 568);
        final static Point mapPoint90 = new Point(878, 650);
        final static Point mapPoint91 = new Point(937, 818);
        final static Point mapPoint92 = new Point(1086, 646);
        final static Point mapPoint93 = new Point(1168, 1384);
        final static Point mapPoint94 = new Point(1094, 800);
        final static Point mapPoint95 = new Point(830, 1049);
        final static Point mapPoint96 = new Point(1176, 1239);
        final static Point mapPoint97 = new Point(1096, 916);
        final static Point mapPoint98 = new Point(1171, 1194);
        final static Point mapPoint99 = new Point(938, 1541);
        final static Point mapPoint100 = new Point(1166, 578);
        final static Point mapPoint101 = new Point(1177, 816);
        final static Point mapPoint102 = new Point(1094, 1744);
        final static Point mapPoint103 = new Point(1146, 865);
        final static Point mapPoint104 = new Point(941, 1386);
        final static Point mapPoint105 = new Point(839, 1681);
        final static Point mapPoint106 = new Point(948, 1697);
        final static Point mapPoint107 = new Point(1111, 1618);
        final static Point mapPoint108 = new Point(1194, 702);
        /**
         * Zone four's eight points lie between x 852 and 1173 and between y 558 and 1620.
         */
        final static Point mapPoint109 = new Point(1075, 829);
        final static Point mapPoint110 = new Point(1056, 558);
        final static Point mapPoint111 = new Point(885, 841);
        final static Point mapPoint112 = new Point(924, 1242);
        final static Point mapPoint113 = new Point(852, 902);
        final static Point mapPoint114 = new Point(1070, 1540);
        final static Point mapPoint115 = new Point(1173, 1162);
        final static Point mapPoint116 = new Point(970, 1620);
        /**
         * Route nodes start here. Node index = number − 117, so mapPoint117 is node 0 and
         * mapPoint157 is node 40. Inserting a point into nodePoints shifts every later node index
         * used in nodeLinks, labelNodes, transferPairs and the node id arrays.
         */
        final static Point mapPoint117 = new Point(1290, 2150);
        /**
         * Nodes 1 to 4 share x 1255, and links chains them 1–2–3–4. Node 4, the escalator node,
         * has only node 3 as its neighbour.
         */
        final static Point mapPoint118 = new Point(1255, 1590);
        final static Point mapPoint119 = new Point(1255, 875);
        final static Point mapPoint120 = new Point(1255, 400);
        final static Point mapPoint121 = new Point(1255, 260);
        /**
         * Nodes 5 to 11 share x 1100. Sideways links join points on equal y: node 7 (1100, 1590)
         * links node 1 (1255, 1590), and node 9 (1100, 875) links node 2 (1255, 875).
         */
        final static Point mapPoint122 = new Point(1100, 2150);
        final static Point mapPoint123 = new Point(1100, 2060);
        final static Point mapPoint124 = new Point(1100, 1590);
        final static Point mapPoint125 = new Point(1100, 1320);
        final static Point mapPoint126 = new Point(1100, 875);
        final static Point mapPoint127 = new Point(1100, 530);
        final static Point mapPoint128 = new Point(1100, 400);
        /**
         * Node 12 (1160, 400) sits on the same y as node 11 (1100, 400) and node 3 (1255, 400),
         * and links all three with node 13 above it at y 260.
         */
        final static Point mapPoint129 = new Point(1160, 400);
        final static Point mapPoint130 = new Point(1160, 260);
        /**
         * Nodes 14 to 20 share x 990. Node 14 (990, 2060) links sideways to node 6 (1100, 2060)
         * and to node 26 (670, 2060).
         */
        final static Point mapPoint131 = new Point(990, 2060);
        final static Point mapPoint132 = new Point(990, 1590);
        final static Point mapPoint133 = new Point(990, 1320);
        final static Point mapPoint134 = new Point(990, 950);
        final static Point mapPoint135 = new Point(990, 875);
        final static Point mapPoint136 = new Point(990, 760);
        final static Point mapPoint137 = new Point(990, 530);
        /**
         * Nodes 21 to 24 each carry a label and each have a single neighbour: 21 and 22 hang off
         * node 15, 23 off node 17, and 24 off node 20.
         */
        final static Point mapPoint138 = new Point(840, 1770);
        final static Point mapPoint139 = new Point(820, 1590);
        final static Point mapPoint140 = new Point(820, 950);
        final static Point mapPoint141 = new Point(820, 437);
        /**
         * Node 25 links only to node 28. Nodes 26 (670, 2060) and 27 (670, 2000) form a short spur
         * off node 14, and node 27's only neighbour is node 26.
         */
        final static Point mapPoint142 = new Point(585, 2150);
        final static Point mapPoint143 = new Point(670, 2060);
        final static Point mapPoint144 = new Point(670, 2000);
        /**
         * Nodes 28 to 34 share x 530. Among them only 30 and 33 link east, to 16 and 19, so nodes
         * 25 and 28 to 40 reach the rest of the graph only through those paired nodes.
         */
        final static Point mapPoint145 = new Point(530, 1580);
        final static Point mapPoint146 = new Point(530, 1390);
        final static Point mapPoint147 = new Point(530, 1320);
        final static Point mapPoint148 = new Point(530, 1200);
        final static Point mapPoint149 = new Point(530, 875);
        final static Point mapPoint150 = new Point(530, 760);
        final static Point mapPoint151 = new Point(530, 600);
        /**
         * Nodes 35 to 40 carry the platform labels and each have one neighbour on the x 530 line.
         * Most share that neighbour's y, for example 36 (150, 1580) with 28 (530, 1580) and 40
         * (220, 600) with 34 (530, 600). Node 35 (280, 1820) also links to 28.
         */
        final static Point mapPoint152 = new Point(280, 1820);
        final static Point mapPoint153 = new Point(150, 1580);
        final static Point mapPoint154 = new Point(180, 1390);
        final static Point mapPoint155 = new Point(240, 1200);
        final static Point mapPoint156 = new Point(240, 875);
        final static Point mapPoint157 = new Point(220, 600);
    }
}
