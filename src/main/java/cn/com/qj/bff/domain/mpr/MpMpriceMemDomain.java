/*
 * A member row of a price setting in mp_mprice_mem, tied to its parent by mpMpriceId, which the
 * service sets from the parent's generated key.
 */
package cn.com.qj.bff.domain.mpr;

/**
 * <p>类描述: 价格设置用户范围</p>
 */
public class MpMpriceMemDomain {
	/**
	 * Generated on insert; the test reads it back from a query to delete one row.
	 */
	private Integer mpMpriceMemId;
	private Integer mpMpriceId;
	private String memberCode;
	private String memberName;

	public Integer getMpMpriceMemId() {
		return mpMpriceMemId;
	}

	public void setMpMpriceMemId(Integer mpMpriceMemId) {
		this.mpMpriceMemId = mpMpriceMemId;
	}

	public Integer getMpMpriceId() {
		return mpMpriceId;
	}

	public void setMpMpriceId(Integer mpMpriceId) {
		this.mpMpriceId = mpMpriceId;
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
}
