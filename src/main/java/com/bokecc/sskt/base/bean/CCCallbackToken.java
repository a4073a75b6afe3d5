/*
 * Holds three strings, chat host, template info and token, each with a getter and setter and no
 * checks. templateInfo is stored as text and is not parsed here.
 */
package com.bokecc.sskt.base.bean;

public class CCCallbackToken {

    public String chatHost;
    public String templateInfo;
    public String token;

    public String getChatHost() {
        return chatHost;
    }

    public String getTemplateInfo() {
        return templateInfo;
    }

    public String getToken() {
        return token;
    }

    public void setChatHost(String chatHost) {
        this.chatHost = chatHost;
    }

    public void setTemplateInfo(String templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
