/*
 * Holds one beacon reading: its address, raw id, number, map coordinates, measured distance,
 * reading time and area, kept in public fields that callers read and write directly.
 */
package app.beacon;

/**
 * 비콘의 위치에 대한 클래스
 */

public class BeaconInfo {
    public String address;
    public String rawId;
    /**
     * A value of -1 means the beacon number or area is not yet known.
     */
    public int beaconNum = -1;
    public float posX;
    public float posY;
    public float distance;
    public long timestamp;
    public int area = -1;

    public BeaconInfo(String address, String rawId, int beaconNum, float posX, float posY, float distance, long timestamp, int area) {
        this.address = address;
        this.rawId = rawId;
        this.beaconNum = beaconNum;
        this.posX = posX;
        this.posY = posY;
        this.distance = distance;
        this.timestamp = timestamp;
        this.area = area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
