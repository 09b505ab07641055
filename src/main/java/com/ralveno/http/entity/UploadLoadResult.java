/*
 * Plain fields of an upload result, handed to CommonBiz.CallBack.success.
 */
package com.ralveno.http.entity;

public class UploadLoadResult {
    public String code;
    public String msg;
    public String url;
    public String mediaId;
}
