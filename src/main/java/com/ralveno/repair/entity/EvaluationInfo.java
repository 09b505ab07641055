/*
 * Holds an evaluation's text, point level and images, all as strings.
 */
package com.ralveno.repair.entity;

public class EvaluationInfo {
    public String info;
    public String pointLevel;
    public String images;
}
