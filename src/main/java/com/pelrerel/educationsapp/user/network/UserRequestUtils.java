/*
 * Subclass of RequestUtils that adds only a TAG string.
 */
package com.pelrerel.educationsapp.user.network;

import com.pelrerel.educationsapp.common.network.RequestUtils;

public class UserRequestUtils extends RequestUtils {
    private static String TAG = "UserRequestUtils";


}
