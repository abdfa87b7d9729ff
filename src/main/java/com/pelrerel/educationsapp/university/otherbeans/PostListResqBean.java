/*
 * Response bean whose BaseRespBean payload type is a list of PostListBean items.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

public class PostListResqBean extends BaseRespBean<List<PostListBean>> {
}
