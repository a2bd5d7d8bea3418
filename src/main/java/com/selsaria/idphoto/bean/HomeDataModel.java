/*
 * Receives a JSON object whose keys are the digit strings "1" to "4", each holding a list of tab
 * entries, and exposes each list through its own getter and setter.
 */
package com.selsaria.idphoto.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataModel {

        /**
         * The annotation makes Gson map the key "1" to this field, and the same holds for "2" to
         * "4" below. A key missing from the JSON leaves its field null, and keys other than these
         * four are ignored.
         */
        @SerializedName("1")
        private List<TabContentBean> tabGroup1;
        @SerializedName("2")
        private List<TabContentBean> tabGroup2;
        @SerializedName("3")
        private List<TabContentBean> tabGroup3;
        @SerializedName("4")
        private List<TabContentBean> tabGroup4;

        public List<TabContentBean> getTabGroup1() {
            return tabGroup1;
        }

        public List<TabContentBean> getTabGroup2() {
            return tabGroup2;
        }

        public List<TabContentBean> getTabGroup3() {
            return tabGroup3;
        }

        public List<TabContentBean> getTabGroup4() {
            return tabGroup4;
        }

        public void setTabGroup1(List<TabContentBean> tabGroup1) {
            this.tabGroup1 = tabGroup1;
        }

        public void setTabGroup2(List<TabContentBean> tabGroup2) {
            this.tabGroup2 = tabGroup2;
        }

        public void setTabGroup3(List<TabContentBean> tabGroup3) {
            this.tabGroup3 = tabGroup3;
        }

        public void setTabGroup4(List<TabContentBean> tabGroup4) {
            this.tabGroup4 = tabGroup4;
        }
}
