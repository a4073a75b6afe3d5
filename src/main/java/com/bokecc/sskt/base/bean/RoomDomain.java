/*
 * Wraps a list of CCDispatchBean entries; the setter stores the given list reference and the
 * getter hands back that same list.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 房间域名信息
 * 内容实际为list，因此仅用一个字段来存储所有内容
 *
 */
public class RoomDomain {
    public ArrayList<CCDispatchBean> dispatchBean;

    public ArrayList<CCDispatchBean> getDispatchBean() {
        return dispatchBean;
    }

    public void setDispatchBean(ArrayList<CCDispatchBean> dispatchBean) {
        this.dispatchBean = dispatchBean;
    }
}
