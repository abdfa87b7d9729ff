/*
 * The parse type for the update check, with every field inherited from BaseRespBean.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

public class VersionRespBean extends BaseRespBean {

}
