package cn.com.qj.bff.domain.mpr;

/**
 * <p>类描述: 价格设置查询结果，含商品范围与用户范围</p>
 */
public class MpMpriceReDomain extends MpMpriceDomain {
}
