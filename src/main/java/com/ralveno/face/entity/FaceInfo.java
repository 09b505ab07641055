/*
 * Holds the single face image address returned by FaceBiz.getFaceInfo.
 */
package com.ralveno.face.entity;

public class FaceInfo {

    public String faceImgUrl;
}
