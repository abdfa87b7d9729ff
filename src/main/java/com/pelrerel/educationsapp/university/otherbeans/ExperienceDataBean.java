/*
 * Empty bean type extending BaseBean that declares no fields or methods of its own.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseBean;

public class ExperienceDataBean extends BaseBean {
}
