/*
 * Another user's profile card; the response's data is the same class. It holds avatar, background,
 * name, sex, grade and signature, plus subscribe_id, chat_room_id and an is_subscribe flag.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

/**
 * Another user's card, with whether the current user follows them.
 */
public class OtherPersonalInfoRespBean extends BaseRespBean<OtherPersonalInfoRespBean> {

    /**
     * The int fields default to 0 and is_subscribe to false when the JSON omits them, because Gson
     * leaves primitives untouched.
     */
    private int subscribe_id;
    private int chat_room_id;
    private String avatar;
    private String background_img_url;
    private String username;
    private String sex;
    private String grade;
    private String signature;
    private boolean is_subscribe;

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public int getChat_room_id() {
        return chat_room_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getGrade() {
        return grade;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }
}
