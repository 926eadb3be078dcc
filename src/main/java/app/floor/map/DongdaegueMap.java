/*
 * Describes a second floor plan: 71 fixed points in one group, mainRoutePoints, and 37 route
 * points that the constructor loads into points together with labels, neighbour lists, group codes
 * and paired points. The static methods getTier, isInMidBand and isSpecialStop classify a
 * mainRoutePoints index by fixed ranges and need no instance. The constructor sets every inherited
 * table in one pass. Tables refer to each other by position: labels follow routeCodes, rows of
 * links follow points, and codeMap values are groupIds rows.
 */
package app.floor.map;

import android.graphics.Point;

// A 층 맵 클래스 정의
public class DongdaegueMap extends FloorMapBase {

    // 좌표 모음
    public interface Nodes {
        /**
         * node01 to node71 fill mainRoutePoints in this order, so nodeNN sits at index NN-1.
         * getTier, isInMidBand, isSpecialStop and transferIndices all count in that index; for
         * example, node34 is index 33, the first tier-3 point.
         */
        Point node01 = new Point(166,599);
        Point node02 = new Point(285,459);
        /**
         * node03 is index 2, the first entry of transferIndices.
         */
        Point node03 = new Point(348,449);
        Point node04 = new Point(324,592);

        /**
         * node05 is index 4, also listed in transferIndices.
         */
        Point node05 = new Point(414,579);
        Point node06 = new Point(187,660);
        Point node07 = new Point(336,709);
        Point node08 = new Point(193,794);

        Point node09 = new Point(335,893);
        Point node10 = new Point(201,969);
        /**
         * node11 is index 10, also in transferIndices.
         */
        Point node11 = new Point(337,992);
        Point node12 = new Point(205,1056);

        /**
         * node13 is index 12, the last index that getTier puts in tier 1.
         */
        Point node13 = new Point(204,1174);
        /**
         * node14 is index 13, where tier 2 and isInMidBand both begin.
         */
        Point node14 = new Point(354,1075);
        Point node15 = new Point(338,1211);
        Point node16 = new Point(412,1136);

        Point node17 = new Point(288,1305);
        /**
         * node18 is index 17, a transferIndices entry.
         */
        Point node18 = new Point(390,1437);
        Point node19 = new Point(527,1425);
        Point node20 = new Point(537,1615);

        Point node21 = new Point(648,1535);
        Point node22 = new Point(618,1674);
        Point node23 = new Point(675,1624);
        Point node24 = new Point(670,1740);

        /**
         * node25 is index 24, which is both a transferIndices entry and one of the two
         * isSpecialStop values.
         */
        Point node25 = new Point(791,1660);
        Point node26 = new Point(855,1757);
        Point node27 = new Point(990,1766);
        Point node28 = new Point(1104,1651);

        Point node29 = new Point(1139,1765);
        Point node30 = new Point(1234,1675);
        /**
         * node31 and node32 are indices 30 and 31, the only consecutive pair in transferIndices.
         */
        Point node31 = new Point(1236,1738);
        Point node32 = new Point(1319,1741);

        /**
         * node33 is index 32, the last index inside isInMidBand.
         */
        Point node33 = new Point(1234,1521);
        /**
         * Index 33 is also the other isSpecialStop value and the last transferIndices entry.
         */
        Point node34 = new Point(1219,1405);
        Point node35 = new Point(989,1647);
        Point node36 = new Point(993,1486);

        Point node37 = new Point(1108,1495);
        Point node38 = new Point(990,1290);
        Point node39 = new Point(1044,1190);
        Point node40 = new Point(858,1580);

        Point node41 = new Point(863,1425);
        Point node42 = new Point(884,1266);
        Point node43 = new Point(895,1176);
        Point node44 = new Point(1095,1092);

        Point node45 = new Point(1172,1058);
        Point node46 = new Point(1169,968);
        Point node47 = new Point(1098,940);
        Point node48 = new Point(1032,893);

        Point node49 = new Point(931,892);
        Point node50 = new Point(904,965);
        Point node51 = new Point(891,1022);
        Point node52 = new Point(834,1046);

        Point node53 = new Point(831,1111);
        Point node54 = new Point(699,1090);
        Point node55 = new Point(536,1077);
        Point node56 = new Point(731,1243);

        Point node57 = new Point(754,1348);
        Point node58 = new Point(671,1383);
        Point node59 = new Point(545,1264);
        Point node60 = new Point(570,1187);

        Point node61 = new Point(503,1038);
        Point node62 = new Point(578,1005);
        Point node63 = new Point(509,916);
        Point node64 = new Point(567,831);

        Point node65 = new Point(466,706);
        Point node66 = new Point(542,675);
        Point node67 = new Point(546,556);
        Point node68 = new Point(455,509);

        Point node69 = new Point(574,447);
        Point node70 = new Point(578,332);
        /**
         * node71 is index 70, the last entry of mainRoutePoints. getTier still returns 3 for
         * larger values.
         */
        Point node71 = new Point(805,320);
        /**
         * mainRoutePoints stops at node71. From node72 on, nodes go into the constructor's points
         * array, with node72 at points[0].
         */
        Point node72 = new Point(230,400);

        /**
         * node73 is points[1], labelled "4번 출입구", and its only neighbour in links is points[2].
         */
        Point node73 = new Point(50,540);
        Point node74 = new Point(310,540);
        /**
         * node75 is points[3], labelled "3번 출입구". Its only neighbour is node76 at the same y of
         * 1100.
         */
        Point node75 = new Point(50,1100);
        Point node76 = new Point(310,1100);

        Point node77 = new Point(310,1355);
        Point node78 = new Point(525,1575);
        Point node79 = new Point(670,1490);
        Point node80 = new Point(715,1725);

        /**
         * node81 is points[9], labelled "2번 출입구", with node80 (points[8]) as its single neighbour.
         */
        Point node81 = new Point(620,1830);
        Point node82 = new Point(860,1725);
        Point node83 = new Point(1015,1725);
        /**
         * node84 is points[12], labelled "1번 출입구". It sits on y 1725 with node82 and node83 and
         * links only to node83.
         */
        Point node84 = new Point(1360,1725);
        /**
         * node85 is points[13], labelled "6번 출입구(1주차장)", and links only to node86.
         */
        Point node85 = new Point(690,320);

        Point node86 = new Point(600,320);
        Point node87 = new Point(515,485);
        /**
         * node88 is points[16], labelled "승강장1". Its sole neighbour is node87 at the same y of
         * 485. Each later platform label likewise hangs off one node of the x 515 line or just
         * past it.
         */
        Point node88 = new Point(690,485);
        /**
         * node89 is points[17], paired with points[2] (node74) in pairMap. Both lie at y 540.
         */
        Point node89 = new Point(515,540);

        Point node90 = new Point(515,640);
        Point node91 = new Point(690,640);
        Point node92 = new Point(515,830);
        Point node93 = new Point(690,830);

        Point node94 = new Point(515,1005);
        Point node95 = new Point(690,1005);
        /**
         * node96, points[24], is a four-way junction in links: node76 west, node94 north, node98
         * south and node106 east.
         */
        Point node96 = new Point(515,1100);

        /**
         * node96 is points[24] and node98 directly follows it at points[25]. From here on, a
         * points index is NN-73 rather than NN-72; for example, node109 is points[36].
         */
        Point node98 = new Point(515,1160);
        Point node99 = new Point(690,1160);
        /**
         * node100, points[27], joins node98, node101 and node103.
         */
        Point node100 = new Point(675,1300);
        Point node101 = new Point(675,1395);

        Point node102 = new Point(595,1395);
        /**
         * node103, points[30], links node100, node104 and node106.
         */
        Point node103 = new Point(860,1300);
        Point node104 = new Point(860,1620);
        Point node105 = new Point(760,1620);

        /**
         * node106, points[33], and node107, points[34], carry the eastward line at y 1100. node107
         * then branches to node83, node108 and node109.
         */
        Point node106 = new Point(860,1100);
        Point node107 = new Point(1015,1100);
        /**
         * node108 (points[35], "5번 출입구") and node109 (points[36], "화장실3") are dead ends off
         * node107.
         */
        Point node108 = new Point(1235,1015);
        Point node109 = new Point(1100,860);
    }

    // 전체 구조
    public static final Point[] mainRoutePoints = {
            Nodes.node01,Nodes.node02,Nodes.node03,
            Nodes.node04,Nodes.node05,Nodes.node06,
            Nodes.node07,Nodes.node08,Nodes.node09,
            Nodes.node10,Nodes.node11,Nodes.node12,
            Nodes.node13,Nodes.node14,Nodes.node15,
            Nodes.node16,Nodes.node17,Nodes.node18,
            Nodes.node19,Nodes.node20,Nodes.node21,
            Nodes.node22,Nodes.node23,Nodes.node24,
            Nodes.node25,Nodes.node26,Nodes.node27,
            Nodes.node28,Nodes.node29,Nodes.node30,
            Nodes.node31,Nodes.node32,Nodes.node33,
            Nodes.node34,Nodes.node35,Nodes.node36,
            Nodes.node37,Nodes.node38,Nodes.node39,
            Nodes.node40,Nodes.node41,Nodes.node42,
            Nodes.node43,Nodes.node44,Nodes.node45,
            Nodes.node46,Nodes.node47,Nodes.node48,
            Nodes.node49,Nodes.node50,Nodes.node51,
            Nodes.node52,Nodes.node53,Nodes.node54,
            Nodes.node55,Nodes.node56,Nodes.node57,
            Nodes.node58,Nodes.node59,Nodes.node60,
            Nodes.node61,Nodes.node62,Nodes.node63,
            Nodes.node64,Nodes.node65,Nodes.node66,
            Nodes.node67,Nodes.node68,Nodes.node69,
            Nodes.node70,Nodes.node71
    };

    // 주요 경로 인덱스 목록
    public static final int[] transferIndices = { 2, 4, 10, 17, 24, 30, 31, 33 };

    // 구간 레벨 판정 (mainRoutePoints 인덱스 기준)
    public static int getTier(int idx) {
        // Tiers split mainRoutePoints at 13 and 33: 0-12 give 1, 13-32 give 2, and 33 and up give
        // 3. Negative indices also give 1. There is no upper bound check, so an index past 70
        // still gives 3.
        if (idx >= 33) {
            // This branch is tested first, so index 33 returns 3 before the tier-2 test runs.
            return 3;
        } else if (idx >= 13 && idx < 33) {
            // When this test is reached, idx < 33 always holds, because the first branch took
            // every idx ≥ 33.
            return 2;
        } else if (idx < 13) {
            return 1;
        }
        return -1;
    }
    // 중앙 구간인지
    public static boolean isInMidBand(int idx) {
        // This is the same range as tier 2 in getTier, so moving either boundary means moving the
        // other to match.
        return idx >= 13 && idx <= 32;
    }
    // 인덱스가 24 또는 33인지
    public static boolean isSpecialStop(int idx) {
        // 33 is the first tier-3 index, and both values also appear in transferIndices.
        return idx == 24 || idx == 33;
    }

    /**
     * pointGroups holds mainRoutePoints as its single group, and points holds node72 onward. links
     * has one row per points entry (37 rows) and lists each neighbour on both sides; for example,
     * 10 lists 31 and 31 lists 10.
     */
    public DongdaegueMap() {
        // 그룹화 구축
        this.pointGroups = new Point[][]{ mainRoutePoints };

        // 원자단위 드로어블
        this.points = new Point[] {
                Nodes.node72,Nodes.node73,Nodes.node74,
                Nodes.node75,Nodes.node76,Nodes.node77,
                Nodes.node78,Nodes.node79,Nodes.node80,
                Nodes.node81,Nodes.node82,Nodes.node83,
                Nodes.node84,Nodes.node85,Nodes.node86,
                Nodes.node87,Nodes.node88,Nodes.node89,
                Nodes.node90,Nodes.node91,Nodes.node92,
                Nodes.node93,Nodes.node94,Nodes.node95,
                Nodes.node96,Nodes.node98,
                Nodes.node99,Nodes.node100,Nodes.node101,
                Nodes.node102,Nodes.node103,Nodes.node104,
                Nodes.node105,Nodes.node106,Nodes.node107,
                Nodes.node108,Nodes.node109
        };

        // 역 이름 핀
        this.routeCodes = new int[] { 0,7,36,12,9,3,1,35,13,16,19,21,23,26,29,32 };
        // labels[i] names routeCodes[i], so both arrays must keep the same 16 entries; for
        // example, "화장실3" goes with 36.
        this.labels = new String[] {
                "화장실1", "화장실2", "화장실3",
                "1번 출입구", "2번 출입구", "3번 출입구", "4번 출입구","5번 출입구",
                "6번 출입구(1주차장)",
                "승강장1", "승강장 2,3","승강장 5,6", "승강장 7,8", "승강장 9,10","승강장 11,12","승강장 13,14"
        };

        // 인접 리스트
        this.adjacency = new int[][]{
                {1,7}, {0,8}, {3,8},
                {2,4,5,12}, {3,5}, {3,4},
                {14,15}, {0,8,9,16},
                {1,2,7,9,10},
                {7,8,16}, {8,11,12},
                {10,13,16,18}, {3,10,13,14},
                {11,12,14,19}, {6,12,13,15},
                {6,14,20}, {7,9,11,18}, {18},
                {11,16,17,19,21}, {13,18,22},
                {15,25}, {18,22,27}, {19,21,23,28},
                {22,24,28}, {23,25}
        };

        // 링크
        this.links = new int[][]{
                {2}, {2},
                {0,1,4,17}, {4},
                {2,3,5,24}, {4,6},
                {5,7,8}, {6},
                {6,9,10}, {8},
                {8,11,31}, {10,12,34},
                {11}, {14}, {13,15},
                {14,16,17}, {15}, {2,15,18},
                {17,19,20}, {18},
                {18,21,22}, {20},
                {20,23,24}, {22},
                {4,22,25,33},{24,26,27}, {25},
                {25,28,30}, {27,29}, {28},
                {27,31,33}, {10,30,32}, {31},
                {24,30,34}, {11,33,35,36}, {34}, {34}
        };

        // 그룹화 리스트 구축
        this.groupIds = new int[][]{
                { 3001,3006 }, { 3002,3003,3004 }, { 3005,3067,3068 },
                { 3069,3070,3071 }, { 3007,3008 }, { 3065,3066 },
                { 3009,3010,3011 }, { 3063,3064 }, { 3012,3013 },
                { 3014,3015,3016 }, { 3055,3061,3062 }, { 3017,3018,3019 },
                { 3020,3021,3022,3023 }, { 3024,3025,3026 },
                { 3056,3059,3060 }, { 3057,3058 }, { 3040,3041 },
                { 3027,3028,3029,3035 }, { 3030,3031,3032 },
                { 3033,3034,3037 }, { 3052,3053,3054 },
                { 3042,3043 }, { 3036,3038,3039 },
                { 3048,3049,3050,3051 }, { 3044,3045,3046,3047 }
        };


        // codeMap is the inverse of groupIds: each id maps to the index of the groupIds row
        // holding it. For example, 3035 is in row 17, so it maps to 17. adjacency and groupIds
        // both have 25 rows, and adding an id to a row needs a matching put here.
        codeMap.put(3001,0); codeMap.put(3006,0);
        // Row 1 of groupIds is {3002, 3003, 3004}.
        codeMap.put(3002,1); codeMap.put(3003,1); codeMap.put(3004,1);
        // Order of the puts does not matter, which is why row 3 can be entered before row 2.
        codeMap.put(3069,3); codeMap.put(3070,3); codeMap.put(3071,3);
        // Row 2 is {3005, 3067, 3068}.
        codeMap.put(3005,2); codeMap.put(3067,2); codeMap.put(3068,2);
        codeMap.put(3007,4); codeMap.put(3008,4);
        codeMap.put(3065,5); codeMap.put(3066,5);
        codeMap.put(3009,6); codeMap.put(3010,6); codeMap.put(3011,6);
        codeMap.put(3063,7); codeMap.put(3064,7);
        codeMap.put(3012,8); codeMap.put(3013,8);
        codeMap.put(3014,9); codeMap.put(3015,9); codeMap.put(3016,9);
        codeMap.put(3055,10); codeMap.put(3061,10); codeMap.put(3062,10);
        codeMap.put(3017,11); codeMap.put(3018,11); codeMap.put(3019,11);
        codeMap.put(3020,12); codeMap.put(3021,12); codeMap.put(3022,12); codeMap.put(3023,12);
        codeMap.put(3024,13); codeMap.put(3025,13); codeMap.put(3026,13);
        // The puts jump from row 13 to row 16. Rows 15 and 14 are filled last, after row 24.
        codeMap.put(3040,16); codeMap.put(3041,16);
        codeMap.put(3027,17); codeMap.put(3028,17); codeMap.put(3029,17); codeMap.put(3035,17);
        codeMap.put(3030,18); codeMap.put(3031,18); codeMap.put(3032,18);
        codeMap.put(3033,19); codeMap.put(3034,19); codeMap.put(3037,19);
        codeMap.put(3052,20); codeMap.put(3053,20); codeMap.put(3054,20);
        codeMap.put(3042,21); codeMap.put(3043,21);
        codeMap.put(3036,22); codeMap.put(3038,22); codeMap.put(3039,22);
        codeMap.put(3048,23); codeMap.put(3049,23); codeMap.put(3050,23); codeMap.put(3051,23);
        codeMap.put(3044,24); codeMap.put(3045,24); codeMap.put(3046,24); codeMap.put(3047,24);
        // Row 15 is {3057, 3058}, and row 14 follows as the final row put.
        codeMap.put(3057,15); codeMap.put(3058,15);
        codeMap.put(3056,14); codeMap.put(3059,14); codeMap.put(3060,14);

        // 연결 쌍 (양방향)
        pairMap.put(2,17);    pairMap.put(17,2);
        // Every pair is put in both directions so a lookup from either end finds its partner. 2-17
        // and 10-31 are also direct links in links, and 2, 4, 10, 17, 30 and 31 also appear in
        // transferIndices.
        pairMap.put(4,241);   pairMap.put(241,4);
        // 10 and 31 are points[10] (node82, at 860, 1725) and points[31] (node104, at 860, 1620).
        // Both sit at x 860, and each lists the other in links.
        pairMap.put(10,31);   pairMap.put(31,10);
        pairMap.put(30,332);  pairMap.put(332,30);
        pairMap.put(331,242); pairMap.put(242,331);
    }
}
