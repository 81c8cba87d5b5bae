/*
 * Read-only, set once by the constructor.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

/**
 * <p>类描述: 外部分页结果类的替身（stubs/）：当前页数据与总数</p>
 */
public class SupQueryResult<T> {
	private List<T> list;
	private long total;

	public SupQueryResult(List<T> list, long total) {
		this.list = list;
		this.total = total;
	}

	public List<T> getList() {
		return list;
	}

	public long getTotal() {
		return total;
	}
}
