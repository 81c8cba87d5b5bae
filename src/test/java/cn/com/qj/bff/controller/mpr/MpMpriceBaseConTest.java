/*
 * Drives the price-setting endpoints through MockMvc as users whose sessions are built directly
 * from a UserSession. Class-level @Transactional rolls back each test, and the endpoints run on
 * the test thread, so their writes join that rollback. The tests cover owner scoping per role,
 * one-way state moves, child-row deletes, batch import with paging totals, and error answers.
 */
package cn.com.qj.bff.controller.mpr;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>类描述: 价格设置基础服务接口测试</p>
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public class MpMpriceBaseConTest {
	private static final String URL = "/web/mpr/mpMpriceBase/";
	/**
	 * One setting with a goods row and a member row, so queries can check both child lists; its
	 * name contains 春, not 夏.
	 */
	private static final String DOMAIN = "{\"mpriceName\":\"春季价\",\"mpMpriceConfDomainList\":[{\"goodsCode\":\"G1\",\"mpricePrice\":9.5}],"
			+ "\"mpMpriceMemDomainList\":[{\"memberCode\":\"C1\"}]}";
	private static final ResultMatcher SUCCESS = jsonPath("$.sysRecode").value("success");
	private static final ResultMatcher ERROR = jsonPath("$.sysRecode").value("error");
	@Autowired
	private MockMvc mockMvc;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Only userPcode and userinfoParentCode are set; the other fields stay null.
	 */
	private MockHttpSession signIn(String userPcode, String userinfoParentCode) {
		UserSession userSession = new UserSession();
		userSession.setUserPcode(userPcode);
		userSession.setUserinfoParentCode(userinfoParentCode);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(SpringmvcController.USER_SESSION, userSession);
		return session;
	}

	/**
	 * Every endpoint is hit by POST with a single request parameter.
	 */
	private ResultActions call(String method, MockHttpSession session, String name, String value) throws Exception {
		return mockMvc.perform(post(URL + method).session(session).param(name, value));
	}

	/**
	 * Fails the test unless sysRecode is success; dataObj is read as the new id, which fits single
	 * saves only.
	 */
	private Integer save(String method, MockHttpSession session) throws Exception {
		String json = call(method, session, "mpMpriceDomain", DOMAIN).andExpect(SUCCESS)
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(json, "$.dataObj");
	}

	@Test
	public void saveAndQueryOwnByRole() throws Exception {
		// Operator M1 with parent P1 saves once at each level; M2, with no parent, saves at bus
		// level.
		MockHttpSession operator = signIn("M1", "P1");
		save("saveMpMpriceByPlat.json", operator);
		save("saveMpMpriceByBus.json", operator);
		save("saveMpMpriceByUser.json", operator);
		save("saveMpMpriceByBus.json", signIn("M2", null));
		// contains needs exactly these elements, so the plat listing must hold one row, named 平台,
		// found by the partial name 春.
		call("queryMpMpricePageByPlat.json", operator, "mpriceName", "春")
				.andExpect(jsonPath("$.list[*].memberName", contains("平台")))
				.andExpect(jsonPath("$.list[0].mpMpriceConfDomainList[0].goodsCode").value("G1"))
				.andExpect(jsonPath("$.list[0].mpMpriceMemDomainList[0].memberCode").value("C1"));
		// The bus listing shows only the setting owned by P1, and the user listing only M1's.
		call("queryMpMpricePageByBus.json", operator, "page", "1").andExpect(jsonPath("$.list[*].memberCode", contains("P1")));
		call("queryMpMpricePageByUser.json", operator, "page", "1").andExpect(jsonPath("$.list[*].memberCode", contains("M1")));
		// No saved name contains 夏, so M2 sees a total of 0.
		call("queryMpMpricePageByBus.json", signIn("M2", null), "mpriceName", "夏").andExpect(jsonPath("$.total").value(0));
	}

	@Test
	public void stateMovesOnlyFromOldState() throws Exception {
		MockHttpSession session = signIn("M1", null);
		String mpMpriceId = String.valueOf(save("saveMpMpriceByUser.json", session));
		// The first open changes the state; the second fails because the row no longer holds the
		// expected old state.
		call("openMpMpriceState.json", session, "mpMpriceId", mpMpriceId).andExpect(SUCCESS);
		call("openMpMpriceState.json", session, "mpMpriceId", mpMpriceId).andExpect(ERROR);
		// Sets state 2 directly so that stop finds its expected starting state.
		jdbcTemplate.update("update mp_mprice set data_state = 2 where mp_mprice_id = ?", Integer.valueOf(mpMpriceId));
		call("stoppeMpMpriceState.json", session, "mpMpriceId", mpMpriceId).andExpect(SUCCESS);
		call("queryMpMpricePageByUser.json", session, "page", "1").andExpect(jsonPath("$.list[0].dataState").value(-1));
	}

	@Test
	public void deleteRangeRows() throws Exception {
		MockHttpSession session = signIn("M1", null);
		save("saveMpMpriceByUser.json", session);
		String json = call("queryMpMpricePageByUser.json", session, "page", "1").andReturn().getResponse().getContentAsString();
		// Child ids come from the listing, since a save returns only the parent id.
		String mpMpriceMemId = JsonPath.read(json, "$.list[0].mpMpriceMemDomainList[0].mpMpriceMemId").toString();
		String mpMpriceConfId = JsonPath.read(json, "$.list[0].mpMpriceConfDomainList[0].mpMpriceConfId").toString();
		// dataObj is the count of deleted rows, 1 for one existing id.
		call("deleteMpMpriceMemByIds.json", session, "mpMpriceMemIds", mpMpriceMemId).andExpect(jsonPath("$.dataObj").value(1));
		call("deleteMpMpriceConfByIds.json", session, "mpMpriceConfIds", mpMpriceConfId).andExpect(jsonPath("$.dataObj").value(1));
		call("queryMpMpricePageByUser.json", session, "page", "1")
				.andExpect(jsonPath("$.list[0].mpMpriceMemDomainList").isEmpty())
				.andExpect(jsonPath("$.list[0].mpMpriceConfDomainList").isEmpty());
	}

	@Test
	public void importBatchByBus() throws Exception {
		MockHttpSession session = signIn("M1", "P1");
		// Two copies in one JSON array give two ids back.
		call("saveMpMpriceBatchByBus.json", session, "mpMpriceDomain", "[" + DOMAIN + "," + DOMAIN + "]")
				.andExpect(jsonPath("$.dataObj.length()").value(2));
		// With rows=1 the page holds one row, but total still counts both, since counting ignores
		// the limit.
		call("queryMpMpricePageByBus.json", session, "rows", "1").andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list.length()").value(1));
		// Malformed JSON gets a format-error message instead of a saved row.
		call("saveMpMpriceBatchByBus.json", session, "mpMpriceDomain", "[{").andExpect(jsonPath("$.msg").value("数据格式错误"));
	}

	@Test
	public void errorAnswersForNoSessionAndBlankParameter() throws Exception {
		MockHttpSession nobody = new MockHttpSession();
		// Without a signed-in user, saving answers error, the batch names the missing login, and
		// the page query answers an empty body.
		call("saveMpMpriceByUser.json", nobody, "mpMpriceDomain", DOMAIN).andExpect(ERROR);
		call("saveMpMpriceBatchByBus.json", nobody, "mpMpriceDomain", "[" + DOMAIN + "]").andExpect(jsonPath("$.msg").value("未登录"));
		call("queryMpMpricePageByUser.json", nobody, "page", "1").andExpect(content().string(""));
		MockHttpSession session = signIn("M1", null);
		// A blank id or a blank id list is also refused with error.
		call("openMpMpriceState.json", session, "mpMpriceId", "").andExpect(ERROR);
		call("deleteMpMpriceMemByIds.json", session, "mpMpriceMemIds", "").andExpect(ERROR);
	}
}
