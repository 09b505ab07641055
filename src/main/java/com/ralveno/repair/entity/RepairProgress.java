/*
 * One timeline step of a repair: when it happened, its title and its text.
 */
package com.ralveno.repair.entity;

public class RepairProgress  {
    // 处理时间
    public String processTime;
    // 处理标题
    public String title;
    // 处理信息
    public String info;
}
