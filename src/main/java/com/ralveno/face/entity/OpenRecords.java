/*
 * Wraps the list of OpenRecord entries returned by FaceBiz.openHistoryList.
 */
package com.ralveno.face.entity;

import java.util.List;

public class OpenRecords {

    public List<OpenRecord> records;
}
