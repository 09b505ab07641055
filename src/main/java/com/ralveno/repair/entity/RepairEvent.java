/*
 * Carries no data; when ReportRepairFragment receives it, the fragment reloads its list.
 */
package com.ralveno.repair.entity;

public class RepairEvent {
}
