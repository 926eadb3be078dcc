/*
 * Fills the FloorMapBase tables for a station floor with 25 groups and a 43-node graph. Group
 * codes from two ranges, 12xxx and 13xxx, map through codeMap to rows of groupIds, and adjacency
 * joins those groups. points and links give each node a position and its neighbours. The 18
 * single-neighbour nodes are exactly the destinations in routeCodes, labelled by position, while
 * pairMap joins node 0 with 30 and node 14 with 37. Static helpers classify numbers: zoneOf and
 * isValidLevel over 0..15, and isSpecialNode over the same four nodes as pairMap.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * Floor data for one station, kept as parallel tables: group tables (groupIds, adjacency, codeMap)
 * indexed 0..24, and node tables (points, links, specialNodes, pairMap) indexed 0..42.
 */
public class ChungrywangriMap extends FloorMapBase {

    //고정된 노드들간의 연관성
    public static final int specialNodes[] = {
            0,
            14,
            30,
            37
    };

    // 코드 0~4는 2, 5~15는 1, 그 외는 0
    public static int zoneOf(int node) {
        // zoneOf returns 0 exactly when isValidLevel is false, so 0 also covers out-of-range
        // codes. For example, -1 and 16 both give 0.
        if (node >= 0 && node <= 4)  return 2;
        // 5..15 form zone 1, so together with the line above, zoneOf(4) is 2, zoneOf(5) is 1 and
        // zoneOf(15) is 1.
        if (node >= 5 && node <= 15) return 1;
        return 0;
    }

    // 지원 범위 [0..15]
    public static boolean isValidLevel(int node) {
        // Bounds must stay in step with the two bands in zoneOf.
        return node >= 0 && node <= 15;
    }

    //연관성을 가지고 있는 고정된 노드인지 판단
    public static boolean isSpecialNode(int node)
    {
        // Linear scan over four entries. The set must match the keys put into pairMap in the
        // constructor.
        for(int i = 0; i<specialNodes.length; i++)
        {
            // The first match returns at once, so a duplicate in specialNodes would not change the
            // result.
            if(node == specialNodes[i])
            {
                return true;
            }
        }

        // Any node not listed, including negative or out-of-range ids, gives false.
        return false;
    }

    /**
     * Every table is positional and they must agree in length: 25 rows for groupIds and adjacency,
     * 43 for points and links, and 18 for routeCodes and labels. Declaring specialNodes final
     * fixes only the array reference, not its four elements.
     */
    public ChungrywangriMap() {
        // codeMap and pairMap are not created here, so they must already exist when the base
        // constructor returns.
        super();
        // Level 2 falls in zoneOf's 0..4 band, which is zone 2.
        level = 2;
        // The static arrays themselves are stored, not copies, so every instance shares them. Line
        // one holds point01..point20 (20 points) and line two holds point21..point60 (40 points).
        pointGroups = new Point[][] {lineOnePoints, lineTwoPoints};

        // Row i is group i, and codeMap sends each code back to that row. For example, 13024 sits
        // in row 16 and codeMap maps 13024 to 16, so a new code needs an entry in both.
        groupIds = new int[][]{
                {13033, 13034, 13035}, {13031, 13032}, {13028, 13029, 13030}, {13026, 13027},
                {13021, 13022}, {13017, 13018, 13019}, {13015, 13020, 13023}, {13016}, {13014, 13039, 13040},
                {13011, 13012, 13013}, {13010}, {13036, 13037, 13038}, {13005, 13009}, {13006, 13007, 13008},
                {13002, 13003, 13004}, {13001}, {13024, 13025}, {12018, 12019, 12020}, {12015, 12016},
                {12013, 12014, 12017}, {12011, 12012}, {12003, 12010}, {12001, 12002},
                {12006, 12007, 12008, 12009},
                {12004, 12005}
        };
        // One row per group (25 rows), listed symmetrically: if i lists j, then j lists i. Groups
        // 16..24 (the 12xxx codes) join groups 0..15 only through the edges 3-16 and 8-22.
        adjacency = new int[][] {
                {1,2},
                {0,2,4,5},
                {0,1,3},
                {2,4,6,16},
                {1,3,5,6,7},
                {1,4,7,10},
                {3,4,8},
                {4,5,9},
                {6,9,11, 22},
                {7,8,10,11,12},
                {5,9},
                {8,9},
                {9,13,14},
                {12,14},
                {12,13,15},
                {14},
                {3,17},
                {16,18,19},
                {17,19},
                {17,18,20},
                {19,21,23},
                {20,22,23},
                {8,21},
                {20,21,24},
            {23}
        };

        // The array index is the node id used by links, specialNodes and pairMap, so there are 43
        // nodes (point61..point103). Paired nodes line up on one row: node 0 is (250,760) and node
        // 30 is (920,760), while node 14 is (690,1320) and node 37 is (920,1320).
        points = new Point[]{
                PointTable.point61, PointTable.point62, PointTable.point63, PointTable.point64,    PointTable.point65, PointTable.point66,
                PointTable.point67, PointTable.point68, PointTable.point69, PointTable.point70,    PointTable.point71, PointTable.point72,
                PointTable.point73, PointTable.point74, PointTable.point75, PointTable.point76,    PointTable.point77, PointTable.point78,
                PointTable.point79, PointTable.point80, PointTable.point81, PointTable.point82,    PointTable.point83, PointTable.point84,
                PointTable.point85, PointTable.point86, PointTable.point87, PointTable.point88,    PointTable.point89, PointTable.point90,
                PointTable.point91, PointTable.point92, PointTable.point93, PointTable.point94,    PointTable.point95, PointTable.point96,
                PointTable.point97, PointTable.point98, PointTable.point99, PointTable.point100,   PointTable.point101,PointTable.point102,
                PointTable.point103
        };

        // Eighteen entries, matched to labels by index. Every value lies in the node range 0..42.
        routeCodes = new int[]{26, 25, 24, 18, 41, 9, 10,
                8, 15, 2, 36, 1, 32, 16, 34, 28, 40, 27};

        // Order must stay aligned with routeCodes, since the two arrays are paired only by
        // position.
        labels = new String[]{"역광장(1번출입구)",
                "지하청량리E/V(1번출입구)",
                "롯데백화점(1번출입구)",
                "선상광장(2번출입구)", "3번출입구",
                "전철승강장 1,2", "전철승강장 1,2(E/V)",
                "전철승강장 3,4", "전철승강장 3,4(E/V)",
                "열차승강장 6", "열차승강장 6(E/V)",
                "열차승강장 7,8", "열차승강장 7,8(E/V)", "수유실",
                "롯데백화점(내부연결)", "매표소",
                "화장실(북)", "화장실(남)"};

        // One row per node (43 rows), listed in both directions. Each pairMap pair is also a
        // direct link here: 0 with 30, and 14 with 37.
        links = new int[][] {
                {3,30},{3},{4},{0,1,4}, {2,3,5},{4,6,14},
                {5,7,8},{6,9},{6},{7},{12},{12,13,15},{10,11},
                {11,14},{5,13,37},{11},{17},{16,19,30,42},{19},
                {17,18,20,33},{19,21,37},{20,22,38},{21,23,24,26},
                {22,25},{22},{23},{22},{29},{29},{27,28,30,42},{0,17,29,31},
                {30,32,33},{31},{19,31,34,35},{33},{33,36,37},
                {35},{14,20,35,38},{21,37,39},{38,40},{39},{42},{17,29,41}
    };

        // The 12xxx codes map to groups 17..24. Each value must be the groupIds row that contains
        // the code.
        codeMap.put(12001, 22);
        // Group 22 is the 12xxx group that adjacency joins back to group 8.
        codeMap.put(12002, 22);
        codeMap.put(12003, 21);
        // Group 24 lists only 23 in adjacency, so 12004 and 12005 sit in a dead-end group.
        codeMap.put(12004, 24);
        codeMap.put(12005, 24);
        // 12006..12009 all go to group 23, the only four-code group in rows 17..24.
        codeMap.put(12006, 23);
        codeMap.put(12007, 23);
        codeMap.put(12008, 23);
        codeMap.put(12009, 23);
        // 12010 goes back to group 21 with 12003, apart from its numeric neighbours 12009 (group
        // 23) and 12011 (group 20).
        codeMap.put(12010, 21);
        codeMap.put(12011, 20);
        codeMap.put(12012, 20);
        codeMap.put(12013, 19);
        codeMap.put(12014, 19);
        codeMap.put(12015, 18);
        codeMap.put(12016, 18);
        // 12017 joins 12013 and 12014 in group 19, not 12015 and 12016 in group 18.
        codeMap.put(12017, 19);
        codeMap.put(12018, 17);
        codeMap.put(12019, 17);
        codeMap.put(12020, 17);

        // The 13xxx codes map to groups 0..16. Several codes share one group, for example 13015,
        // 13020 and 13023 all map to 6.
        codeMap.put(13001, 15);
        // 13001 alone fills group 15. That group's only neighbour in adjacency is 14, where
        // 13002..13004 go.
        codeMap.put(13002, 14);
        codeMap.put(13003, 14);
        codeMap.put(13004, 14);
        // 13005 and 13009 go to group 12, while 13006..13008 between them go to group 13.
        codeMap.put(13005, 12);
        codeMap.put(13006, 13);
        codeMap.put(13007, 13);
        codeMap.put(13008, 13);
        codeMap.put(13009, 12);
        // 13010 is the only code in group 10. The same holds for 13001 in group 15 and 13016 in
        // group 7.
        codeMap.put(13010, 10);
        codeMap.put(13011, 9);
        codeMap.put(13012, 9);
        codeMap.put(13013, 9);
        codeMap.put(13014, 8);
        codeMap.put(13015, 6);
        codeMap.put(13016, 7);
        codeMap.put(13017, 5);
        codeMap.put(13018, 5);
        codeMap.put(13019, 5);
        codeMap.put(13020, 6);
        codeMap.put(13021, 4);
        codeMap.put(13022, 4);
        codeMap.put(13023, 6);
        // 13024 and 13025 form group 16. That is a 13xxx group, yet adjacency places it next to 3
        // and 17, so it links the two code ranges.
        codeMap.put(13024, 16);
        codeMap.put(13025, 16);
        codeMap.put(13026, 3);
        codeMap.put(13027, 3);
        codeMap.put(13028, 2);
        codeMap.put(13029, 2);
        codeMap.put(13030, 2);
        codeMap.put(13031, 1);
        codeMap.put(13032, 1);
        codeMap.put(13033, 0);
        codeMap.put(13034, 0);
        codeMap.put(13035, 0);
        // 13036..13038 go to group 11, and 13039 and 13040 return to group 8 with 13014.
        codeMap.put(13036, 11);
        codeMap.put(13037, 11);
        codeMap.put(13038, 11);
        codeMap.put(13039, 8);
        codeMap.put(13040, 8);

        // Each pair is stored both ways so a lookup works from either end. The keys must equal
        // specialNodes.
        pairMap.put(  0,  30);
        pairMap.put( 30,   0);
        // None of the four keys appears in routeCodes. Node 0 has two neighbours in links, and
        // nodes 14, 30 and 37 have three or four.
        pairMap.put( 14,  37);
        pairMap.put( 37,  14);
    }


    //**********************************************************************************************
    //* 인터페이스 이름 : PointTable
    //* 설    명 : 노드 좌표 테이블
    //**********************************************************************************************
    public interface PointTable
    {
        /**
         * Interface fields are implicitly public static final, but each Point is a mutable object
         * shared by every array that lists it. point01..point60 feed pointGroups, and
         * point61..point103 feed the node points.
         */
        public Point point59 = 	new Point(641, 1203); public Point point58 = 	new Point(547, 1493); public Point point57 = 	new Point(545, 1713);
        public Point point56 = 	new Point(703, 1475); public Point point55 = 	new Point(1289, 149); public Point point54 = 	new Point(1127, 173);
        public Point point53 = 	new Point(1255, 235); public Point point52 = 	new Point(1321, 615); public Point point51 = 	new Point(1231, 777);
        public Point point50 = 	new Point(1021, 407); public Point point49 = 	new Point(845, 409); public Point point48 = 	new Point(871, 543);
        public Point point47 = 	new Point(929, 635); public Point point46 = 	new Point(841, 663); public Point point45 = 	new Point(637, 663);
        public Point point44 = 	new Point(569, 789); public Point point43 = 	new Point(771, 907); public Point point42 = 	new Point(939, 873);
        public Point point41 = 	new Point(935, 921); public Point point40 = 	new Point(689, 1003); public Point point39 = 	new Point(1313, 953);
        public Point point38 = 	new Point(1339, 1069); public Point point37 = 	new Point(1275, 1195); public Point point36 = 	new Point(961, 1205);
        public Point point35 = 	new Point(769, 1141); public Point point34 = 	new Point(705, 1203); public Point point33 = 	new Point(791, 1423);
        public Point point32 = 	new Point(953, 1403); public Point point31 = 	new Point(951, 1445); public Point point30 = 	new Point(1217, 1459);
        public Point point29 = 	new Point(879, 1569); public Point point28 = 	new Point(737, 1727); public Point point27 = 	new Point(885, 1735);
        public Point point26 = 	new Point(989, 1771); public Point point25 = 	new Point(1017, 1661); public Point point24 = 	new Point(1227, 1809);
        public Point point23 = 	new Point(1005, 1857); public Point point22 = 	new Point(1283, 1907); public Point point21 = 	new Point(1293, 2345);
        public Point point20 = 	new Point(509, 790); public Point point19 = 	new Point(451, 730); public Point point18 = 	new Point(405, 860);
        public Point point17 = 	new Point(331, 892); public Point point16 = 	new Point(337, 734); public Point point15 = 	new Point(215, 736);
        public Point point14 = 	new Point(167, 896); public Point point13 = 	new Point(257, 976); public Point point12 = 	new Point(331, 1190);
        public Point point11 = 	new Point(169, 1194); public Point point10 = 	new Point(335, 1324); public Point point09 = 	new Point(173, 1448);
        public Point point08 = 	new Point(273, 1376); public Point point07 = 	new Point(333, 1446); public Point point06 = 	new Point(251, 1546);
        /**
         * point01, point02, point03 and point60 are declared out of numeric order. Each
         * initializer builds its own Point, so the order of declaration changes no value.
         */
        public Point point05 = 	new Point(173, 1690); public Point point04 = 	new Point(333, 1692); public Point point01 = 	new Point(509, 1193);
        public Point point02 = 	new Point(445, 1308); public Point point03 = 	new Point(411, 1224);  public Point point60 =  new Point(555, 1317);
        /**
         * From point61 on, the node points sit on shared lines. Nodes 0 and 3..7 all have x 250.
         * Node 1 at (125, 900) and node 2 at (125, 1190) each link to the node on x 250 with the
         * same y: node 3 at (250, 900) and node 4 at (250, 1190).
         */
        public Point point61 = 	new Point(250, 760); public	Point point62 =	new Point(125, 900); public Point point63 = 	new Point(125, 1190);
        public Point point64 = 	new Point(250, 900); public Point point65 = 	new Point(250, 1190); public Point point66 = 	new Point(250, 1320);
        public Point point67 = 	new Point(250, 1450); public Point point68 = 	new Point(250, 1685); public Point point69 = 	new Point(125, 1450);
        public Point point70 = 	new Point(125, 1685); public Point point71 = 	new Point(510, 1720); public Point point72 = 	new Point(555, 1450);
        public Point point73 = 	new Point(555, 1720); public Point point74 = 	new Point(690, 1450); public Point point75 = 	new Point(690, 1320);
        public Point point76 = 	new Point(510, 1450); public Point point77 = 	new Point(1270, 760); public Point point78 = 	new Point(1200, 760);
        public Point point79 = 	new Point(1350, 1040); public Point point80 = 	new Point(1200, 1040); public Point point81 = 	new Point(1200, 1320);
        public Point point82 = 	new Point(1200, 1720); public Point point83 = 	new Point(1200, 2010); public Point point84 = 	new Point(1350, 2010);
        public Point point85 = 	new Point(855, 2010); public Point point86 = 	new Point(1350, 2270); public Point point87 = 	new Point(1200, 2440);
        /**
         * point88 is node 27 and point89 is node 28. Both are route endpoints whose only neighbour
         * is node 29 at point90 (920, 560).
         */
        public Point point88 = 	new Point(920, 410); public Point point89 = 	new Point(860, 560); public Point point90 = 	new Point(920, 560);
        public Point point91 = 	new Point(920, 760); public Point point92 = 	new Point(920, 880); public Point point93 = 	new Point(690, 880);
        public Point point94 = 	new Point(920, 1040); public Point point95 = 	new Point(690, 1040); public Point point96 = 	new Point(920, 1200);
        public Point point97 = 	new Point(690, 1200); public Point point98 = 	new Point(920, 1320); public Point point99 = 	new Point(920, 1720);
        /**
         * point102 is node 41, a route endpoint. Its only neighbour is node 42 at point103, on the
         * same x 1200.
         */
        public Point point100 = new Point(775, 1720); public Point point101 = new Point(775, 1750); public Point point102 = new Point(1200, 140);
        /**
         * point103 is node 42, the last node point. It shares x 1200 with node 17 (point78) and y
         * 560 with node 29 (point90), which are its other two neighbours.
         */
        public Point point103 = new Point(1200, 560);
    }

    /**
     * Exactly the 20 points point01..point20, in this order.
     */
    public static final Point[] lineOnePoints = new Point[]
    {
        PointTable.point01, PointTable.point02, PointTable.point03, PointTable.point04,
        PointTable.point05, PointTable.point06, PointTable.point07, PointTable.point08,
        PointTable.point09, PointTable.point10, PointTable.point11, PointTable.point12,
        PointTable.point13, PointTable.point14, PointTable.point15, PointTable.point16,
        PointTable.point17, PointTable.point18, PointTable.point19, PointTable.point20
    };

    /**
     * Exactly the 40 points point21..point60, in this order.
     */
    public static final Point[] lineTwoPoints = new Point[]
    {
        PointTable.point21, PointTable.point22, PointTable.point23, PointTable.point24,
        PointTable.point25, PointTable.point26, PointTable.point27, PointTable.point28,
        PointTable.point29, PointTable.point30, PointTable.point31, PointTable.point32,
        PointTable.point33, PointTable.point34, PointTable.point35, PointTable.point36,
        PointTable.point37, PointTable.point38, PointTable.point39, PointTable.point40,
        PointTable.point41, PointTable.point42, PointTable.point43, PointTable.point44,
        PointTable.point45, PointTable.point46, PointTable.point47, PointTable.point48,
        PointTable.point49, PointTable.point50, PointTable.point51, PointTable.point52,
        PointTable.point53, PointTable.point54, PointTable.point55, PointTable.point56,
        PointTable.point57, PointTable.point58, PointTable.point59, PointTable.point60
    };
}
