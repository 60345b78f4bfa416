/*
 * Holds one confirmation row: a title, a content text and an image resource id. The empty and
 * two-argument constructors leave resourceImage at 0. TransactionConfirmAdapter binds only the
 * title and the content.
 */
package vn.cyrorel.mbanking.activity.confirm;

public class ConfirmEntity {

    private String title;

    private String content;

    private int resourceImage;

    public ConfirmEntity(){
    }
    public ConfirmEntity(String title, String content, int resourceImage){
        this.title = title;
        this.content = content;
        this.resourceImage = resourceImage;
    }

    public ConfirmEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getResourceImage() {
        return resourceImage;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResourceImage(int resourceImage) {
        this.resourceImage = resourceImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
