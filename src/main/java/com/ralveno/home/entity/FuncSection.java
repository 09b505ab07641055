/*
 * List section holding either a header string or one FuncInfo; clone copies the wrapped FuncInfo
 * too, so edits to the copy's entry leave the original untouched.
 */
package com.ralveno.home.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FuncSection extends SectionEntity<FuncInfo> implements Cloneable {
    public FuncSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FuncSection(FuncInfo funcInfo) {
        super(funcInfo);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        FuncSection clone = (FuncSection) super.clone();

        clone.t = (FuncInfo) t.clone();

        return clone;
    }
}
