/*
 * Response bean whose payload, given by BaseRespBean's type argument, is an Integer.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

public class VerificationCodeRequstBean extends BaseRespBean<Integer> {
}
