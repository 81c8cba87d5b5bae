/*
 * Writes and reads price settings with JdbcTemplate: a setting goes into mp_mprice, then its goods
 * and member rows go into mp_mprice_conf and mp_mprice_mem, carrying the parent's generated key.
 * Paging counts the matches, fetches one page and loads each row's two child lists. State moves
 * succeed only from an expected old state.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>类描述: 价格设置服务</p>
 */
@Service
public class MpMpriceService {
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * One transaction, so a failed child insert also rolls back the parent; dataObj is the new id.
	 */
	@Transactional
	public HtmlJsonReBean saveMpMprice(MpMpriceDomain mpMpriceDomain) {
		return new HtmlJsonReBean(insertMpMprice(mpMpriceDomain));
	}

	/**
	 * One transaction for the whole batch, so any failure rolls back all; ids return in input
	 * order.
	 */
	@Transactional
	public HtmlJsonReBean saveMpMpriceBatch(List<MpMpriceDomain> mpMpriceDomains) {
		List<Integer> mpMpriceIds = new ArrayList<Integer>();
		for (MpMpriceDomain mpMpriceDomain : mpMpriceDomains) {
			mpMpriceIds.add(insertMpMprice(mpMpriceDomain));
		}
		return new HtmlJsonReBean(mpMpriceIds);
	}

	/**
	 * mpriceName must be a String or absent; rows and page may be numbers or numeric strings.
	 */
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String, Object> param) {
		StringBuilder sql = new StringBuilder(" from mp_mprice where member_code = ? and tenant_code = ?");
		List<Object> args = new ArrayList<Object>(Arrays.asList(param.get("memberCode"), param.get("tenantCode")));
		String mpriceName = (String) param.get("mpriceName");
		if (StringUtils.isNotBlank(mpriceName)) {
			// Only a Boolean TRUE turns on LIKE matching; the string "true" keeps an exact match.
			boolean fuzzy = Boolean.TRUE.equals(param.get("fuzzy"));
			sql.append(fuzzy ? " and mprice_name like ?" : " and mprice_name = ?");
			args.add(fuzzy ? "%" + mpriceName + "%" : mpriceName);
		}
		// Counted before order and limit are added, so total covers every match.
		Integer total = jdbcTemplate.queryForObject("select count(*)" + sql, Integer.class, args.toArray());
		if (Boolean.TRUE.equals(param.get("order"))) {
			sql.append(" order by mp_mprice_id desc");
		}
		// Defaults are 10 rows and page 1; rows=10 with page=3 gives limit 10 offset 20.
		int rows = Integer.parseInt(String.valueOf(param.getOrDefault("rows", "10")));
		int page = Integer.parseInt(String.valueOf(param.getOrDefault("page", "1")));
		sql.append(" limit ? offset ?");
		args.add(rows);
		args.add((page - 1) * rows);
		List<MpMpriceReDomain> list = jdbcTemplate.query("select *" + sql,
				new BeanPropertyRowMapper<MpMpriceReDomain>(MpMpriceReDomain.class), args.toArray());
		// Each listed setting costs two more queries, one per child table.
		for (MpMpriceReDomain mpMpriceReDomain : list) {
			mpMpriceReDomain.setMpMpriceConfDomainList(queryRange("mp_mprice_conf", MpMpriceConfDomain.class, mpMpriceReDomain));
			mpMpriceReDomain.setMpMpriceMemDomainList(queryRange("mp_mprice_mem", MpMpriceMemDomain.class, mpMpriceReDomain));
		}
		return new SupQueryResult<MpMpriceReDomain>(list, total);
	}

	/**
	 * Compare-and-set: a repeated move or an unknown id updates 0 rows and yields the error
	 * envelope; otherwise dataObj is the updated count.
	 */
	public HtmlJsonReBean updateMpMpriceState(Integer mpMpriceId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		int count = jdbcTemplate.update("update mp_mprice set data_state = ? where mp_mprice_id = ? and data_state = ?",
				dataState, mpMpriceId, oldDataState);
		if (count == 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格设置不存在或状态不符");
		}
		return new HtmlJsonReBean(count);
	}

	@Transactional
	public HtmlJsonReBean deleteMpMpriceMemByIds(List<Integer> mpMpriceMemIds) {
		return deleteByIds("mp_mprice_mem", "mp_mprice_mem_id", mpMpriceMemIds);
	}

	@Transactional
	public HtmlJsonReBean deleteMpMpriceConfByIds(List<Integer> mpMpriceConfIds) {
		return deleteByIds("mp_mprice_conf", "mp_mprice_conf_id", mpMpriceConfIds);
	}

	/**
	 * Only the callers' fixed names reach the concatenated SQL; an unknown or repeated id adds 0,
	 * and an empty list returns 0.
	 */
	private HtmlJsonReBean deleteByIds(String table, String idColumn, List<Integer> ids) {
		int count = 0;
		for (Integer id : ids) {
			count += jdbcTemplate.update("delete from " + table + " where " + idColumn + " = ?", id);
		}
		return new HtmlJsonReBean(count);
	}

	/**
	 * Parent first, since every child needs its generated key; dataState is forced to 0 whatever
	 * was sent.
	 */
	private Integer insertMpMprice(MpMpriceDomain mpMpriceDomain) {
		mpMpriceDomain.setDataState(0);
		Integer mpMpriceId = insert("mp_mprice", "mp_mprice_id", mpMpriceDomain);
		for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()) {
			mpMpriceConfDomain.setMpMpriceId(mpMpriceId);
			insert("mp_mprice_conf", "mp_mprice_conf_id", mpMpriceConfDomain);
		}
		for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()) {
			mpMpriceMemDomain.setMpMpriceId(mpMpriceId);
			insert("mp_mprice_mem", "mp_mprice_mem_id", mpMpriceMemDomain);
		}
		return mpMpriceId;
	}

	private <T> List<T> queryRange(String table, Class<T> rangeClass, MpMpriceReDomain mpMpriceReDomain) {
		return jdbcTemplate.query("select * from " + table + " where mp_mprice_id = ?", new BeanPropertyRowMapper<T>(rangeClass),
				mpMpriceReDomain.getMpMpriceId());
	}

	/**
	 * A fresh SimpleJdbcInsert per call; the database assigns idColumn, and that key is returned
	 * as an int.
	 */
	private Integer insert(String table, String idColumn, Object domain) {
		return new SimpleJdbcInsert(jdbcTemplate).withTableName(table).usingGeneratedKeyColumns(idColumn)
				.executeAndReturnKey(new BeanPropertySqlParameterSource(domain)).intValue();
	}
}
