/*
 * Shared helpers behind the price-setting endpoints: each one reads request data, works out which
 * member owns the price settings from the user session and a type string, and hands the result to
 * MpMpriceService. The type picks the owner. "plat" uses the tenant member code with the name 平台.
 * "bus" prefers the session's parent user info and falls back to the user's own code and company
 * name. "user" always uses the user's own code and name. A blank type chooses between platform and
 * user through checkMemquaPlat. Save, batch save and page query each repeat this branching, so a
 * change to ownership rules must be made in all three.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>类描述: 公用接口-价格设置公共接口</p>
 */
public class MpMpriceComCon extends SpringmvcController {   
	/**
	 * Prefix for the tags passed to logger.error, so each log entry names the helper that rejected
	 * the call.
	 */
	private static String CODE = "mpr.mpMpriceCom.con";
	@Autowired
	private MpMpriceService mpMpriceService;
	@Override
	protected String getContext() {
		return "mpMprice";
	}

	protected static String TYPE_PLAT = "plat";
	protected static String TYPE_BUS = "bus";
	protected static String TYPE_USER = "user";

	/**
	 * Only a null JSON string is rejected here. The JSON is parsed before the session is checked.
	 * A type matching none of the four branches leaves memberCode and memberName as they arrived
	 * in the JSON.
	 */
	protected HtmlJsonReBean saveMpMpriceMain(HttpServletRequest request, String mpMpriceDomainJson, String type) {
		if (null == mpMpriceDomainJson) {
			logger.error(CODE + ".saveMpMpriceMain.mpMpriceDomainJson", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		MpMpriceDomain mpMpriceDomain = (MpMpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomainJson,
				MpMpriceDomain.class);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				mpMpriceDomain.setMemberCode(getTeananMemberCode(request));
				mpMpriceDomain.setMemberName("平台");
			} else {
				mpMpriceDomain.setMemberCode(userSession.getUserPcode());
				mpMpriceDomain.setMemberName(userSession.getMerberCompname());
			}
		} else if (TYPE_PLAT.equals(type)) {
			mpMpriceDomain.setMemberCode(getTeananMemberCode(request));
			mpMpriceDomain.setMemberName("平台");
		} else if (TYPE_BUS.equals(type)) {
			if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
				mpMpriceDomain.setMemberCode(userSession.getUserinfoParentCode());
				mpMpriceDomain.setMemberName(userSession.getUserinfoParentName());
			} else {
				mpMpriceDomain.setMemberCode(userSession.getUserPcode());
				mpMpriceDomain.setMemberName(userSession.getMerberCompname());
			}
		} else if (TYPE_USER.equals(type)) {
			mpMpriceDomain.setMemberCode(userSession.getUserPcode());
			mpMpriceDomain.setMemberName(userSession.getMerberCompname());
		}
		// The tenant code always comes from the request and overwrites any tenantCode sent in the
		// JSON.
		mpMpriceDomain.setTenantCode(getTenantCode(request));
		return mpMpriceService.saveMpMprice(mpMpriceDomain);
	}
	
	/**
	 * <p>
	 * 方法描述: 批量保存价格设置
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @param mpMpriceDomainJson
	 * @param type
	 * @return
	 */
	protected HtmlJsonReBean saveMpMpriceBatchMain(HttpServletRequest request, String mpMpriceDomainJson, String type) {
		// Unlike the single save, a blank string such as "  " is rejected here before any parsing.
		// A missing session returns the message 未登录 rather than "null".
		if (StringUtils.isBlank(mpMpriceDomainJson)) {
			logger.error(CODE + ".saveMpMpriceBatchMain.mpMpriceDomainJson", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveMpMpriceBatchMain.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		List<MpMpriceDomain> mpMpriceDomains = JsonUtil.buildNormalBinder().getJsonToList(mpMpriceDomainJson,
				MpMpriceDomain.class);
		// Covers JSON that parses to no elements, for example "[]", which is reported as 数据格式错误.
		if (ListUtil.isEmpty(mpMpriceDomains)) {
			logger.error(CODE + ".saveMpMpriceBatchMain.saveMpMpriceBatchMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据格式错误");
		}

		for (MpMpriceDomain mpMpriceDomain : mpMpriceDomains) {
			// Each price and each of its conf entries gets the request's tenant code, replacing
			// whatever the client sent.
			mpMpriceDomain.setTenantCode(getTenantCode(request));
			for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()) {
				mpMpriceConfDomain.setTenantCode(getTenantCode(request));
			}
			if (StringUtils.isBlank(type)) {
				if (checkMemquaPlat(request)) {
					mpMpriceDomain.setMemberCode(getTeananMemberCode(request));
					mpMpriceDomain.setMemberName("平台");
				} else {
					mpMpriceDomain.setMemberCode(userSession.getUserPcode());
					mpMpriceDomain.setMemberName(userSession.getMerberCompname());
				}
			} else if (TYPE_PLAT.equals(type)) {
				mpMpriceDomain.setMemberCode(getTeananMemberCode(request));
				mpMpriceDomain.setMemberName("平台");
			} else if (TYPE_BUS.equals(type)) {
				if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
					mpMpriceDomain.setMemberCode(userSession.getUserinfoParentCode());
					mpMpriceDomain.setMemberName(userSession.getUserinfoParentName());
				} else {
					mpMpriceDomain.setMemberCode(userSession.getUserPcode());
					mpMpriceDomain.setMemberName(userSession.getMerberCompname());
				}
			} else if (TYPE_USER.equals(type)) {
				mpMpriceDomain.setMemberCode(userSession.getUserPcode());
				mpMpriceDomain.setMemberName(userSession.getMerberCompname());
			}
		}
		return mpMpriceService.saveMpMpriceBatch(mpMpriceDomains);
	}

	/**
	 * Returns null rather than an error bean when there is no session, so callers receive an empty
	 * body instead of ERRORCODE. Adds order and fuzzy flags to the request parameters.
	 */
	protected SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request, String type) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The memberCode entry limits the page to rows of the resolved owner. An unrecognized type
		// adds no memberCode of its own.
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				param.put("memberCode", getTeananMemberCode(request));
			} else {
				param.put("memberCode", userSession.getUserPcode());
			}
		} else if (TYPE_PLAT.equals(type)) {
			param.put("memberCode", getTeananMemberCode(request));
		} else if (TYPE_BUS.equals(type)) {
			if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
				param.put("memberCode", userSession.getUserinfoParentCode());
			} else {
				param.put("memberCode", userSession.getUserPcode());
			}
		} else if (TYPE_USER.equals(type)) {
			param.put("memberCode", userSession.getUserPcode());
		}

		return mpMpriceService.queryMpMpricePage(param);
	}

	/**
	 * dataState is the target state and oldDataState is the state the record is expected to be in.
	 * For example, openMpMpriceState passes (1, 0) to move a setting from 0 to 1. A non-numeric id
	 * makes Integer.valueOf throw NumberFormatException.
	 */
	protected HtmlJsonReBean updateMpMpriceState(String mpMpriceId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(mpMpriceId)) {
			logger.error(CODE + ".updateMpMpriceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpriceService.updateMpMpriceState(Integer.valueOf(mpMpriceId), dataState, oldDataState, null);
	}
	
	/**
	 * Turns a comma-separated id string into integers, for example "3,7" becomes [3, 7]. The
	 * caller must pass a non-null string. Spaces or empty inner segments, as in "3, 7" or "3,,7",
	 * make parseInt throw. A trailing comma, as in "3,7,", is harmless because split drops
	 * trailing empty strings.
	 */
	protected List<Integer> getMpriceIdList(String mpriceIdStr) {
		String[] idStr = mpriceIdStr.split(",");
		List<Integer> mpriceIdList = new ArrayList<Integer>();
		for (String id : idStr) {
			mpriceIdList.add(Integer.parseInt(id));
		}
		return mpriceIdList;
	}
}
