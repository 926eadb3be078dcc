/*
 * Builds the Iksan floor layout by filling the inherited FloorMapBase fields in the constructor;
 * apart from that, the class holds only the static isBeyondSeven check. Nodes supplies fixed pixel
 * coordinates that go into two separate sets: routePoints (node01 to node32), wrapped as the only
 * entry of pointGroups, and points (node33 to node51), which links, routeCodes and labels refer to
 * by position. The id tables form a second graph. codeMap sends an id such as 3001 to a row of
 * groupIds, and adjacency connects those rows. An index in one graph means something different in
 * the other, so values must not be moved between them.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * node01 to node32 form routePoints, the single point group, and node33 to node51 form points.
 * groupIds and codeMap must stay inverse to each other.
 */
public class IksanMap extends FloorMapBase {
    public interface Nodes {
        /**
         * Point has public, writable x and y, and these interface constants are static. Assigning
         * to node01.x would therefore move it for every IksanMap and inside routePoints at once,
         * so an edit must replace the Point rather than change its fields.
         */
        Point node01 = new Point(883,595);
        Point node02 = new Point(803,641);
        Point node03 = new Point(889,835);
        Point node04 = new Point(799,901);

        Point node05 = new Point(875,999);
        Point node06 = new Point(815,1085);
        Point node07 = new Point(875,1253);
        Point node08 = new Point(793,1349);

        Point node09 = new Point(873,1551);
        Point node10 = new Point(795,1495);
        Point node11 = new Point(623,743);
        Point node12 = new Point(623,967);

        Point node13 = new Point(719,1013);
        Point node14 = new Point(619,1163);
        Point node15 = new Point(617,1405);
        Point node16 = new Point(539,1777);

        Point node17 = new Point(347,1637);
        Point node18 = new Point(345,1749);
        Point node19 = new Point(453,1893);
        Point node20 = new Point(239,1879);

        Point node21 = new Point(117,1889);
        Point node22 = new Point(381,1327);
        /**
         * node23 sits two pixels right of node22 at the same y, so both are drawn at almost the
         * same spot. They still hold separate routePoints positions, 21 and 22, and removing
         * either shifts every later index.
         */
        Point node23 = new Point(383,1327);
        Point node24 = new Point(383,1173);

        Point node25 = new Point(385,929);
        Point node26 = new Point(359,739);
        Point node27 = new Point(521,591);
        Point node28 = new Point(289,537);

        Point node29 = new Point(309,361);
        Point node30 = new Point(259,265);
        Point node31 = new Point(271,145);
        Point node32 = new Point(295,63);

        /**
         * node33 is points[0] and node51 is points[18], one for each of the 19 rows in links.
         */
        Point node33 = new Point(290,80);
        /**
         * node34 is points[1], so routeCodes values and links rows count from node33 at 0. For
         * example, routeCodes value 3 refers to node36, points[3].
         */
        Point node34 = new Point(290,660);
        Point node35 = new Point(420,660);
        Point node36 = new Point(645,769);

        Point node37 = new Point(420,1130);
        Point node38 = new Point(420,1655);
        Point node39 = new Point(545,1815);
        Point node40 = new Point(255,2010);

        /**
         * From node41 (points[8]) on, x alternates between 1050 and 830. links joins each pair
         * across that gap, for example rows 8 and 9 connect node41 and node42, both at y 1545.
         */
        Point node41 = new Point(1050,1545);
        Point node42 = new Point(830,1545);
        Point node43 = new Point(1050,1290);
        Point node44 = new Point(830,1290);

        Point node45 = new Point(830,1130);
        Point node46 = new Point(1050,1030);
        Point node47 = new Point(830,1030);
        Point node48 = new Point(1050,780);

        Point node49 = new Point(830,780);
        Point node50 = new Point(1050,530);
        Point node51 = new Point(830,530);
    }

    // 전체 구조
    public static final Point[] routePoints = {
            Nodes.node01, Nodes.node02, Nodes.node03, Nodes.node04,
            Nodes.node05, Nodes.node06, Nodes.node07, Nodes.node08, Nodes.node09,
            Nodes.node10, Nodes.node11, Nodes.node12, Nodes.node13, Nodes.node14,
            Nodes.node15, Nodes.node16, Nodes.node17, Nodes.node18, Nodes.node19,
            Nodes.node20, Nodes.node21, Nodes.node22, Nodes.node23, Nodes.node24,
            Nodes.node25, Nodes.node26, Nodes.node27, Nodes.node28, Nodes.node29,
            Nodes.node30, Nodes.node31, Nodes.node32
    };

    // 경로 인덱스 목록
    public static final int[] exitIndices = { 4, 12 };

    // 인덱스가 7보다 큰지
    public static boolean isBeyondSeven(int idx) {
        // The comparison is strict: 7 gives false and 8 gives true, and negative indices give
        // false.
        return idx > 7;
    }

    /**
     * links lists each neighbour on both sides; for example, 4 lists 12 and 12 lists 4. adjacency
     * and groupIds share 13 rows, one per group index.
     */
    public IksanMap() {
        // 도면 초기화
        this.pointGroups = new Point[][]{ routePoints };

        // 좌표 통합
        this.points = new Point[] {
                Nodes.node33, Nodes.node34, Nodes.node35, Nodes.node36,
                Nodes.node37, Nodes.node38, Nodes.node39, Nodes.node40,
                Nodes.node41, Nodes.node42, Nodes.node43, Nodes.node44,
                Nodes.node45, Nodes.node46, Nodes.node47, Nodes.node48,
                Nodes.node49, Nodes.node50, Nodes.node51
        };

        // 역 이름 핀 초기화
        this.routeCodes = new int[]{ 0, 3, 6, 7, 8, 10, 13, 15, 17 };
        // labels[i] names routeCodes[i], so both arrays keep 9 entries; for example, "화장실" goes
        // with 6.
        this.labels = new String[] {
                "서측광장","역무실","화장실",
                "동측광장","북부승강장 1,2","북부승강장 3,4","북부승강장 5,6",
                "북부승강장 7,8","북부승강장 9,10"
        };

        // 인접 그래프 구축
        this.adjacency = new int[][]{
                {1}, {0,2}, {1,3}, {2,4,10},
                {3,5,6,10}, {4,10}, {4,7}, {6}, {9},
                {8,10,11}, {3,4,5,9,11}, {9,10,12}, {11}
        };

        // 그래프(링크) 구축
        this.links = new int[][]{
                {1}, {0,2}, {1,3,4}, {2}, {2,5,12},
                {4,6,7}, {5}, {5}, {9},
                {8,11}, {11}, {9,10,12}, {4,11,14},
                {14}, {12,13,16}, {16}, {14,15,18}, {18}, {16,17}
        };

        // 그룹화 리스트 구축
        this.groupIds = new int[][]{
                {3019,3020,3021},
                {3017,3018},
                {3015,3016,3022},
                {3014,3023,3024},
                {3025,3026},
                {3011,3027},
                {3028,3029},
                {3030,3031,3032},
                {3001,3002,3003},
                {3004,3005},
                {3006,3012,3013},
                {3007,3008},
                {3009,3010}
        };

        // 연결 쌍 (양방향)
        this.pairMap.put(4,12);
        // This mirrors the put above so a lookup from either end finds the other. 4 and 12 are
        // also the exitIndices and a direct link in links.
        this.pairMap.put(12,4);

        // Each id maps to the groupIds row containing it; for example, 3011 is in row 5 but 3012
        // is in row 10. Ids are not numbered by group, so change both tables together.
        codeMap.put(3001,8);
        codeMap.put(3002,8);
        codeMap.put(3003,8);
        codeMap.put(3004,9);
        codeMap.put(3005,9);
        // 3006 joins row 10 with 3012 and 3013, so group 10 is not a run of consecutive ids.
        codeMap.put(3006,10);
        codeMap.put(3007,11);
        codeMap.put(3008,11);
        codeMap.put(3009,12);
        codeMap.put(3010,12);
        codeMap.put(3011,5);
        codeMap.put(3012,10);
        codeMap.put(3013,10);
        // Ids 3014 to 3021 map to rows 3, 2, 2, 1, 1, 0, 0, 0, so the lower group rows take the
        // higher ids in this range.
        codeMap.put(3014,3);
        codeMap.put(3015,2);
        codeMap.put(3016,2);
        codeMap.put(3017,1);
        codeMap.put(3018,1);
        codeMap.put(3019,0);
        codeMap.put(3020,0);
        codeMap.put(3021,0);
        // 3022 belongs to row 2 beside 3015 and 3016, even though it sits after the row 0 ids.
        codeMap.put(3022,2);
        codeMap.put(3023,3);
        codeMap.put(3024,3);
        codeMap.put(3025,4);
        codeMap.put(3026,4);
        codeMap.put(3027,5);
        codeMap.put(3028,6);
        codeMap.put(3029,6);
        codeMap.put(3030,7);
        codeMap.put(3031,7);
        // This is the last entry. All 32 ids from 3001 to 3032 are mapped, the same count as
        // routePoints and as the ids across groupIds. Every row from 0 to 12 receives at least one
        // id, so each adjacency row can be reached from some id.
        codeMap.put(3032,7);
    }
}
