/*
 * City item for an indexed list. The list indexes by the name, read through getName so a null name
 * indexes as an empty string. The pinyin the list computes is stored in pinyin, and cityId travels
 * with the item.
 */
package com.ralveno.city.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市，按名称拼音排序索引
 */
public class CityEntity implements IndexableEntity {
    private String name;
    private String pinyin;
    public String cityId;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return getName();
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
