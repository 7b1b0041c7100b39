package com.ralvidor.speedvpn.db;

/** One day's data usage as shown on the main screen: Wi-Fi, mobile and total, already formatted. */
public class DataInfo {

    private String date;
    private String wifi;
    private String mobile;
    private String total;

    public DataInfo() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
