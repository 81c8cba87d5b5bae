/*
 * Each instance keeps its own ObjectMapper; buildNormalBinder just constructs a new one.
 */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * <p>类描述: 外部 JSON 工具类的替身（stubs/），基于 Jackson；JSON 格式错误时返回 null</p>
 */
public class JsonUtil {
	private final ObjectMapper objectMapper = new ObjectMapper();

	public static JsonUtil buildNormalBinder() {
		return new JsonUtil();
	}

	public Object getJsonToObject(String json, Class<?> clazz) {
		try {
			return objectMapper.readValue(json, clazz);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	public <T> List<T> getJsonToList(String json, Class<T> clazz) {
		try {
			return objectMapper.readValue(json, objectMapper.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (JsonProcessingException e) {
			return null;
		}
	}
}
