/*
 * Callback interface that hands one String result to its implementer.
 */
package com.pelrerel.commonlibs.widget.webview;

public interface StringCallback
{
    public void onResult(String result);
}
