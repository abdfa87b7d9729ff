package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * Answer of a follow: the followed member and the follow's id.
 */
public class LikeCancalUserBean extends BaseRespBean<List<LikeCancalUserBean>> {
    private String member_id;
    private int subscribe_id;

    public String getMember_id() {
        return member_id;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }
}
