/*
 * Login data kept in the HTTP session under SpringmvcController.USER_SESSION: getUserSession reads
 * it back, checkMemquaPlat compares userPcode with the configured platform member code, and the
 * test builds one directly to sign in.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * <p>类描述: 登录用户信息</p>
 */
public class UserSession implements Serializable {
	/**
	 * Fixed so a stored session still deserializes after rebuilds that keep these fields.
	 */
	private static final long serialVersionUID = 1L;
	private String userPcode;
	private String merberCompname;
	private String userinfoParentCode;
	private String userinfoParentName;

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}
}
