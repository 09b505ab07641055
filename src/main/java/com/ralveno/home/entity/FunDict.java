/*
 * Wrapper that holds a list of FuncInfo entries in dictList.
 */
package com.ralveno.home.entity;

import java.util.List;

public class FunDict {

    public List<FuncInfo> dictList;
}
