/*
 * An empty subclass of BaseRespBean that adds no fields, only a distinct type.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

public class ChoseInterstedResqBean extends BaseRespBean {

}
