/*
 * Gson model for the app-list reply: a DATA array of app entries and a MESSAGE string, each
 * reached through plain getters and setters.
 */
package com.ralvidor.speedvpn.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppList {

    @SerializedName("DATA")
    private List<DATum> data = new ArrayList<>();

    @SerializedName("MESSAGE")
    private String message;


    /**
     * Non-static inner class, so building one directly in Java needs an enclosing AppList
     * instance.
     */
    public class DATum {

        @SerializedName("ID")
        private Integer id;

        @SerializedName("Icon")
        private String icon;

        @SerializedName("Name")
        private String name;

        @SerializedName("PackageName")
        private String packageName;


        public DATum() {
        }


        public Integer getID() {
            return this.id;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getName() {
            return this.name;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public void setID(Integer id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }


    }


    public List<DATum> getDATA() {
        return this.data;
    }

    public String getMESSAGE() {
        return this.message;
    }

    public void setDATA(List<DATum> data) {
        this.data = data;
    }

    public void setMESSAGE(String message) {
        this.message = message;
    }


}
