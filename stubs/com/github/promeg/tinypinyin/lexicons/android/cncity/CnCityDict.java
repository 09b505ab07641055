// Stand-in for TinyPinyin's Android city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity): the
// pinyin of Chinese city names, the Java city lexicon of the TinyPinyin jar.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

public final class CnCityDict {

    public static PinyinDict getInstance(Context context) {
        // Ignores context; the Android lexicon reads app assets.
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance();
    }
}
