/*
 * List of selectable tags, each with text, a code and an isSelect flag.
 */
package com.ralveno.home.entity;

import java.util.List;

public class EvaluateDict {

    public List<Dict> dictList;

    public static class Dict {

        public String text;
        public String code;
        public boolean isSelect;
    }
}
