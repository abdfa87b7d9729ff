/*
 * Wraps an HTML body fragment in a full page and loads it into a WebView. The page sets a mobile
 * viewport and styles that shrink images, make tables scroll sideways and reduce table text size.
 */
package com.pelrerel.educationsapp.common.utils;

import android.text.TextUtils;
import android.webkit.WebView;

public class Webutils {

    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=no'> <style>img{max-width: 90%!important; height:auto;}</style>" + "<style>table{max-width: 100%!important; width:100%!important; height:auto;  display:flex!important;  width:100%!important;  flex-direction:column!important;  overflow-x: scroll!important;}</style>" + "" + "<style>tr td p span{  font-size:12px!important;}p{onselectstart = 'return false'}</style>"
                + "</head><body>";

        String foot = "</body>" +
                "</html>";

        return head + getHtmlok(bodyHTML) + foot;
    }

    private static String getHtmlok(String html) {
        //含双引号时，把属性值两侧的单引号统一替换为双引号
        if (html.contains("\"")) {
            // Turns ='value' into ="value" when the value contains no quotes or angle brackets, so
            // src='a.png' becomes src="a.png". HTML that contains no double quote is returned
            // unchanged.
            html = html.replaceAll("(=\\s*)'([^'\"<>]*)'", "$1\"$2\"");
        }
        return html;
    }

    /***
     * webView加载HTML
     * @param pWebView
     * @param pHtmlData
     */
    public static void webLoadData(WebView pWebView, String pHtmlData) {
        // A null WebView or empty content loads nothing and leaves the previous page in place.
        if (pWebView == null || TextUtils.isEmpty(pHtmlData))
            return;

        String html = getHtmlData(pHtmlData);
        // A null base URL gives the page no site against which relative image or link paths can
        // resolve.
        pWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

}
