/*
 * Wraps a list of Community entries held under projectList.
 */
package com.ralveno.login.entity;

import java.util.List;

public class CommunityRoot {
    public List<Community> projectList;
}
