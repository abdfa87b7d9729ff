/*
 * One downloadable tribe file row; the response's data is a list of the same class. Each row
 * carries its own id and a separate attachment_id, size and date as display strings, a download
 * count and a type string.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A downloadable file row; the response holds a list of them.
 */
public class TribeFileListBean extends BaseRespBean<List<TribeFileListBean>> {

    private int id;
    private String name;
    private String ext_img;
    private String size;
    private int downloads;
    private String display_at;
    private String type;
    /**
     * Distinct from id. Both default to 0 when absent from the JSON.
     */
    private int attachment_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExt_img() {
        return ext_img;
    }

    public String getSize() {
        return size;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getDisplay_at() {
        return display_at;
    }

    public String getType() {
        return type;
    }

    public int getAttachment_id() {
        return attachment_id;
    }
}
