package com.pelrerel.educationsapp.university.otherbeans;

/**
 * A picked picture: a local path or an http url.
 */
public class ChosePicturesBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
