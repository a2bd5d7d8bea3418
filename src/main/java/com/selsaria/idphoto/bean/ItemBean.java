/*
 * Carries a title, a template name and a template image URL for one item, all set together by the
 * constructor and changeable later through setters.
 */
package com.selsaria.idphoto.bean;

public class ItemBean {

    private String title;//证件照标题

    /**
     * This field and templateName are package-private, so other classes in this package can read
     * or write them without going through the accessors.
     */
    String templateImgUrl;//证件照图片

    public ItemBean(String title, String templateName, String templateImgUrl) {
        this.title = title;
        this.templateName = templateName;
        this.templateImgUrl = templateImgUrl;
    }

    String templateName;//证件照模板名称

    public String getTemplateImgUrl() {
        return templateImgUrl;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTitle() {
        return title;
    }

    public void setTemplateImgUrl(String templateImgUrl) {
        this.templateImgUrl = templateImgUrl;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
