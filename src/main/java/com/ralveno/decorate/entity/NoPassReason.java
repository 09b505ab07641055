/*
 * Wraps a list of project entries whose element type is the nested ProjectListBean class.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class NoPassReason {
    public List<ProjectListBean> projectList;

    public static class ProjectListBean {
    }
}
