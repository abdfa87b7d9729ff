/*
 * Gson model of the logged-in user, built on BaseRespBean<UserInfo> so the login answer's data
 * parses into a second UserInfo that getData returns. Profile fields map by name to JSON keys, and
 * only register_status and sHowInterested can be changed after parsing.
 */
package com.pelrerel.commonlibs.bean;

import java.io.Serializable;

/**
 * The logged-in user; the login answer carries it as data.
 */
public class UserInfo extends BaseRespBean<UserInfo> {
    private int id;
    private String access_token;
    /**
     * "step_2" or "complete"; anything else means the person info is still to fill.
     */
    private String register_status;
    /**
     * Has a setter but no getter in this class.
     */
    private boolean sHowInterested;
    private University1Bean university1;
    private University1Bean university2;
    private String avatar;
    private String username;
    private String signature;
    private String background_img_url;
    private int fans;
    private int subscribes;

    public int getId() {
        return id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRegister_status() {
        return register_status;
    }

    /**
     * Lets callers move the registration stage on locally, for example to "complete", without a
     * new server answer.
     */
    public void setRegister_status(String register_status) {
        this.register_status = register_status;
    }

    public void setSHowInterested(boolean sHowInterested) {
        this.sHowInterested = sHowInterested;
    }

    public University1Bean getUniversity1() {
        return university1;
    }

    public University1Bean getUniversity2() {
        return university2;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getSignature() {
        return signature;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public int getFans() {
        return fans;
    }

    public int getSubscribes() {
        return subscribes;
    }

    /**
     * One type serves both university1 and university2; each holds an id, name, image address and
     * rank, read-only after parsing.
     */
    public static class University1Bean implements Serializable {
        private int id;
        private String name;
        private String img_url;
        private int rank;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getRank() {
            return rank;
        }
    }
}
