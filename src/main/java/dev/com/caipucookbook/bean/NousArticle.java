/*
 * Plain data for a health article's full text: id, title, icon, body, HTML content and a favourite
 * flag. It has only getters and setters and, unlike Nous, cannot be parceled.
 */
package dev.com.caipucookbook.bean;

/**
 * Plain holder for a health article's full text.
 */
public class NousArticle {
    // 文章id
    private String articleid;
    // 标题
    private String title;
    // 图标
    private String img;
    // 正文
    private String content;
    // 网页内容
    private String html;
    // 是否收藏
    private int isFav;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * isFav is an int whose values are not named in this class. A new object reads 0 until it is
     * set.
     */
    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
