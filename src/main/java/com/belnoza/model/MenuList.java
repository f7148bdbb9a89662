/*
 * Groups payment options under titles for a menu: MenuList holds MenuGroups, and each group holds
 * its own PayOption list.
 */
package com.belnoza.model;

import java.util.List;

public class MenuList {

    public static class MenuGroup {
        public String title;
        public List<PayOption> list;

        public List<PayOption> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<PayOption> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<MenuGroup> titleList;

    /**
     * The accessor pair is named getList and setList, but the field it reads and writes is
     * titleList.
     */
    public List<MenuGroup> getList() {
        return titleList;
    }

    public void setList(List<MenuGroup> list) {
        this.titleList = list;
    }
}
