/*
 * Serializable tree of failure details. Each reason entry records a department, a time, a result
 * and an opinion, plus its audited items. Every nested class is also Serializable, so the whole
 * tree can be serialized together.
 */
package com.ralveno.decorate.entity;

import java.io.Serializable;
import java.util.List;

public class DecorationFailedReason implements Serializable {
    public List<ReasonDetailsBean> reasonDetails;

    public static class ReasonDetailsBean implements Serializable {
        public String department;
        public String acceptanceTime;
        public String result;
        public String opinion;
        public List<AcceptanceProjectsBean> acceptanceProjects;

        public static class AcceptanceProjectsBean implements Serializable {
            public String auditContent;
            public boolean auditMust;
        }
    }
}
