/*
 * Template description parsed from a JSON object: a type, a name, a description and three
 * page-load addresses, all kept as strings. After construction the setters can replace any of
 * them.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板信息
 */
public class TemplateInfo {

    /**
     * 类型
     */
    public String type;

    /**
     * 名称
     */
    public String name;

    /**
     * 描述
     */
    public String description;

    /**
     * pdf加载地址
     */
    public String pdfView;

    /**
     * 聊天页面加载地址
     */
    public String chatView;

    /**
     * 问答页面加载地址
     */
    public String qaView;

    /**
     * Reads every key with getString, so a missing key makes org.json throw JSONException and no
     * object is built. All six keys, type, name, desc, pdfView, chatView and qaView, must be
     * present.
     */
    public TemplateInfo(JSONObject json) throws JSONException {
        this.type = json.getString("type");
        this.name = json.getString("name");
        // The JSON key here is desc, not description, so the field name and the key differ.
        this.description = json.getString("desc");
        pdfView = json.getString("pdfView");
        chatView = json.getString("chatView");
        qaView = json.getString("qaView");
    }

    public String getChatView() {
        return chatView;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPdfView() {
        return pdfView;
    }

    public String getQaView() {
        return qaView;
    }

    public String getType() {
        return type;
    }

    public void setChatView(String chatView) {
        this.chatView = chatView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdfView(String pdfView) {
        this.pdfView = pdfView;
    }

    public void setQaView(String qaView) {
        this.qaView = qaView;
    }

    public void setType(String type) {
        this.type = type;
    }
}
