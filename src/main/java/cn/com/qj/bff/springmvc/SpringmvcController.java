/*
 * Base for controllers: finds the signed-in UserSession and turns request parameters into a map
 * stamped with the configured tenant.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * <p>类描述: 控制器基类</p>
 */
public abstract class SpringmvcController {
	public static final String USER_SESSION = "userSession";
	protected Logger logger = LoggerFactory.getLogger(getClass());
	@Value("${bff.tenantCode}")
	private String tenantCode;
	@Value("${bff.platMemberCode}")
	private String platMemberCode;

	protected abstract String getContext();

	protected UserSession getUserSession(HttpServletRequest request) {
		// Passing false keeps a request without a session from creating one; the user is then
		// null.
		HttpSession session = request.getSession(false);
		return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
	}

	protected String getTenantCode(HttpServletRequest request) {
		// Ignores the request and returns bff.tenantCode.
		return tenantCode;
	}

	protected String getTeananMemberCode(HttpServletRequest request) {
		return platMemberCode;
	}

	protected boolean checkMemquaPlat(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// True only when someone is signed in and their userPcode equals bff.platMemberCode.
		return null != userSession && platMemberCode.equals(userSession.getUserPcode());
	}

	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Only the first value of each parameter is kept; tenantCode is put afterwards, so a
		// request's own tenantCode is replaced.
		request.getParameterMap().forEach((name, values) -> param.put(name, values[0]));
		param.put("tenantCode", getTenantCode(request));
		return param;
	}
}
