/*
 * Serializable holder of a decoration application form; ApplyBottomView gets one from
 * DecorateApplyActivity and sets reapply or isChange on it before submitting it or passing it to
 * the notice page.
 */
package com.ralveno.decorate.entity;

import java.io.Serializable;

public class AddDecorationInfo implements Serializable {

    public String decorationId;
    public String dcrCompanyId;
    public String dcrStartTime;
    public String dcrEndTime;
    public String roomId;
    public String userOrgName;
    public String contractFiles;
    public boolean isDraft;
    public boolean reapply;
    public boolean isChange;
}
