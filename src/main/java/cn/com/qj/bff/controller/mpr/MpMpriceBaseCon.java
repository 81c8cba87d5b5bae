package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>类描述: 基础服务-价格设置基础服务</p>
 */
@Controller
@RequestMapping(value = "/web/mpr/mpMpriceBase", name = "价格设置基础服务")
public class MpMpriceBaseCon extends MpMpriceComCon {   
	/**
	 * Shadows the parent's CODE, so logs from this class use "mpr.mpMpriceBase.con" while the
	 * shared helpers log under the parent's key.
	 */
	private static String CODE = "mpr.mpMpriceBase.con";
	/**
	 * Injected on its own, apart from the parent's private field of the same name.
	 */
	@Autowired
	private MpMpriceService mpMpriceService;
	@Override
	protected String getContext() {
		return "mpMprice";
	}

	/**
	 * These hide the parent's constants of the same name; the helpers compare them with equals, so
	 * both sets must hold the same strings.
	 */
	protected static String TYPE_PLAT = "plat";
	protected static String TYPE_BUS = "bus";
	protected static String TYPE_USER = "user";

	/**
	 * <p>
	 * 方法描述: 增加价格设置（平台）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceByPlat.json", name = "增加价格设置(平台)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByPlat(HttpServletRequest request, String mpMpriceDomain) {
		// The type decides whose member code the saved setting is filed under; see
		// saveMpMpriceMain.
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_PLAT);
	}

	/**
	 * <p>
	 * 方法描述: 查询价格设置分页列表（平台）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpricePageByPlat.json", name = "查询价格设置分页列表（平台）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByPlat(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_PLAT);
	}

	/**
	 * <p>
	 * 方法描述: 增加价格设置（运营）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceByBus.json", name = "增加价格设置(运营)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByBus(HttpServletRequest request, String mpMpriceDomain) {
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_BUS);
	}

	/**
	 * <p>
	 * 方法描述: 查询价格设置分页列表（运营）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpricePageByBus.json", name = "查询价格设置分页列表（运营）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByBus(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_BUS);
	}

	/**
	 * <p>
	 * 方法描述: 增加价格设置（用户）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceByUser.json", name = "增加价格设置(用户)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByUser(HttpServletRequest request, String mpMpriceDomain) {
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_USER);
	}

	/**
	 * <p>
	 * 方法描述: 查询价格设置分页列表（用户）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpricePageByUser.json", name = "查询价格设置分页列表（用户）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByUser(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_USER);
	}

	/**
	 * <p>
	 * 方法描述: 启动价格设置，状态由0改为1
	 * <p>
	 * 参数描述:
	 * 
	 * @param mpMpriceId
	 * @return
	 */
	@RequestMapping(value = "openMpMpriceState.json", name = "启动价格设置")
	@ResponseBody
	public HtmlJsonReBean openMpMpriceState(String mpMpriceId) {
		// Target state first, expected current state second: only a price setting in state 0 is
		// moved to 1.
		return updateMpMpriceState(mpMpriceId, 1, 0);
	}

	/**
	 * <p>
	 * 方法描述: 关闭价格设置，状态由2改为-1
	 * <p>
	 * 参数描述:
	 * 
	 * @param mpMpriceId
	 * @return
	 */
	@RequestMapping(value = "stoppeMpMpriceState.json", name = "关闭价格设置")
	@ResponseBody
	public HtmlJsonReBean stoppeMpMpriceState(String mpMpriceId) {
		// Target state -1 with expected current state 2, matching the description above.
		return updateMpMpriceState(mpMpriceId, -1, 2);
	}
	
	/**
	 * <p>
	 * 方法描述: 批量删除价格设置用户范围
	 * <p>
	 * 参数描述:
	 * 
	 * @param mpMpriceMemIds 逗号分隔的ID
	 * @return
	 */
	@RequestMapping(value = "deleteMpMpriceMemByIds.json", name = "批量删除价格设置用户范围")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceMemByIds(String mpMpriceMemIds) {
		// Blank input stops here because getMpriceIdList splits the string without a null check.
		if (StringUtils.isBlank(mpMpriceMemIds)) {
			logger.error(CODE + ".deleteMpMpriceMemByIds", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Each comma-separated piece must parse as an integer, so "1,,2" makes Integer.parseInt
		// throw before the service is called, while a trailing comma as in "1,2," is dropped by
		// split.
		return mpMpriceService.deleteMpMpriceMemByIds(getMpriceIdList(mpMpriceMemIds));
	}
	
	/**
	 * <p>
	 * 方法描述: 批量删除价格设置商品范围
	 * <p>
	 * 参数描述:
	 * 
	 * @param mpMpriceConfIds 逗号分隔的ID
	 * @return
	 */
	@RequestMapping(value = "deleteMpMpriceConfByIds.json", name = "批量删除价格设置商品范围")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceConfByIds(String mpMpriceConfIds) {
		if (StringUtils.isBlank(mpMpriceConfIds)) {
			logger.error(CODE + ".deleteMpMpriceConfByIds", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpriceService.deleteMpMpriceConfByIds(getMpriceIdList(mpMpriceConfIds));
	}

	/**
	 * <p>
	 * 方法描述: 批量保存价格设置（运营）
	 * <p>
	 * 参数描述:
	 * 
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceBatchByBus.json", name = "导入(运营)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceBatchByBus(HttpServletRequest request, String mpMpriceDomain) {
		// Batch import always runs as "bus", so every item is filed under the session's parent
		// member code when one is set.
		return saveMpMpriceBatchMain(request, mpMpriceDomain, TYPE_BUS);
	}
}
