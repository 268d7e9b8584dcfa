package com.alvebex.wanlianhui.model;

public class ArticleModel {
    /**
     * HTML of the article.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
