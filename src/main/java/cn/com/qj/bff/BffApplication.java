/*
 * Starts Spring Boot, scanning this package and its subpackages for beans and configuration.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * <p>类描述: 服务启动类</p>
 */
@SpringBootApplication
public class BffApplication {
	public static void main(String[] args) {
		SpringApplication.run(BffApplication.class, args);
	}
}
