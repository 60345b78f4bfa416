/*
 * Wraps one content string. getContent swaps a null for "" and stores it, so after that read the
 * field stays non-null unless setContent passes null again.
 */
package vn.cyrorel.mbanking.model;

public class ContentModel {
    public String content;

    public ContentModel(String content) {
        this.content = content;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
