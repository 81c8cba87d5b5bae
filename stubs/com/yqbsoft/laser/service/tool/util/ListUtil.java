/*
 * Null counts as empty.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

/**
 * <p>类描述: 外部工具类的替身（stubs/）</p>
 */
public class ListUtil {
	public static boolean isEmpty(Collection<?> collection) {
		return null == collection || collection.isEmpty();
	}
}
