/*
 * Holds the document list for a room: a host string plus two lists of document descriptors, split
 * by whether conversion is done. The fields are public, so the accessors are optional.
 */
package com.bokecc.sskt.base.doc;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomDocs implements Serializable {
    public String imgHost;// 文档服务器的概要，可以认为是文档服务器的路径
    public ArrayList<DocInfo> doneDocs;// 转换完成的文档
    public ArrayList<DocInfo> undoneDocs;// 转换未完成的文档

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<DocInfo> getDoneDocs() {
        return doneDocs;
    }

    public String getImgHost() {
        return imgHost;
    }

    public ArrayList<DocInfo> getUndoneDocs() {
        return undoneDocs;
    }

    public void setDoneDocs(ArrayList<DocInfo> doneDocs) {
        this.doneDocs = doneDocs;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public void setUndoneDocs(ArrayList<DocInfo> undoneDocs) {
        this.undoneDocs = undoneDocs;
    }
}
