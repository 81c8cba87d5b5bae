/*
 * A goods row of a price setting in mp_mprice_conf, written and read by bean-property mapping, so
 * each field must match a column of that table in camel case.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;

/**
 * <p>类描述: 价格设置商品范围</p>
 */
public class MpMpriceConfDomain {
	/**
	 * Generated by the database and filled only on rows read back; inserts leave it null.
	 */
	private Integer mpMpriceConfId;
	/**
	 * Set by the service to the parent's new key.
	 */
	private Integer mpMpriceId;
	private String goodsCode;
	private BigDecimal mpricePrice;
	private String tenantCode;

	public Integer getMpMpriceConfId() {
		return mpMpriceConfId;
	}

	public void setMpMpriceConfId(Integer mpMpriceConfId) {
		this.mpMpriceConfId = mpMpriceConfId;
	}

	public Integer getMpMpriceId() {
		return mpMpriceId;
	}

	public void setMpMpriceId(Integer mpMpriceId) {
		this.mpMpriceId = mpMpriceId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
