/*
 * Writes the bound UserSession where getUserSession reads it and returns its userPcode.
 */
package cn.com.qj.bff.auth;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>类描述: 登录服务的替身（stubs/）：以请求参数作为登录用户存入会话，不校验密码</p>
 */
@Controller
public class LoginStubCon {
	@RequestMapping(value = "/web/login.json", name = "登录(替身)")
	@ResponseBody
	public HtmlJsonReBean login(HttpServletRequest request, UserSession userSession) {
		request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
		return new HtmlJsonReBean(userSession.getUserPcode());
	}
}
