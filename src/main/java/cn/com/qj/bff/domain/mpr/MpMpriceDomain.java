/*
 * A price setting with its goods rows and member rows: insertMpMprice stores it in mp_mprice and
 * copies its new key into every child before inserting them, and queryMpMpricePage fills the two
 * lists from their tables.
 */
package cn.com.qj.bff.domain.mpr;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述: 价格设置</p>
 */
public class MpMpriceDomain {
	private Integer mpMpriceId;
	private String mpriceName;
	/**
	 * Owner code; queryMpMpricePage matches it exactly together with tenantCode.
	 */
	private String memberCode;
	private String memberName;
	private String tenantCode;
	/**
	 * Overwritten with 0 on every insert; the state calls move it only from an expected old value.
	 */
	private Integer dataState;
	/**
	 * Starts empty so a JSON body without this list still inserts; insertMpMprice loops over it
	 * directly, so it must not be set to null.
	 */
	private List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<MpMpriceConfDomain>();
	private List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();

	public Integer getMpMpriceId() {
		return mpMpriceId;
	}

	public void setMpMpriceId(Integer mpMpriceId) {
		this.mpMpriceId = mpMpriceId;
	}

	public String getMpriceName() {
		return mpriceName;
	}

	public void setMpriceName(String mpriceName) {
		this.mpriceName = mpriceName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {
		return mpMpriceConfDomainList;
	}

	public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
		this.mpMpriceConfDomainList = mpMpriceConfDomainList;
	}

	public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {
		return mpMpriceMemDomainList;
	}

	public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
		this.mpMpriceMemDomainList = mpMpriceMemDomainList;
	}
}
