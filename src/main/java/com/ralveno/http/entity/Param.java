/*
 * One named multipart part, holding text or file content with its media type and file name.
 */
package com.ralveno.http.entity;

/**
 * multipart 的一个部分：文本（value）或文件（filePath / bytes）
 */
public class Param {
    public String key;
    public String value;
    public String filePath;
    public String mediaType;
    public byte[] bytes;
    public String fileName;
}
