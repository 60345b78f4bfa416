/*
 * Menu tree node with two language labels and optional child nodes.
 */
package vn.cyrorel.mbanking.model;

import java.util.ArrayList;

public class MenuLeftItem {
    public int id;
    public int idParent;
    public int resIcon;
    public String enContent;
    public String viContent;
    public boolean hasChild;
    public boolean hasSeperate;
    public ArrayList<MenuLeftItem> childs;

    /**
     * Returns viContent only for the exact, case-sensitive "vi"; "VI", "en" or anything else gives
     * enContent, and a null language throws NullPointerException.
     */
    public String getContent(String language) {
        return language.equals("vi") ? this.viContent : this.enContent;
    }
}
