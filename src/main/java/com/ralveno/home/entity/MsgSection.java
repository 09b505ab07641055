/*
 * List section that is either a header string or one MessageParent.Message, depending on which
 * constructor builds it.
 */
package com.ralveno.home.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MsgSection extends SectionEntity<MessageParent.Message> {
    public MsgSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MsgSection(MessageParent.Message message) {
        super(message);
    }
}
