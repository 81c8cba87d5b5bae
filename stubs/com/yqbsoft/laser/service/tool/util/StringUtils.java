/*
 * Null or whitespace-only is blank.
 */
package com.yqbsoft.laser.service.tool.util;

/**
 * <p>类描述: 外部工具类的替身（stubs/），转交 commons-lang3</p>
 */
public class StringUtils {
	public static boolean isBlank(String str) {
		return org.apache.commons.lang3.StringUtils.isBlank(str);
	}

	public static boolean isNotBlank(String str) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(str);
	}
}
