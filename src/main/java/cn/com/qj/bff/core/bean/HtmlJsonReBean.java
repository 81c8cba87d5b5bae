/*
 * Response envelope: the data constructor keeps sysRecode "success" with no msg, while the
 * two-string constructor sets code and msg and leaves dataObj null.
 */
package cn.com.qj.bff.core.bean;

/**
 * <p>类描述: 接口返回结果</p>
 */
public class HtmlJsonReBean {
	public static final String ERRORCODE = "error";
	private String sysRecode = "success";
	private String msg;
	private Object dataObj;

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String sysRecode, String msg) {
		this.sysRecode = sysRecode;
		this.msg = msg;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public String getMsg() {
		return msg;
	}

	public Object getDataObj() {
		return dataObj;
	}
}
