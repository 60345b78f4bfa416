/*
 * Holds a title and, when read, turns <c> markers into colored font tags.
 */
package vn.cyrorel.mbanking.model;

public class TitleModel {
    public String title;

    public TitleModel(String title){
        this.title = title;
    }

    public String getTitle() {
        if(null == title){
            title = "";
        }

        // "Pay <c>now</c>" returns "Pay <font color=\"#F58220\">now</font>"; a null title becomes
        // and stays "".
        return title.replace("<c>", "<font color=\"#F58220\">").replace("</c>", "</font>");
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
