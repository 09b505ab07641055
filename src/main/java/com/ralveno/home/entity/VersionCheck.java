/*
 * Version check result: version, download path, upgrade level, remarks and creation time.
 */
package com.ralveno.home.entity;

public class VersionCheck {

    public String createdTime;
    public String remarks;
    public String versionPath;
    public int upgradeLevel;
    public String version;
}
