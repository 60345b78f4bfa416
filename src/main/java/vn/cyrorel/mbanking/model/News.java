/*
 * Serializable news item with private fields behind getters and setters and a no-argument
 * constructor, so instances start empty and are filled through setters. Without a declared
 * serialVersionUID, Java derives one from the class shape, so changing fields breaks reading older
 * serialized copies.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class News implements Serializable {

    private String id;
    private String parentId;
    private String title;
    private String datetime;
    private String funcSrc;
    private String imageUrl;
    private String content;
    /**
     * Follows bean naming, with isReaded() reading the field and setReaded writing it; a new
     * instance reads false.
     */
    private boolean isReaded;

    public News() {
    }


    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFuncSrc() {
        return funcSrc;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFuncSrc(String funcSrc) {
        this.funcSrc = funcSrc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists every field except funcSrc, otherwise in declaration order, quoting string values, so
     * a null title prints as title='null'.
     */
    @Override
    public java.lang.String toString() {
        return "News{" +
                "id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", title='" + title + '\'' +
                ", datetime='" + datetime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", content='" + content + '\'' +
                ", isReaded=" + isReaded +
                '}';
    }
}
