package app.device.model;

/**
 * One collected snapshot of the device, stored in the device_info table until it is reported.
 * digest is the MD5 of all the other values and identifies the snapshot.
 */
public class DeviceRecord {
    public String packageName;
    public String oaid;
    public String imei;
    public String imsi;
    public String iccid;
    public String macAddress;
    public String appPlatform;
    public String model;
    public String brand;
    public String device;
    public String osVersion;
    public String romVersion;
    public int deviceHeight;
    public int deviceWidth;
    public String memorySize;
    public String digest;
}
