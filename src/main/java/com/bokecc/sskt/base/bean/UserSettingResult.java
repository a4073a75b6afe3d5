/*
 * Carries a user ID, a UserSetting and a changed string together. The setters store references as
 * given, so the UserSetting object is shared with the caller, not copied.
 */
package com.bokecc.sskt.base.bean;

public class UserSettingResult {
	public String userId;
	public UserSetting userSetting;
	public String changed;
	public String getChanged() {
		return changed;
	}
	public String getUserId() {
		return userId;
	}
	public UserSetting getUserSetting() {
		return userSetting;
	}
	public void setChanged(String changed) {
		this.changed = changed;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserSetting(UserSetting userSetting) {
		this.userSetting = userSetting;
	}
	
}
